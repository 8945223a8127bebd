/*
 * When run, builds a JSON share event from the stored parameters, flag, platform and event name,
 * and dispatches it with a fixed event code.
 */
package unnamed;

import com.umeng.socialize.bean.SHARE_MEDIA;
import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class ShareEventTask implements Runnable {
    final Map params;
    final boolean flag;
    final SHARE_MEDIA platform;
    final String eventName;
    final Context context;

    ShareEventTask(Map params, boolean flag, SHARE_MEDIA platform, String eventName, Context context) {
        this.params = params;
        this.flag = flag;
        this.platform = platform;
        this.eventName = eventName;
        this.context = context;
    }

    @Override
    public void run() {
        // A JSONException from building is only logged, so no event is dispatched in that case.
        try {
            JSONObject build = ShareEventBuilder.build(this.params, this.flag, this.platform, this.eventName);
            EventDispatcher.dispatch(this.context, 24579, build);
        } catch (JSONException e) {
            com.umeng.socialize.utils.Logger.logException(e);
        }
    }
}
