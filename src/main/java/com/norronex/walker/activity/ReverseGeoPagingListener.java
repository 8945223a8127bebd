/*
 * Pages the nearby-place list in ChooseMapAddressActivity: each load-more raises the shared
 * reverse-geocode page and reruns reverseGeocode, while refresh does nothing.
 */
package com.norronex.walker.activity;

import com.norronex.walker.view.xrecycler.XRecyclerView;

class ReverseGeoPagingListener implements XRecyclerView.LoadingListener {

    final ChooseMapAddressActivity activity;

    ReverseGeoPagingListener(ChooseMapAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.reverseGeocodePage ++;
        activity.reverseGeocode();
    }

    @Override
    public void onRefresh() {

    }
}
