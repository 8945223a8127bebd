/*
 * Puts reverse-geocode results into ChooseMapAddressActivity's nearby list after hiding its
 * progress view. The page number raised by ReverseGeoPagingListener decides between appending a
 * later page and replacing the list for page 0.
 */
package com.norronex.walker.activity;

import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.List;

class ReverseGeoResultListener implements OnGetGeoCoderResultListener {

    final ChooseMapAddressActivity activity;

    ReverseGeoResultListener(ChooseMapAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        activity.progressView.setVisibility(View.GONE);
        List<PoiInfo> poiInfoList = result.getPoiList();

        // Page 0 replaces the list and scrolls to the top; later pages are appended and the
        // load-more footer is closed with more still allowed.
        if (activity.reverseGeocodePage > 0) {
            activity.nearbyRecycler.loadMoreComplete(true);
            activity.nearbyAdapter.addData(poiInfoList);
        } else {
            activity.nearbyAdapter.setData(poiInfoList);
            activity.nearbyRecycler.scrollToItem(0);
        }
    }
}
