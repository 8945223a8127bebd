package com.umeng.socialize.media;

import java.util.HashMap;
import java.util.Map;

import unnamed.ShareKeys;

/**
 * 支持网页的分享
 */
public class UMWeb extends BaseMediaObject {

    public UMWeb(String mediaUrl) {
        super(mediaUrl);
    }

    @Override
    public UMediaObject.do_ do__4() {
        return UMediaObject.do_.WEBPAGE;
    }

    @Override
    public Map<String, Object> new__2() {
        Map<String, Object> map = new HashMap<String, Object>();

        // Nothing is added without a url. The title entry is the qzone title from case__3(), not
        // goto__2().
        if (int__2()) {
            map.put(ShareKeys.MEDIA_URL, if__3);
            map.put(ShareKeys.MEDIA_TYPE, do__4());
            map.put(ShareKeys.TITLE, for__3);
        }

        return map;
    }

    private String byte__2;
    private String case__3;

    public String goto__2() {
        return byte__2;
    }

    public void int__3(String byte__2) {
        this.byte__2 = byte__2;
    }

    public String else__2() {
        return case__3;
    }

    public void for__4(String case__3) {
        this.case__3 = case__3;
    }

    @Override
    public byte[] if__3() {
        // Returns null when no thumbnail has been set.
        return try__3 != null ? try__3.if__3() : null;
    }

}
