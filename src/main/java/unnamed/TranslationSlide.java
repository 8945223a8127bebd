/*
 * Supplies the horizontal slide distance for a transition: the view's current translationX, offset
 * by the scene root's width.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

final class TranslationSlide extends TransitionHelper.Impl {
    TranslationSlide() {
    }

    @Override
    public float getSlideDistance(ViewGroup sceneRoot, View view) {
        float distance;
        // Layout direction 1 is right-to-left, which subtracts the width. For example, width 1080
        // and translationX 0 give -1080, or 1080 for left-to-right.
        boolean rtl = ViewCompat.getLayoutDirection(sceneRoot) == 1;

        if (rtl) {
            distance = view.getTranslationX() - sceneRoot.getWidth();
        } else {
            distance = view.getTranslationX() + sceneRoot.getWidth();
        }
        return distance;
    }
}
