package com.norronex.walker.activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Re-checks the publish button after either overridden adapter event.
 */
class FeedAdapterObserver extends RecyclerView.for_ {
    final FeedActivity activity;

    FeedAdapterObserver(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void for__3(int positionStart, int itemCount) {
        // The base call runs first, so the button update comes after the default handling.
        super.for__3(positionStart, itemCount);

        activity.updatePublishButton();
    }

    @Override
    public void if__3(int positionStart, int itemCount) {
        super.if__3(positionStart, itemCount);

        activity.updatePublishButton();
    }
}
