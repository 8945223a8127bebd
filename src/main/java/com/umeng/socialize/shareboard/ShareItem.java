package com.umeng.socialize.shareboard;

import unnamed.AuthResult2;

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

    public AuthResult2 media;


    public ShareItem(String string) {
        platform = string;
        media = AuthResult2.fromString(platform);

    }
    public ShareItem(){

    }
}
