/*
 * Shows court search results: the empty view is visible only when the returned list has no items,
 * and in either case the adapter receives the converted items from convertToItems.
 */
package com.norronex.walker.activity;

import android.view.View;

import cn.zz.facade.resp.SearchCourtResp;

import java.util.List;

import unnamed.ApiView;
import unnamed.ItemViewHolder;

class SearchCourtCallback extends ItemViewHolder<List<SearchCourtResp>> {
    final SearchCourtActivity activity;

    SearchCourtCallback(SearchCourtActivity activity, ApiView apiView, String loadingMsg) {
        super(apiView, loadingMsg);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<SearchCourtResp> data) {
        activity.emptyView.setVisibility(data.size()>0?View.GONE:View.VISIBLE);
        activity.adapter.setData(activity.convertToItems(data));
    }
}
