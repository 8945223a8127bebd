package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * media is derived from platform only in the string constructor. The no-argument one leaves both
 * null.
 */
public final class ShareItem {
    public int iconRes;
    public String title;
    public String platform;
    public String description;
    public String url;

    public SHARE_MEDIA media;


    public ShareItem(String string) {
        platform = string;
        media = SHARE_MEDIA.convertToEmun(platform);

    }
    public ShareItem(){

    }
}
