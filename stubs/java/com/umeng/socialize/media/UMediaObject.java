// Stand-in for the Umeng share SDK's com.umeng.socialize.media.UMediaObject (the SDK is served by no registry),
// with the obfuscated member names the share fragments use: a medium that can be shared.
package com.umeng.socialize.media;

import java.util.Map;

public interface UMediaObject {

    /** The kind of a medium (MediaType). */
    enum do_ {
        IMAGE, MUSIC, VIDEO, WEBPAGE
    }

    /** Its kind. */
    do_ do__4();

    /** The fields it adds to a share request. */
    Map<String, Object> new__2();

    /** Its bytes (a thumbnail or the image). */
    byte[] if__3();

    /** Its URL. */
    String for__3();

    /** Whether it is given by URL. */
    boolean int__2();
}
