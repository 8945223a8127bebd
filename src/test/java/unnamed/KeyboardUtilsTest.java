/*
 * Robolectric test that showSoftInputForActivity leaves the soft keyboard hidden when the activity
 * has no focused view. The keyboard's state is read through the InputMethodManager shadow.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyboardUtilsTest {

    /** With no focused view there is nothing to type into, so no keyboard is asked for. */
    @Test
    public void showSoftInputForActivityWithoutFocusDoesNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain Activity with no content has no focused view after setup; this assert checks the
        // case's premise.
        assertNull(activity.getCurrentFocus());
        KeyboardUtils.showSoftInputForActivity(activity);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The shadow tracks show and hide requests, so false means no show request got through.
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
