// Stand-in for the Umeng share SDK's com.umeng.socialize.media.UMediaObject (the SDK is served by no registry),
// with the member names the share fragments use: a medium that can be shared.
package com.umeng.socialize.media;

import java.util.Map;

public interface UMediaObject {

    /** The kind of a medium (MediaType). */
    enum MediaType {
        IMAGE, MUSIC, VIDEO, WEBPAGE
    }

    /** Its kind. */
    MediaType getMediaType();

    /** The fields it adds to a share request. */
    Map<String, Object> toUrlExtraParams();

    /** Its bytes (a thumbnail or the image). */
    byte[] toByte();

    /** Its URL. */
    String toUrl();

    /** Whether it is given by URL. */
    boolean isUrlMedia();
}
