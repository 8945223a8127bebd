/*
 * Lets the user pick a community from server lists and returns the choice to the caller. A
 * location fix feeds loadNearbyCourts and the search action feeds searchCourts, and their replies
 * go to NearbyCourtCallback and SearchCourtCallback. convertToItems maps server records to adapter
 * rows. Tapping a row sets RESULT_OK with the name and id and closes the page.
 */
package com.norronex.walker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.zz.facade.req.NearbyCourtReq;
import cn.zz.facade.req.SearchCourtReq;
import cn.zz.facade.resp.SearchCourtResp;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.norronex.walker.R;
import com.norronex.walker.view.LinearRecycleView;
import com.norronex.walker.view.SearchClearEditText;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNav;
import unnamed.ApiFactory;
import unnamed.BaseActivity;
import unnamed.LocationProvider;
import unnamed.PoiAdapter;
import unnamed.RxUtils;
import unnamed.SlideAnimationController;

/**
 * @desc: 搜索场地
 */
public class SearchCourtActivity extends BaseActivity {
    private SearchClearEditText searchInput;
    private LinearRecycleView recyclerView;
    TextView cancelButton;
    PoiAdapter adapter;
    TextView emptyView;
    private SlideAnimationController searchHelper;
    private LocationProvider locationProvider;

    @Override
    protected void loadData() {
        // Lists the communities near the first fix; a keyword search replaces them.
        locationProvider = new LocationProvider(this, false, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Locating stops at the first fix, so the nearby query runs once per start.
                locationProvider.stopLocating();
                loadNearbyCourts(location.getLatitude(), location.getLongitude());
            }
        });
        locationProvider.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationProvider.stop();
    }

    @Override
    protected void bindViews() {
        searchInput = findViewById(R.id.et_search);
        recyclerView = findViewById(R.id.recyclerview);
        cancelButton = findViewById(R.id.btn_cancel);
        emptyView = findViewById(R.id.empty_view);
    }

    @Override
    protected void bindListeners() {
        // searchHelper and adapter are created in initPage, so both must exist before this runs.
        searchHelper.setListener(new SearchCourtPanelListener(this));
        emptyView.setOnClickListener(view -> ActivityNav.start(this, AddCourtActivity.class));
        // Searches only when the trimmed text is non-empty, and always consumes the action.
        searchInput.setOnEditorActionListener((view, i, keyEvent) -> {
            CharSequence courtKeyword = view.getText();
            if (!TextUtils.isEmpty(courtKeyword.toString().trim())) {
                searchCourts(courtKeyword.toString().trim());
            }
            return true;
        });

        searchInput.setOnTextChangedListener((charSequence, i, i1, i2) -> {
            // Emptying the field clears the shown rows; typing alone never searches, which waits
            // for the editor action.
            if (TextUtils.isEmpty(charSequence)) {
                adapter.getItems().clear();
                adapter.refresh();
            }
        });
        adapter.setOnItemClickListener((view, poi, position) -> {
            Intent intent = new Intent();
            intent.putExtra("court_name", poi.name);
            // convertToItems stored the id as text, so it is parsed back to an int for the caller;
            // court_name and court_id are the result keys.
            intent.putExtra("court_id", Integer.parseInt(poi.id));
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Sends the keyword as the court name, and SearchCourtCallback receives the results with this
     * context.
     */
    private void searchCourts(String keyword) {
        SearchCourtReq req = new SearchCourtReq();
        req.setCourtName(keyword);
        RxUtils.subscribe2(lifecycleProvider, ApiFactory.getApi().searchCourt(req), new SearchCourtCallback(this, getContext(), ""));
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setPageTitle("选择小区");
        recyclerView.setLinearOrientation(RecyclerView.VERTICAL, true);
        // The empty view starts hidden; when shown, tapping it opens AddCourtActivity.
        emptyView.setVisibility(View.GONE);
        adapter = new PoiAdapter();
        recyclerView.setAdapter(adapter);
        searchHelper = new SlideAnimationController(this, searchInput, cancelButton);
    }


    private void loadNearbyCourts(double latitude, double longitude) {
        NearbyCourtReq req = new NearbyCourtReq();
        // Coordinates are sent as decimal strings produced by String.valueOf.
        req.setLatitude(String.valueOf(latitude));
        req.setLongitude(String.valueOf(longitude));
        RxUtils.subscribe2(lifecycleProvider, ApiFactory.getApi().nearbyCourt(req), new NearbyCourtCallback(this));
    }

    /**
     * Builds one row per record, in order, with the name, the address and the id as a string; an
     * empty list gives an empty list.
     */
    final List<PoiAdapter.PoiItem> convertToItems(List<SearchCourtResp> body) {
        List<PoiAdapter.PoiItem> items = new ArrayList<>();
        for (SearchCourtResp item : body) {
            PoiAdapter.PoiItem poiItem = new PoiAdapter.PoiItem();
            poiItem.name = item.getName();
            poiItem.address = item.getAddress();
            poiItem.id = String.valueOf(item.getId());
            items.add(poiItem);
        }
        return items;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_court;
    }

}
