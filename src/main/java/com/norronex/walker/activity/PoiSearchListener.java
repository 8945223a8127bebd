package com.norronex.walker.activity;

import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

import unnamed.PoiAdapter;

/**
 * Receives Baidu POI search callbacks for LocationActivity. A plain search result hands its POI
 * list to fetchPoiDetails. A detail search result is turned into PoiItems with name, address and
 * tag, and passed to the adapter as one batch. Indoor results and the PoiDetailResult overload are
 * ignored.
 */
class PoiSearchListener implements OnGetPoiSearchResultListener {

    final LocationActivity activity;

    PoiSearchListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null result and a null POI list both end the handler without touching the activity.
        if (poiResult != null) {
            List<PoiInfo> poiList = poiResult.getAllPoi();
            if (poiList == null) {
                return;
            }

            activity.fetchPoiDetails(poiList);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        // do nothing
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {
        // The detail overload returns early on a null result. A null detail list also produces no
        // adapter update.
        if (poiDetailResult == null) {
            return;
        }

        List<PoiDetailInfo> poiInfoList = poiDetailResult.getPoiDetailInfoList();
        if (poiInfoList != null) {
            List<PoiAdapter.PoiItem> items = new ArrayList<>();
            // In reverseMode the batch begins with a copy of the activity's current items, such as
            // the fixed entries added on the first fix, followed by the new POIs. Outside
            // reverseMode, only the new POIs are sent.
            if (activity.reverseMode) {
                items.addAll(activity.items);
            }

            for (PoiDetailInfo poiDetailInfo : poiInfoList) {
                // Each detail entry becomes a new PoiItem, and the batch keeps the order in which
                // the search returned them.
                PoiAdapter.PoiItem item = new PoiAdapter.PoiItem();
                item.name = poiDetailInfo.getName();
                item.address = poiDetailInfo.getAddress();
                item.tag = poiDetailInfo.getTag();
                items.add(item);
            }

            // The whole batch is passed to addData in a single call, rather than adding each item
            // separately.
            activity.adapter.addData(items);
        }
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        // do nothing
    }
}
