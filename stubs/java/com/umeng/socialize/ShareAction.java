// Stand-in for the Umeng share SDK's com.umeng.socialize.ShareAction (the SDK is served by no registry): one share
// from an activity to a platform.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Holds only a platform; the SDK's ShareAction can also share.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }
}
