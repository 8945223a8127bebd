// Stand-in for the Umeng share SDK's log (com.umeng.socialize.utils.SLog; the SDK is served by no registry), under
// the obfuscated name the share fragments call it by: messages of the share SDK go to Android's log.
package com.umeng.socialize.utils;

import android.util.Log;

public final class new_ {
    private static final String TAG = "umengsocial";

    private new_() {
    }

    /** An error message. */
    public static void do__6(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** An exception. */
    public static void do__11(Throwable t) {
        Log.e(TAG, "", t);
    }

    /** An error message with its exception. */
    public static void do__12(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }

    /** A debug message. */
    public static void if__4(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** A message of the run-time log. */
    public static void int__2(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
