package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.transition's private Slide.CalculateSlideHorizontal (here Impl), which
 * TranslationSlide extends: a horizontal slide moves a view along x only.
 */
final class TransitionHelper {
    private TransitionHelper() {
    }

    abstract static class Impl {
        /** Where the view goes out of sight along x. */
        abstract float getSlideDistance(ViewGroup sceneRoot, View view);

        /** A horizontal slide keeps the view's y. */
        float getGoneY(ViewGroup sceneRoot, View view) {
            return view.getTranslationY();
        }
    }
}
