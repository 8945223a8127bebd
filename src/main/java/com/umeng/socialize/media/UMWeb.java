/*
 * Represents a web page to share, with its url held in the base class and the type reported as
 * WEBPAGE. toUrlExtraParams builds the url, type and title map only when a url is set, and toByte
 * returns the thumbnail's bytes, not page content. Two extra string properties are stored through
 * their own getter and setter pairs.
 */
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
    public UMediaObject.MediaType getMediaType() {
        return UMediaObject.MediaType.WEBPAGE;
    }

    @Override
    public Map<String, Object> toUrlExtraParams() {
        Map<String, Object> map = new HashMap<String, Object>();

        // Nothing is added without a url. The title entry is the qzone title from getTitle(), not
        // goto__2().
        if (isUrlMedia()) {
            map.put(ShareKeys.MEDIA_URL, mediaUrl);
            map.put(ShareKeys.MEDIA_TYPE, getMediaType());
            map.put(ShareKeys.TITLE, title);
        }

        return map;
    }

    /**
     * Read by goto__2 and set by int__3; it never goes into toUrlExtraParams.
     */
    private String byte__2;
    /**
     * Read by else__2 and set by for__4; it is likewise left out of toUrlExtraParams.
     */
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
    public byte[] toByte() {
        // Returns null when no thumbnail has been set.
        return thumb != null ? thumb.toByte() : null;
    }

}
