// Stand-in for the Umeng share SDK's com.umeng.socialize.UMShareAPI (the SDK is served by no registry).
// It answers as a phone without the platform's app: not installed, and getPlatformInfo ends in onError
// "not installed". A test's own call of setInstalledAccount(data) puts an app with that signed-in account
// on the phone; getPlatformInfo then answers onStart and onComplete with the data (keys as the SDK gives
// them: uid, name, iconurl, ...). Answers come on the main thread, as the SDK gives them.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;
    private static Map<String, String> installedAccount;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Test hook: the account of the platform app on this phone; null takes the app off the phone again. */
    public static void setInstalledAccount(Map<String, String> data) {
        installedAccount = data == null ? null : new HashMap<>(data);
    }

    /**
     * The platform is ignored here: every platform counts as installed once setInstalledAccount
     * has run, unlike the SDK, which checks for that platform's own app.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return installedAccount != null;
    }

    public boolean isSupport(Activity activity, SHARE_MEDIA platform) {
        return installedAccount != null;
    }

    /**
     * Unlike the SDK, which signs in through the platform's app, this answers from a copy of the
     * test account taken now, on a later turn of the main loop.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        final Map<String, String> account = installedAccount == null ? null : new HashMap<>(installedAccount);
        handler.post(() -> {
            if (account == null) {
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable("not installed"));
            } else {
                listener.onStart(platform);
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, account);
            }
        });
    }

    /** Gives a sign-in left open by a recreated activity to its new listener; the stand-in leaves none open. */
    public void fetchAuthResultWithBundle(Activity activity, Bundle savedInstanceState, UMAuthListener listener) {
    }

    /** Takes the platform app's answer; the stand-in answers without starting another app. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Keeps an open sign-in across recreation; the stand-in leaves none open. */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** Drops answers not yet given. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
