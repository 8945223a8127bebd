/*
 * Adapts a PopupWindow dismiss callback into a call to dismiss on the held ShareBoardDialog.
 */
package com.umeng.socialize.shareboard;

import android.widget.PopupWindow;

class DialogDismissListener implements PopupWindow.OnDismissListener {
    final ShareBoardDialog dialog;

    DialogDismissListener(ShareBoardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss() {
        dialog.dismiss();
    }
}
