/*
 * One Robolectric check of ShadowDrawable's minimum size: an empty ColorDrawable wrapped with 0f,
 * 4f, 4f must report 16 wide and 20 high.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShadowDrawableTest {

    /** The vertical shadow is the 1.5 times one, so it widens the minimum height, not the width. */
    @Test
    public void minSizeTakesTheLongerShadowVertically() {
        ShadowDrawable shadow = new ShadowDrawable(RuntimeEnvironment.getApplication(), new ColorDrawable(), 0f, 4f, 4f);
        // width: 2 * max(4, 0 + 2) + 2 * 4; height: 2 * max(4, 0 + 3) + 2 * 6
        assertEquals(16f, shadow.getMinWidth(), 0f);
        assertEquals(20f, shadow.getMinHeight(), 0f);
    }
}
