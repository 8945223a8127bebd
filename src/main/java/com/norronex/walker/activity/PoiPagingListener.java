/*
 * Pages the POI keyword search in ChooseMapAddressActivity: each load-more raises the shared
 * search page and reruns the search, while pull-to-refresh does nothing.
 */
package com.norronex.walker.activity;

import com.norronex.walker.view.xrecycler.XRecyclerView;

class PoiPagingListener implements XRecyclerView.LoadingListener {

    final ChooseMapAddressActivity activity;

    PoiPagingListener(ChooseMapAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.searchPage++;
        activity.searchPoi();
    }

    @Override
    public void onRefresh() {

    }
}
