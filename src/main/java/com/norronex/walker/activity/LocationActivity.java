/*
 * Lets the user pick a place near their current position and return it to the caller. Nearby
 * addresses come from a reverse geocode of the stored coordinates, or from a keyword POI search
 * within 500 m when the user submits text. Both requests report to listener objects that are
 * created in bindListeners, and reverseMode records which of the two was issued last. Tapping a
 * row makes it the single selection, and the OK button copies it into the MyLocation result extra
 * "poi". The location provider runs only between onStart and onStop.
 */
package com.norronex.walker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.norronex.walker.R;
import com.norronex.walker.bean.MyLocation;
import com.norronex.walker.view.LinearRecycleView;
import com.norronex.walker.view.SearchClearEditText;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.LocationProvider;
import unnamed.PoiAdapter;

public class LocationActivity extends BaseActivity {
    private LinearRecycleView recyclerView;
    private GeoCoder geoCoder;
    private PoiSearch poiSearch;
    List<PoiAdapter.PoiItem> items = new ArrayList<>();
    PoiAdapter adapter;
    private LocationProvider locationProvider;
    /**
     * Holds the current coordinates as strings, which are parsed on every search. It is also the
     * object returned as the result: the selected POI's name, tag and address are copied into it
     * on OK.
     */
    MyLocation location = new MyLocation();
    /**
     * Set to true by reverseGeocodeCurrent and to false by searchKeyword, so it tells which kind
     * of request the latest results belong to.
     */
    boolean reverseMode = true;
    private SearchClearEditText searchEditText;
    /**
     * The one row currently checked; it is null until the user taps a row.
     */
    private PoiAdapter.PoiItem selectedItem;
    boolean firstFixHandled;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected void bindViews() {
        recyclerView = findViewById(R.id.recyclerview);
        searchEditText = findViewById(R.id.et_location_search);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_default,
                R.anim.activity_close);
    }

    /**
     * Requests details for all given POIs in one search. The list must not be empty, because the
     * trailing comma is removed through lastIndexOf, which finds no comma in an empty builder.
     * Example: uids "a1" and "b2" build "a1,b2," and become "a1,b2". Results arrive through the
     * PoiSearch listener set in bindListeners.
     */
    final void fetchPoiDetails(List<PoiInfo> dataList) {
        // Comma-separated list of POI uids for a single detail search
        StringBuilder sb = new StringBuilder();
        for (PoiInfo poiInfo : dataList) {
            sb.append(poiInfo.getUid());
            sb.append(",");
        }
        sb.deleteCharAt(sb.lastIndexOf(","));

        PoiDetailSearchOption poiDetailOption = new PoiDetailSearchOption();
        poiDetailOption.poiUids(sb.toString());
        poiSearch.searchPoiDetail(poiDetailOption);
    }

    final void reverseGeocodeCurrent() {
        reverseMode = true;
        // Double.parseDouble fails if the stored latitude or longitude is null or not numeric, so
        // a position must have been stored before any search.
        double lat = Double.parseDouble(location.getLatitude());
        double lng = Double.parseDouble(location.getLongitude());
        LatLng latLng = new LatLng(lat, lng);

        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        // Asks for the first page of at most 5 results.
        option.location(latLng).pageNum(0).pageSize(5);
        geoCoder.reverseGeoCode(option);
    }

    @Override
    protected void bindListeners() {
        // When the search box is emptied, the list goes back to addresses around the current
        // position.
        searchEditText.setOnTextChangedListener((s, i, i1, i2) -> {
            if (TextUtils.isEmpty(s)) {
                reverseGeocodeCurrent();
            }
        });
        searchEditText.setOnEditorActionListener((v, actionId, keyEvent) -> {
            Editable text = searchEditText.getText();
            if (text != null && !TextUtils.isEmpty(text)) {
                searchKeyword(text.toString().trim());
            }
            // Returning true consumes the editor action in every case, whether or not a search was
            // started.
            return true;
        });
        View.OnClickListener listener = v -> {
            int id = v.getId();
            if (id == R.id.tv_cancel) {
                setResult(Activity.RESULT_CANCELED);
            } else if (id == R.id.tv_ok) {
                Intent intent = new Intent();
                // With no row selected, OK returns the location with whatever fields it already
                // holds.
                if (selectedItem != null) {
                    location.setShortAddress(selectedItem.name);
                    location.setTag(selectedItem.tag);
                    location.setAddress(selectedItem.address);
                }
                intent.putExtra("poi", location);
                setResult(Activity.RESULT_OK, intent);
            }
            // Both buttons close the screen, and the finish override above plays the close
            // animation.
            finish();
        };
        findViewById(R.id.tv_cancel).setOnClickListener(listener);
        findViewById(R.id.tv_ok).setOnClickListener(listener);
        // Keeps a single selection: the previous row is unchecked before the new one is checked,
        // and the whole list is redrawn so both rows update.
        adapter.setOnItemClickListener((clickableViewHolder, poiItem, position) -> {
            if (selectedItem != null) {
                selectedItem.checked = false;
            }
            selectedItem = poiItem;
            selectedItem.checked = true;
            adapter.notifyDataSetChanged();
        });
        // adapter, geoCoder and poiSearch are assigned only in initPage, so this method must run
        // after it.
        geoCoder.setOnGetGeoCodeResultListener(new ReverseGeocodeListener(this));
        poiSearch.setOnGetPoiSearchResultListener(new PoiSearchListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        poiSearch.destroy();
        geoCoder.destroy();
        // The provider is stopped here as well as in onStop.
        locationProvider.stop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        locationProvider.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        locationProvider.stop();
    }

    private void searchKeyword(String keyword) {
        reverseMode = false;
        PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption();
        double lat = Double.parseDouble(location.getLatitude());
        double lng = Double.parseDouble(location.getLongitude());
        LatLng latLng = new LatLng(lat, lng);
        // Requests the first page of 5 results within a 500 m radius of the current position,
        // sorted nearest first.
        poiNearbySearchOption.pageNum(0).location(latLng).pageCapacity(5).radius(500).keyword(keyword);
        poiNearbySearchOption.sortType = PoiSortType.distance_from_near_to_far;
        poiSearch.searchNearby(poiNearbySearchOption);
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setupWindow();
        ((TextView) findViewById(R.id.title)).setText("选择位置");
        poiSearch = PoiSearch.newInstance();
        geoCoder = GeoCoder.newInstance();
        // The provider reports its updates through LocationUpdateListener.
        locationProvider = new LocationProvider(this, new LocationUpdateListener(this));

        recyclerView.setLinearOrientation(RecyclerView.VERTICAL, true);
        adapter = new PoiAdapter();
        recyclerView.setAdapter(adapter);
    }

}
