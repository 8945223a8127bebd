package unnamed;

import android.os.Build;
import android.view.ViewGroup;

/**
 * Helpers for the overlay and the layout suppression of a {@link ViewGroup},
 * choosing the implementation by API level.
 */
class ViewGroupHelper {

    private ViewGroupHelper() {
    }

    /**
     * Returns a {@link GroupOverlay} for the given group.
     * Before API 18 a legacy overlay is used.
     */
    static GroupOverlay create(@androidx.annotation.NonNull ViewGroup group) {
        if (Build.VERSION.SDK_INT >= 18) {
            // On API 18 and above, each call creates a new GroupOverlayImpl. Nothing is cached
            // here.
            return new GroupOverlayImpl(group);
        } else {
            return LegacyGroupOverlayFactory.create(group);
        }
    }

    /**
     * Suppresses or re-enables layout of the given group.
     * @param group The ViewGroup to have layout suppressed
     * @param suppress true to suppress layout on this view or false to re-enable layout.
     */
    static void setSuppressLayout(@androidx.annotation.NonNull ViewGroup group, boolean suppress) {
        // Both branches receive the same arguments. Only the helper chosen by API level differs.
        if (Build.VERSION.SDK_INT >= 18) {
            ViewGroupUtilsApi18.setSuppressLayout(group, suppress);
        } else {
            ViewGroupUtilsApi14.setSuppressLayout(group, suppress);
        }
    }

}
