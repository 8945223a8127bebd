/* Stand-in for the Umeng share SDK's statistics of platform calls (the SDK is served by no registry), under the name
 * ShareHelper calls: each call is recorded as one statistics event, its kind and its values in order. */
package unnamed;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class ShareEventReporter {
    private static final int STATS = 24580;

    private ShareEventReporter() {
    }

    static void qq(Context context, boolean isQZone, SHARE_MEDIA platform, String url) {
        record(context, "qq", isQZone, platform, url);
    }

    static void qqEvent(Context context, SHARE_MEDIA platform, String desc, String qqFriend, String title) {
        record(context, "qq_event", platform, desc, qqFriend, title);
    }

    static void extras(Context context, Map<String, String> config, boolean qZone, SHARE_MEDIA platform, String desc) {
        record(context, "qq_extras", config == null ? null : new JSONObject(config), qZone, platform, desc);
    }

    static void qzone(Context context, SHARE_MEDIA platform, String desc, String qqZone, String title) {
        record(context, "qzone", platform, desc, qqZone, title);
    }

    static void weibo(Context context, SHARE_MEDIA platform, String desc) {
        record(context, "weibo", platform, desc);
    }

    static void authResult(Context context, SHARE_MEDIA platform, String tag, String status, String message) {
        record(context, "wechat", platform, tag, status, message);
    }

    static void authResultData(Context context, Map<String, String> data, SHARE_MEDIA platform, String tag) {
        record(context, "wechat_extras", data == null ? null : new JSONObject(data), platform, tag);
    }

    static void menu(Context context, Map<String, String> config, int flag) {
        record(context, "menu", config == null ? null : new JSONObject(config), flag);
    }

    private static void record(Context context, String kind, Object... values) {
        try {
            JSONArray array = new JSONArray();
            for (Object value : values) {
                array.put(value instanceof SHARE_MEDIA ? ((SHARE_MEDIA) value).name() : value);
            }
            JSONObject json = new JSONObject();
            json.put("kind", kind);
            json.put("values", array);
            json.put("ts", System.currentTimeMillis());
            EventDispatcher.dispatch(context, STATS, json);
        } catch (JSONException e) {
            com.umeng.socialize.utils.Logger.logException(e);
        }
    }
}
