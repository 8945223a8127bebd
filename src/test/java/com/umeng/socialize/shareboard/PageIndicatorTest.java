/*
 * Robolectric test, with native graphics, that draws a PageIndicator of three dots into a bitmap.
 * It then reads pixel colours to find where the dots land after the first measure and layout.
 */
package com.umeng.socialize.shareboard;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageIndicatorTest {

    /** After its first measure the row of three dots is centred: the middle dot sits at the middle of the view. */
    @Test
    public void firstMeasureCentresTheDots() {
        PageIndicator indicator = new PageIndicator(RuntimeEnvironment.getApplication());
        indicator.setColors(Color.GRAY, Color.RED);
        indicator.setDotSizeAndSpacing(4, 8);
        indicator.setPageCount(3);
        // An exact width of 300 with an unspecified height lets the indicator choose its own
        // height, which both the bitmap and the sampled row (half of it) use.
        indicator.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        indicator.layout(0, 0, indicator.getMeasuredWidth(), indicator.getMeasuredHeight());
        Bitmap drawn = Bitmap.createBitmap(300, indicator.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(drawn));
        // x = 150 is the centre of the 300-pixel view; the middle dot there is expected in the
        // first colour given to setColors.
        assertEquals(Color.GRAY, drawn.getPixel(150, indicator.getMeasuredHeight() / 2));
        // The dot 16, converted by the indicator's own dpToPx, left of centre is expected in the
        // second colour.
        assertEquals(Color.RED, drawn.getPixel(150 - indicator.dpToPx(16), indicator.getMeasuredHeight() / 2));
    }
}
