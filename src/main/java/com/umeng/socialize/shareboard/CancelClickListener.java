/*
 * Handles taps on the cancel button by calling the share board view's dismiss listener; when none
 * is set, the tap does nothing.
 */
package com.umeng.socialize.shareboard;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final ShareBoardView view;

    CancelClickListener(ShareBoardView shareBoardView) {
        view = shareBoardView;
    }

    @Override
    public void onClick(View v) {
        if (view.dismissListener != null) {
            view.dismissListener.onDismiss();
        }
    }
}
