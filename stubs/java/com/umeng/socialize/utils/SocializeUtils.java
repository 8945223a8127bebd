// Stand-in for the Umeng share SDK's helpers (com.umeng.socialize.utils.SocializeUtils; the SDK is served by no
// registry), under the name the share fragments call: the app key, the check that image data is
// there, and the end of a failed share.
package com.umeng.socialize.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import unnamed.ShareRequest;

public final class SocializeUtils {
    private SocializeUtils() {
    }

    /** The Umeng app key from the manifest's meta-data UMENG_APPKEY; "" when none is set. */
    public static String getAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object key = meta == null ? null : meta.get("UMENG_APPKEY");
            return key == null ? "" : key.toString().trim();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Whether image data is there to use. */
    public static boolean hasBytes(byte[] data) {
        return data != null && data.length > 0;
    }

    /** Ends a share that failed: its listener has been told and hears nothing more. */
    public static void releaseListener(ShareRequest.Params params) {
        if (params != null) {
            params.listener = null;
        }
    }
}
