// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.poi.PoiSearch (served by no registry).
// Searches the stub server's data-file places: in a city (the city names hold one another, e.g. "北京" and
// "北京市") or within a radius of a point (nearest first when asked), by a keyword found in the name,
// address or tag, paged; details by uid. Answers come on the main thread, as the SDK gives them.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.StandInPlaces;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    private static boolean hasKeyword(StandInPlaces.Place p, String keyword) {
        return StandInPlaces.matches(p.name, keyword) || StandInPlaces.matches(p.address, keyword)
                || StandInPlaces.matches(p.tag, keyword);
    }

    private static boolean sameCity(String a, String b) {
        return a != null && b != null && !a.isEmpty() && !b.isEmpty() && (a.contains(b) || b.contains(a));
    }

    /**
     * Matches the city and keyword against the data file by substring; the SDK sends the query to
     * Baidu's servers.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null || option.city == null || option.keyword == null) {
            return false;
        }
        List<StandInPlaces.Place> found = new ArrayList<>();
        for (StandInPlaces.Place p : StandInPlaces.all()) {
            if (sameCity(p.city, option.city) && hasKeyword(p, option.keyword)) {
                found.add(p);
            }
        }
        deliverPage(found, option.pageNum, option.pageCapacity);
        return true;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (destroyed || option == null || option.location == null || option.keyword == null) {
            return false;
        }
        double lat = option.location.latitude;
        double lng = option.location.longitude;
        List<StandInPlaces.Place> found = new ArrayList<>();
        for (StandInPlaces.Place p : StandInPlaces.all()) {
            if (StandInPlaces.distance(lat, lng, p.latitude, p.longitude) <= option.radius && hasKeyword(p, option.keyword)) {
                found.add(p);
            }
        }
        if (option.sortType == PoiSortType.distance_from_near_to_far) {
            found.sort(Comparator.comparingDouble(p -> StandInPlaces.distance(lat, lng, p.latitude, p.longitude)));
        }
        deliverPage(found, option.pageNum, option.pageCapacity);
        return true;
    }

    private void deliverPage(List<StandInPlaces.Place> found, int pageNum, int pageCapacity) {
        List<StandInPlaces.Place> page = StandInPlaces.page(found, pageNum, pageCapacity);
        List<PoiInfo> poiList = null;
        if (page != null) {
            poiList = new ArrayList<>();
            for (StandInPlaces.Place p : page) {
                poiList.add(new PoiInfo(p));
            }
        }
        PoiResult result = new PoiResult(poiList);
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetPoiResult(result);
            }
        });
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        if (destroyed || option == null || option.poiUids == null) {
            return false;
        }
        List<PoiDetailInfo> details = new ArrayList<>();
        List<StandInPlaces.Place> all = StandInPlaces.all();
        for (String uid : option.poiUids.split(",")) {
            for (StandInPlaces.Place p : all) {
                if (p.uid.equals(uid.trim())) {
                    details.add(new PoiDetailInfo(p));
                    break;
                }
            }
        }
        PoiDetailSearchResult result = new PoiDetailSearchResult(details.isEmpty() ? null : details);
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetPoiDetailResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
