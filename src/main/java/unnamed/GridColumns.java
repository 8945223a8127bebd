/*
 * Screen width in pixels divided by item size, rounded, never below one column: e.g. 1080 / 400 =
 * 2.7 gives 3.
 */
package unnamed;

import android.content.Context;

public class GridColumns {
    public static int getColumnCount(Context context, int itemSize) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int columns = Math.round((float) width / itemSize);
        return columns == 0 ? 1 : columns;
    }
}
