/*
 * Captures share details and a Context at construction, and when run builds a JSON event from them
 * and dispatches it with event code 24581.
 */
package unnamed;

import com.umeng.socialize.bean.SHARE_MEDIA;
import android.content.Context;

import com.umeng.socialize.ShareContent;

import org.json.JSONException;
import org.json.JSONObject;

final class ShareJsonRunnable implements Runnable {

    final ShareContent content;
    final boolean flag;
    final SHARE_MEDIA platform;
    final boolean secondFlag;
    final String label;
    final Context context;

    ShareJsonRunnable(ShareContent content,
                      boolean flag,
                      SHARE_MEDIA platform,
                      boolean secondFlag,
                      String label,
                      Context context) {
        this.content = content;
        this.flag = flag;
        this.platform = platform;
        this.secondFlag = secondFlag;
        this.label = label;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // Both boolean flags, the platform and the label go to the builder unchanged; the
            // content is passed as the same object.
            JSONObject object = ShareEventBuilder.buildJson(content, flag, platform, secondFlag, label);
            EventDispatcher.dispatch(context, 24581, object);
        } catch (JSONException e) {
            com.umeng.socialize.utils.Logger.logException(e);
        }
    }
}
