// Stand-in for the Umeng share SDK's com.umeng.socialize.utils.ShareBoardlistener (the SDK is served by no
// registry): told which platform was picked on the share board.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.ShareItem;

public interface ShareBoardlistener {
    void onClick(ShareItem item, SHARE_MEDIA media);
}
