/* Stand-in for the Umeng share SDK's switches (the SDK is served by no registry), under the name ShareHelper reads:
 * which parts of the share SDK this app uses. It signs in through the share SDK; it neither shares through it nor
 * shows its share board or jumps to other apps' share pages. */
package unnamed;

import android.os.Bundle;

final class FeatureFlags {
    private FeatureFlags() {
    }

    static Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("share", false);
        bundle.putBoolean("auth", true);
        bundle.putBoolean("isjump", false);
        return bundle;
    }

    /** Whether the share board is used. */
    static boolean isEnabled() {
        return false;
    }
}
