/*
 * Fills CommentActivity's header from a feed detail response and loads one page of comments into
 * the adapter. A fresh load replaces the comment list, while a load-more appends to it.
 * onLoadFinished then tells the recycler whether more pages remain, using the hasMore value
 * computed in onSuccess.
 */
package com.norronex.walker.activity;

import cn.zz.facade.resp.CommentResp;
import cn.zz.facade.resp.FeedDetailResp;
import cn.zz.facade.resp.Page;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;
import unnamed.ItemViewHolder;

class FeedDetailCallback extends ItemViewHolder<FeedDetailResp> {
    final CommentActivity activity;

    /**
     * Starts true and is overwritten by each successful response. If onLoadFinished runs without a
     * success before it, it passes along the last value it had.
     */
    private boolean hasMore = true;

    FeedDetailCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(FeedDetailResp data) {
        ImageLoader.load(activity.locationIcon, 8, data.getIcon());
        activity.addressText.setText(data.getShowName());
        activity.peopleNumText.setText(data.getShowPeople());

        Page<CommentResp> page = data.getPage();
        // More pages remain only while the total page count exceeds the current page number. For
        // example, 3 pages at pageNum 2 gives true, and at pageNum 3 gives false.
        hasMore = page.getPages() > page.getPageNum();
        // When loadingMore is false, this is a first load or refresh, so setData replaces whatever
        // the adapter held.
        if (!activity.loadingMore) {
            activity.commentAdapter.setData(page.getList());
        } else {
            // On a load-more that returns a null or empty list, an item with id -1 is appended and
            // the empty view is shown.
            if (page.getList() == null || page.getList().size() == 0) {
                // placeholder item for the empty list
                CommentResp resp = new CommentResp();
                resp.setId(-1);
                List<CommentResp> list = new ArrayList<>();
                list.add(resp);
                activity.commentAdapter.addData(list);
                activity.recyclerView.showEmpty();
            } else {
                activity.commentAdapter.addData(page.getList());
                activity.recyclerView.showContent();
            }
        }
    }

    @Override
    public void onLoadFinished() {
        // The two modes end on different recycler calls. finishLoad ends a refresh, and
        // loadMoreComplete ends paging. Both receive the same hasMore flag.
        if (!activity.loadingMore) {
            activity.recyclerView.finishLoad(hasMore);
        } else {
            activity.recyclerView.loadMoreComplete(hasMore);
        }
    }
}
