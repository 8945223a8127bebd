package unnamed;

import android.view.View;

/**
 * Stand-in for androidx.transition's package-private ViewUtils, the members the transition fragments
 * call: a view's frame and its transition alpha, through the framework's own methods.
 */
final class ViewUtils {
    private ViewUtils() {
    }

    static void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        v.setLeftTopRightBottom(left, top, right, bottom);
    }

    static void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    /**
     * Nothing to clear: the transition alpha above is the framework's own, apart from the view's
     * alpha.
     */
    static void clearNonTransitionAlpha(View view) {
    }
}
