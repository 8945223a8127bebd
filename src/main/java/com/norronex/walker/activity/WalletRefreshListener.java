/*
 * Sets WalletActivity's page state before each load. A refresh goes back to page 1 and clears the
 * load-more flag, a load-more sets the flag and moves to the next page, and both then call
 * loadData, which sends pageNum.
 */
package com.norronex.walker.activity;

import com.norronex.walker.view.xrecycler.XRecyclerView;

class WalletRefreshListener implements XRecyclerView.LoadingListener {

    final WalletActivity activity;

    WalletRefreshListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 1;
        activity.isLoadingMore = false;
        activity.loadData();
    }

    @Override
    public void onLoadMore() {
        activity.isLoadingMore = true;
        activity.pageNum++;
        activity.loadData();
    }
}
