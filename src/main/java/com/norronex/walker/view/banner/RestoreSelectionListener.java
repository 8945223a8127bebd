package com.norronex.walker.view.banner;

import android.view.ViewTreeObserver;

/**
 * Restores the saved selection once the first layout pass is done.
 */
class RestoreSelectionListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ViewFlow viewFlow;
    RestoreSelectionListener(final ViewFlow viewFlow) {
        this.viewFlow = viewFlow;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the flow's layout listener first keeps the restore from repeating on every
        // later layout pass.
        viewFlow.getViewTreeObserver().removeOnGlobalLayoutListener(viewFlow.layoutListener);
        viewFlow.setSelection(viewFlow.restoredPosition);
    }
}
