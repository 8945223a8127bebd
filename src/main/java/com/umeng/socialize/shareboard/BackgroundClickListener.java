/*
 * Handles taps on the share board's dimmed backdrop by calling the view's dismiss listener, if one
 * has been set.
 */
package com.umeng.socialize.shareboard;

import android.view.View;

class BackgroundClickListener implements View.OnClickListener {
    final ShareBoardView view;

    BackgroundClickListener(ShareBoardView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.dismissListener != null) {
            view.dismissListener.onDismiss();
        }

    }
}
