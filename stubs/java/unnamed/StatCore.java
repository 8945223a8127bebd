/* Minimal type for the unidentified library fragment StatFacade (an UNCLEAR row, an Umeng-like statistics
 * facade): the core it forwards to. No statistics service exists here, so each record goes to the log. */
package unnamed;

import android.content.Context;
import android.util.Log;

final class StatCore {
    private static final String TAG = "StatCore";

    private StatCore() {
    }

    static void sendText(Context context, String text) {
        Log.i(TAG, String.valueOf(text));
    }

    static void sendObject(Context context, Object o) {
        Log.i(TAG, String.valueOf(o));
    }
}
