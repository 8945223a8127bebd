package unnamed;

import android.view.ViewGroup;

/**
 * Stand-in for androidx.transition's package-private ViewGroupUtilsApi18: suppresses or re-enables
 * a group's layout through the framework's ViewGroup.suppressLayout.
 */
final class ViewGroupUtilsApi18 {
    private ViewGroupUtilsApi18() {
    }

    static void setSuppressLayout(ViewGroup group, boolean suppress) {
        group.suppressLayout(suppress);
    }
}
