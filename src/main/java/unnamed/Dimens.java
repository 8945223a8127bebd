/*
 * Converts dp and sp sizes to whole pixels with the system display metrics, rounding to the
 * nearest pixel: 10dp at density 2.75 gives 27.5, hence 28.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp and sp to pixels on this screen.
 */
public class Dimens {

    public static int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    public static int spToPx(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics()));
    }
}
