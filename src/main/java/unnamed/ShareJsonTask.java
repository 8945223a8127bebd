/*
 * Runnable that builds a JSON event from a platform, key, value and extra string, then dispatches
 * it for the given context with event code 24581.
 */
package unnamed;

import com.umeng.socialize.bean.SHARE_MEDIA;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

final class ShareJsonTask implements Runnable {

    final SHARE_MEDIA platform;
    final String key;
    final String value;
    final String extra;
    final Context context;

    ShareJsonTask(SHARE_MEDIA platform, String key, String value, String extra, Context context){
        this.platform = platform;
        this.key = key;
        this.value = value;
        this.extra = extra;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            JSONObject json = ShareEventBuilder.buildJson(this.platform, this.key, this.value, this.extra);
            EventDispatcher.dispatch(this.context, 24581, json);
        }catch (JSONException e){
            com.umeng.socialize.utils.Logger.logException(e);
        }
    }
}
