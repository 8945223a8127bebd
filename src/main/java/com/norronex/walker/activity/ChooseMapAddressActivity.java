/*
 * Lets the user pick a place from a map and returns it as a MyLocation. Two lists share one
 * adapter type: the nearby list is filled by paged reverse geocoding of centerLatLng, ten per
 * page, and the search list by paged city keyword searches, twenty per page. Listener classes for
 * map moves, paging and search results call back into reverseGeocode and searchPoi using the page,
 * city and keyword fields. A tap on any row ends the screen with the chosen place under the
 * "location" extra.
 */
package com.norronex.walker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.norronex.walker.R;
import com.norronex.walker.bean.MyLocation;
import com.norronex.walker.view.SearchClearEditText;
import com.norronex.walker.view.xrecycler.XRecyclerView;

import unnamed.BaseActivity;
import unnamed.ItemClickListener;
import unnamed.LocationProvider;
import unnamed.PoiInfoAdapter;
import unnamed.SlideAnimationController;

public class ChooseMapAddressActivity extends BaseActivity implements ItemClickListener<PoiInfo> {

    PoiInfoAdapter nearbyAdapter;
    XRecyclerView nearbyRecycler;

    XRecyclerView searchResultRecycler;
    PoiInfoAdapter searchAdapter;

    TextView cityText;

    private SearchClearEditText addressSearchInput;
    private SlideAnimationController searchBarController;

    TextView cancelButton;


    String city;
    String keyword;

    int reverseGeocodePage;
    int searchPage;

    View progressView;


    LocationProvider locationProvider;


    /**
     * 百度地图对象
     */
    BaiduMap baiduMap;
    private MapView mapView;
    ImageView locationIcon;

    LatLng centerLatLng;


    /**
     * POI搜索
     */
    private PoiSearch poiSearch;

    /**
     * 反地理编码
     */
    private GeoCoder geoCoder;

    boolean firstFixHandled;

    /**
     * Both lists scroll without pull-to-refresh and load more pages through their own paging
     * listener; rows report taps to onItemClick.
     */
    private void setupRecycler(XRecyclerView recyclerView, PoiInfoAdapter adapter) {
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(1, true);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choosemapaddress;
    }

    @Override
    protected void bindListeners() {
        // Uses searchBarController, baiduMap, poiSearch and geoCoder, all created in initPage, so
        // this must run after initPage or these calls fail on null.
        searchBarController.setListener(new AddressPanelListener(this));
        baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));
        addressSearchInput.setOnEditorActionListener((v, actionId, event) -> {
            CharSequence cs = v.getText();
            if (!TextUtils.isEmpty(cs)) {
                // A new search keyword restarts paging at page 0. Blank input neither searches nor
                // toasts, yet the action is still reported as handled.
                this.keyword = cs.toString().trim();
                this.searchPage = 0;
                searchPoi();
                getApiView().showToast("稍等...");
            }
            return true;
        });

        addressSearchInput.setOnTextChangedListener((CharSequence s, int start, int before, int count) -> {
            // Clearing the box empties the search list so old results do not stay visible; other
            // edits leave the list as is until the next search.
            if (TextUtils.isEmpty(s)) {
                searchAdapter.getItems().clear();
                searchAdapter.notifyDataChanged();
            }
        });

        nearbyRecycler.setXRecyclerListener(new ReverseGeoPagingListener(this));
        searchResultRecycler.setXRecyclerListener(new PoiPagingListener(this));

        poiSearch.setOnGetPoiSearchResultListener(new PoiSearchResultListener(this));
        geoCoder.setOnGetGeoCodeResultListener(new ReverseGeoResultListener(this));
    }

    final void searchPoi() {
        // Does nothing until both a city and a keyword are known, so a keyword entered before the
        // city is set yields no request and no result.
        if ((!TextUtils.isEmpty(city)) && (!TextUtils.isEmpty(keyword))) {
            PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption();
            poiCitySearchOption.pageNum(searchPage).city(city) // 城市
                    .keyword(keyword) // 关键字
                    .pageCapacity(20);
            poiSearch.searchInCity(poiCitySearchOption);
        }
    }

    @Override
    protected void bindViews() {
        locationIcon = findViewById(R.id.location);
        cityText = findViewById(R.id.tv_city);

        addressSearchInput = findViewById(R.id.edt_address_search);
        mapView = findViewById(R.id.locMapView);
        nearbyRecycler = findViewById(R.id.recyclerview);
        searchResultRecycler = findViewById(R.id.result_recyclerview);
        cancelButton = findViewById(R.id.btn_cancel);
        progressView = findViewById(R.id.progressbar);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location provider, the search clients and the map view. All were created in
        // initPage, so this assumes initPage ran.
        locationProvider.stop();
        geoCoder.destroy();
        poiSearch.destroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Location updates run only while the screen is started and go to the MapLocationListener
        // set up in initPage.
        locationProvider.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        locationProvider.stop();
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("详细地址");

        poiSearch = PoiSearch.newInstance();
        geoCoder = GeoCoder.newInstance();
        nearbyAdapter = new PoiInfoAdapter();
        setupRecycler(nearbyRecycler, nearbyAdapter);
        searchAdapter = new PoiInfoAdapter();
        setupRecycler(searchResultRecycler, searchAdapter);

        searchBarController = new SlideAnimationController(this, addressSearchInput, cancelButton);

        locationProvider = new LocationProvider(this, new MapLocationListener(this));


        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        baiduMap = mapView.getMap();

        // Limits zooming to levels 16 through 20; the first argument is the maximum.
        baiduMap.setMaxAndMinZoomLevel(20, 16);
    }

    @Override
    public void onItemClick(View v, PoiInfo item, int position) {
        MyLocation location = new MyLocation();
        location.setAddress(item.getAddress());
        location.setCity(item.getCity());

        // District is filled with a single space rather than taken from the search result, so the
        // request built from this location carries that space.
        location.setDistrict(" ");
        location.setProvince(item.getProvince());
        // Coordinates are passed as decimal strings, the form MyLocation's setters take and
        // AddCourtActivity copies into its request.
        location.setLongitude(String.valueOf(item.getLocation().longitude));
        location.setLatitude(String.valueOf(item.getLocation().latitude));

        Intent intent = new Intent();
        intent.putExtra("location", location);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    final void reverseGeocode() {
        // Nothing is requested until a map center is known.
        if (null == centerLatLng) {
            return;
        }
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        // Asks for page reverseGeocodePage of nearby places, ten per page, around the current map
        // center.
        option.pageNum(this.reverseGeocodePage).pageSize(10).location(centerLatLng);


        geoCoder.reverseGeoCode(option);
    }
}
