/*
 * Maps PanelListener callbacks onto SearchCourtActivity's views: showProgress enters search mode,
 * hideProgressAndReload leaves it, and onError and onFinish do nothing.
 */
package com.norronex.walker.activity;

import android.view.View;

import unnamed.KeyboardUtils;
import unnamed.PanelListener;

/**
 * Drives SearchCourtActivity's search state. Starting shows the cancel button and empty view.
 * Ending hides the keyboard and empties the result list.
 */
class SearchCourtPanelListener implements PanelListener {
    final SearchCourtActivity activity;

    SearchCourtPanelListener(SearchCourtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void showProgress() {
        activity.cancelButton.setVisibility(View.VISIBLE);
        activity.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressAndReload() {
        activity.cancelButton.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInputForActivity(activity);
        // Clearing the backing list in place does not redraw anything; notifyDataSetChanged is
        // what shows the now-empty list.
        activity.adapter.getItems().clear();
        activity.adapter.notifyDataSetChanged();
    }
}
