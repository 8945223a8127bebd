/* Stand-in for the Umeng share SDK's builder of statistics events (the SDK is served by no registry), under the name
 * the share fragments call: the JSON body of an auth, share or user-info event. */
package unnamed;

import com.umeng.socialize.ShareContent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMediaObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class ShareEventBuilder {
    private ShareEventBuilder() {
    }

    /** An event with its name, platform, flag and parameters. */
    static JSONObject build(Map params, boolean flag, SHARE_MEDIA platform, String eventName) throws JSONException {
        JSONObject json = base(platform);
        json.put("name", eventName);
        json.put("flag", flag);
        if (params != null) {
            json.put("params", new JSONObject(params));
        }
        return json;
    }

    /** A share's content on a platform, with its two flags and label. */
    static JSONObject buildJson(ShareContent content, boolean flag, SHARE_MEDIA platform, boolean secondFlag, String label)
            throws JSONException {
        JSONObject json = content(base(platform), content);
        json.put("flag", flag);
        json.put("second_flag", secondFlag);
        json.put("label", label);
        return json;
    }

    /** One value of a platform's user info. */
    static JSONObject buildJson(SHARE_MEDIA platform, String key, String value, String extra) throws JSONException {
        JSONObject json = base(platform);
        json.put("key", key);
        json.put("value", value);
        json.put("extra", extra);
        return json;
    }

    /** A share to a platform, and whether it went through the share board. */
    static JSONObject buildShareEvent(ShareContent content, boolean showDialog, SHARE_MEDIA platform, String platformName)
            throws JSONException {
        JSONObject json = content(base(platform), content);
        json.put("board", showDialog);
        json.put("platform_name", platformName);
        return json;
    }

    private static JSONObject base(SHARE_MEDIA platform) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("platform", platform == null ? null : platform.name());
        json.put("ts", System.currentTimeMillis());
        return json;
    }

    private static JSONObject content(JSONObject json, ShareContent content) throws JSONException {
        if (content != null) {
            json.put("title", content.subject);
            json.put("text", content.mText);
            UMediaObject media = content.mMedia;
            json.put("media", media == null ? null : media.getMediaType().name());
        }
        return json;
    }
}
