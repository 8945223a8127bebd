// Stand-in for the Umeng share SDK's message helpers (with UmengText; the SDK is served by no registry), under the
// name the fragment ResourceFinder calls: the name of a resource and a message about it.
package com.umeng.socialize.utils;

public final class MessageUtils {
    private MessageUtils() {
    }

    /** package:type/name, as Android names a resource. */
    public static String join(String packageName, String type, String name) {
        return packageName + ":" + type + "/" + name;
    }

    public static String append(String subject, String message) {
        return subject + " " + message;
    }
}
