/*
 * Watches FeedActivity's adapter and calls updatePublishButton after any range of items is
 * inserted or removed. Whole-set changes and item-change notifications are not overridden and do
 * not trigger it.
 */
package com.norronex.walker.activity;

import androidx.recyclerview.widget.RecyclerView;

class FeedAdapterObserver extends RecyclerView.AdapterDataObserver {
    final FeedActivity activity;

    FeedAdapterObserver(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        // The superclass call comes first. The activity is then asked to recompute the publish
        // button from the adapter's new contents.
        super.onItemRangeRemoved(positionStart, itemCount);

        activity.updatePublishButton();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);

        activity.updatePublishButton();
    }
}
