/*
 * Static entry points for sharing. shareMedia runs a ShareTask on a shared thread pool. The
 * reporting methods pass their arguments straight to ShareEventReporter, and call its second
 * reporter only when the optional map is non-null. openShareMenu combines feature switches into a
 * bit flag and reports the share menu together with its saved background and position.
 */
package unnamed;

import com.umeng.socialize.bean.SHARE_MEDIA;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.media.UMediaObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShareHelper {

    static ShareSender sender=new ShareSender();

    /**
     * A cached pool creates threads as needed and reuses idle ones, so concurrent shareMedia calls
     * run in parallel instead of waiting in a queue.
     */
    private static ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void shareMedia(Context context, final String title, final String desc, final UMediaObject cover) {
        execute(new ShareTask(context, title, desc, cover));
    }

    public static void shareToQq(Context context, SHARE_MEDIA platform, final String qqZone, final boolean IsQZone, final String url) {
        ShareEventReporter.qq(context, IsQZone, platform, url);
    }

    public static void shareWithExtras(Context context, SHARE_MEDIA platform, final String qqfriend, final boolean QZone, final String title, final String desc, Map<String, String> config) {
        ShareEventReporter.qqEvent(context, platform, desc, qqfriend, title);
        if (config != null) {
            ShareEventReporter.extras(context, config, QZone, platform, desc);
        }
    }

    public static void shareToQzone(Context context, SHARE_MEDIA platform, final String qqZone, final String title, final String desc) {
        ShareEventReporter.qzone(context, platform, desc, qqZone, title);
    }

    public static void shareToWeibo(Context context, SHARE_MEDIA platform, final String desc) {
        ShareEventReporter.weibo(context, platform, desc);
    }

    public static void reportAuthResult(Context context, SHARE_MEDIA platform, final String status, final String message, String tag, Map<String, String> data) {
        ShareEventReporter.authResult(context, platform, tag, status, message);
        if (data != null) {
            ShareEventReporter.authResultData(context, data, platform, tag);
        }
    }

    public static void openShareMenu(Context context, boolean isVertical) {
        Bundle bundle = FeatureFlags.getBundle();
        // Each switch ORs in its own single bit, so the flags combine without overlap. With share
        // and auth on and the other two off, flag is 536870912 | 268435456 = 805306368.
        int flag = 0;
        if (bundle.getBoolean("share")) {
            flag |= 536870912;
        }

        if (bundle.getBoolean("auth")) {
            flag |= 268435456;
        }

        if (FeatureFlags.isEnabled()) {
            flag |= 16777216;
        }

        if (bundle.getBoolean("isjump")) {
            flag |= 33554432;
        }

        // 配置格式为"菜单背景;位置"
        String shareboardConfig = com.umeng.socialize.utils.PreferenceStore.getShareboardConfig(context);
        HashMap<String, String> config = new HashMap<>();
        if (!TextUtils.isEmpty(shareboardConfig)) {
            // split drops trailing empty strings, so "bg;" gives one part and returns early, while
            // "bg;top" gives menubg "bg" and position "top".
            String[] configArray = shareboardConfig.split(";");
            // A malformed config (not exactly two parts, or an empty part) returns without
            // reporting the menu at all. A missing config still reports the menu, with a null map.
            if (configArray.length != 2) {
                return;
            }

            String menubg = configArray[0];
            String position = configArray[1];
            if (TextUtils.isEmpty(menubg) || TextUtils.isEmpty(position)) {
                return;
            }

            config.put("position", configArray[1]);
            config.put("menubg", configArray[0]);
            ShareEventReporter.menu(context, config, flag);
        } else {
            ShareEventReporter.menu(context, null, flag);
        }
    }

    private static void execute(Runnable runnable) {
        // A null runnable is dropped silently.
        if (EXECUTOR != null && runnable != null) {
            EXECUTOR.execute(runnable);
        }
    }
}
