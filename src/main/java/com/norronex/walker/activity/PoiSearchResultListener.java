/*
 * Receives POI keyword search results for ChooseMapAddressActivity and puts them into its search
 * list. The activity's searchPage, raised by PoiPagingListener, decides whether a result is a
 * later page to append or a first page that replaces the list. Only onGetPoiResult does anything;
 * the detail and indoor callbacks are empty.
 */
package com.norronex.walker.activity;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.List;

import unnamed.AppLogger;

class PoiSearchResultListener implements OnGetPoiSearchResultListener {

    final ChooseMapAddressActivity activity;

    PoiSearchResultListener(ChooseMapAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        //cur用来判断加载跟刷新更新UI
        activity.getLoadingDialog().dismiss();
        AppLogger.error("cur = " + activity.searchPage +"---"+ activity.keyword);
        if (poiResult != null) {
            List<PoiInfo> allPoi = poiResult.getAllPoi();
            // Page 0 is a new search, so the list is replaced and scrolled to the top; any later
            // page is appended, and the load-more footer is closed with more still allowed.
            if (activity.searchPage > 0) {
                activity.searchResultRecycler.loadMoreComplete(true);
                activity.searchAdapter.addData(allPoi);
            } else {
                activity.searchAdapter.setData(allPoi);
                activity.searchResultRecycler.scrollToItem(0);
            }

        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }
}
