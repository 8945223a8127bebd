// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.geocode.GeoCoder (served by no registry).
// A reverse geocode lists the stub server's data-file places within 1000 m of the point, nearest first,
// paged; the answer comes on the main thread, as the SDK gives it.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.StandInPlaces;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GeoCoder {
    /** How far around the point a reverse geocode looks, in metres (the SDK's default radius). */
    static final int RADIUS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Searches only the data file's places on the device; the SDK sends the point to Baidu's
     * servers.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        double lat = option.location.latitude;
        double lng = option.location.longitude;
        List<StandInPlaces.Place> near = new ArrayList<>();
        for (StandInPlaces.Place p : StandInPlaces.all()) {
            if (StandInPlaces.distance(lat, lng, p.latitude, p.longitude) <= RADIUS) {
                near.add(p);
            }
        }
        near.sort(Comparator.comparingDouble(p -> StandInPlaces.distance(lat, lng, p.latitude, p.longitude)));
        List<StandInPlaces.Place> page = StandInPlaces.page(near, option.pageNum, option.pageSize);
        List<PoiInfo> poiList = null;
        if (page != null) {
            poiList = new ArrayList<>();
            for (StandInPlaces.Place p : page) {
                poiList.add(new PoiInfo(p));
            }
        }
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(poiList);
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
