// Stand-in for the Umeng share SDK's log (com.umeng.socialize.utils.SLog; the SDK is served by no registry), under
// the name ShareBoardView calls it by: failures of the share board go to Android's log.
package com.umeng.socialize.utils;

import android.util.Log;

public final class Logger {
    private static final String TAG = "umengsocial";

    private Logger() {
    }

    public static void logException(Throwable t) {
        Log.e(TAG, "", t);
    }

    public static void logError(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
