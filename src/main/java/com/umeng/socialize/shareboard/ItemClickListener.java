/*
 * Handles a tap on one share item by passing the item and its media to the share board listener
 * found in the page builder's config. Nothing happens when either the config or that listener is
 * null.
 */
package com.umeng.socialize.shareboard;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class ItemClickListener implements View.OnClickListener {
    final ShareItem item;
    final SharePageBuilder pageBuilder;

    ItemClickListener(SharePageBuilder pageBuilder, ShareItem item) {
        this.pageBuilder = pageBuilder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SHARE_MEDIA share_media = item.media;
        if (pageBuilder.config != null&&pageBuilder.config.getShareBoardListener()!=null) {
            pageBuilder.config.getShareBoardListener().onClick(item, share_media);
        }
    }
}
