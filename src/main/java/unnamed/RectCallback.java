/*
 * Gives the focus-search strategy the bounds of an accessibility node, measured relative to its
 * parent.
 */
package unnamed;

import android.graphics.Rect;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

final class RectCallback implements FocusStrategy.BoundsAdapter<AccessibilityNodeInfoCompat> {
    @Override
    public void obtainBounds(AccessibilityNodeInfoCompat object, Rect rect) {
        object.getBoundsInParent(rect);
    }
}
