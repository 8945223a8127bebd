/* Stand-in for the Umeng share SDK's dispatch of its statistics (the SDK is served by no registry), under the name
 * the share fragments call: each event is kept in the share database (UmengDbManager) until the SDK sends it,
 * in the table of its kind. */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

final class EventDispatcher {
    static final int DAU = 24577;
    static final int SHARE = 24578;
    static final int AUTH = 24579;
    static final int USER_INFO = 24581;

    private EventDispatcher() {
    }

    static void dispatch(Context context, int event, JSONObject body) {
        UmengDbManager db = UmengDbManager.getInstance(context);
        switch (event) {
            case DAU:
                db.insertDau(body);
                break;
            case SHARE:
                db.insertSE(body);
                break;
            case AUTH:
                db.insertAuth(body);
                break;
            case USER_INFO:
                db.insertUserInfo(body);
                break;
            default:
                db.insertStats(body);
        }
    }

    static void sendEvent(Context context, int event, JSONObject body) {
        dispatch(context, event, body);
    }
}
