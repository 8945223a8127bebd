// Stand-in for the Umeng share SDK's log (com.umeng.socialize.utils.SLog; the SDK is served by no registry), under
// the name AppContextHolder calls it by.
package com.umeng.socialize.utils;

import android.util.Log;

final class SocialLog {
    private SocialLog() {
    }

    static void logError(String msg) {
        Log.e("umengsocial", msg);
    }
}
