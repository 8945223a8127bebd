/*
 * After a comment is posted, empties and unfocuses the input box, puts the returned comment at the
 * top of the list, shows the content view and increments commentCount.
 */
package com.norronex.walker.activity;

import cn.zz.facade.resp.CommentResp;

import unnamed.ItemViewHolder;

class CommentSubmitCallback extends ItemViewHolder<CommentResp> {
    final CommentActivity activity;

    CommentSubmitCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommentResp data) {
        // When the adapter reports hasDraft, every existing item is removed first, so the new
        // comment becomes the only item.
        if (activity.commentAdapter.hasDraft()) {
            activity.commentAdapter.getItems().clear();
        }
        activity.inputEdit.setText(null);
        activity.inputEdit.clearFocus();
        activity.commentAdapter.insertComment(0, data);
        activity.commentAdapter.notifyChanged();
        activity.recyclerView.showContent();
        activity.commentCount++;
    }
}
