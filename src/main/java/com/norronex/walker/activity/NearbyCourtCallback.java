/*
 * Subscriber that feeds nearby-court search responses into SearchCourtActivity's list, reaching
 * both the adapter and the converter through the activity it holds.
 */
package com.norronex.walker.activity;

import cn.zz.facade.resp.SearchCourtResp;

import java.util.List;

import unnamed.ItemViewHolder;

/**
 * Each emission replaces the search results with the converted response list.
 */
class NearbyCourtCallback extends ItemViewHolder<List<SearchCourtResp>> {
    final SearchCourtActivity activity;

    NearbyCourtCallback(SearchCourtActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(List<SearchCourtResp> t) {
        activity.adapter.setItems(activity.convertToItems(t));
    }
}
