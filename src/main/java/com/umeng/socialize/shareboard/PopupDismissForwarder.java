/*
 * Relays a popup dismissal to the OnDismissListener supplied by the dialog's config. When the
 * config is null or supplies no listener, the dismissal is ignored.
 */
package com.umeng.socialize.shareboard;

import android.widget.PopupWindow;

class PopupDismissForwarder implements PopupWindow.OnDismissListener {
    final ShareBoardDialog dialog;

    PopupDismissForwarder(ShareBoardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss() {
        PopupWindow.OnDismissListener listener = null;
        if (dialog.config != null) {
            listener = dialog.config.getOnDismissListener();
        }
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
