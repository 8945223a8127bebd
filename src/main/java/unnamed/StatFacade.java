/*
 * Static entry points that pass text or an object, with a context, straight to StatCore.
 */
package unnamed;

import android.content.Context;

public class StatFacade {

    public static void sendText(Context context, String text) {
        StatCore.sendText(context, text);
    }

    public static void sendObject(Context context, Object o) {
        StatCore.sendObject(context, o);
    }

}
