// Stand-in for the Umeng share SDK's log (com.umeng.socialize.utils.SLog; the SDK is served by no registry), under
// the name ShareBoardView calls it by: messages of the share SDK go to Android's log.
package com.umeng.socialize.utils;

import android.util.Log;

public final class Logger {
    private static final String TAG = "umengsocial";

    private Logger() {
    }

    /** An error message. */
    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logException(Throwable t) {
        Log.e(TAG, "", t);
    }

    public static void logError(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    /** A debug message. */
    public static void logDebug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** A message of the run-time log. */
    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
