// Stand-in for a text of the Umeng share SDK's messages (com.umeng.socialize.utils.UmengText; the SDK is served by
// no registry), under the obfuscated name AuthListenerWrapper uses.
package com.umeng.socialize.utils;

public final class else_ {
    /** What to check when an authorisation fails. */
    public static String import__2 = "check the platform's app key and signature";

    private else_() {
    }
}
