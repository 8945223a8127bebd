package unnamed;

import android.view.ViewGroup;

/**
 * Stand-in for androidx.transition's package-private ViewGroupOverlayApi14 (an overlay for API
 * levels below 18). This app needs API 21 or higher, where the framework overlay exists, so the
 * stand-in hands out that one.
 */
final class LegacyGroupOverlayFactory {
    private LegacyGroupOverlayFactory() {
    }

    static GroupOverlay create(ViewGroup group) {
        return new GroupOverlayImpl(group);
    }
}
