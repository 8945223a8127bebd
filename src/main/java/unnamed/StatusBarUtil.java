/*
 * Looks the platform's status_bar_height dimension up by name; getIdentifier returns 0 when it is
 * missing, and that gives 0 here too.
 */
package unnamed;

import android.content.Context;

/**
 * The status bar's height in pixels (0 where the system does not say).
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
