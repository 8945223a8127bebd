package unnamed;

import android.view.ViewGroup;

/**
 * Stand-in for androidx.transition's package-private ViewGroupUtilsApi14 (layout suppression below
 * API 18). This app needs API 21 or higher, so the stand-in uses the framework's
 * ViewGroup.suppressLayout as well.
 */
final class ViewGroupUtilsApi14 {
    private ViewGroupUtilsApi14() {
    }

    static void setSuppressLayout(ViewGroup group, boolean suppress) {
        group.suppressLayout(suppress);
    }
}
