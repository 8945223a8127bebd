/*
 * Wraps a share board listener so that picking an item first clears the dialog's dismiss listener
 * and dismisses the dialog. It then forwards the item and media to the wrapped listener, if that
 * listener is non-null.
 */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.utils.ShareBoardlistener;

import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareBoardListenerWrapper implements ShareBoardlistener {
    final ShareBoardDialog dialog;
    final ShareBoardlistener listener;

    ShareBoardListenerWrapper(ShareBoardDialog dialog, ShareBoardlistener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(ShareItem item, SHARE_MEDIA means) {
        dialog.setOnDismissListener(null);
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(item, means);
        }
    }
}
