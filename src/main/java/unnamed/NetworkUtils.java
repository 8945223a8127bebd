package unnamed;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Networking-related utilities.
 */
public final class NetworkUtils {

    /**
     * Data saver is disabled.
     */
    public static final int RESTRICT_BACKGROUND_STATUS_DISABLED = 1;
    /**
     * Data saver is enabled, but the app is whitelisted.
     */
    public static final int RESTRICT_BACKGROUND_STATUS_WHITELISTED = 2;
    /**
     * Data saver is enabled.
     */
    public static final int RESTRICT_BACKGROUND_STATUS_ENABLED = 3;

    private NetworkUtils() {
    }

    /**
     * Returns the current {@link NetworkInfo} for the network type of the info carried in the
     * intent, or null if the intent carries none.
     */
    @androidx.annotation.Nullable
    @androidx.annotation.RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    public static NetworkInfo getNetworkInfoFromIntent(
            @androidx.annotation.NonNull ConnectivityManager connectivityManager, @androidx.annotation.NonNull Intent intent) {
        // The extra only supplies the network type. The current state is then queried from the
        // manager, which may return null.
        NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
        if (networkInfo != null) {
            networkInfo = connectivityManager.getNetworkInfo(networkInfo.getType());
        }
        return networkInfo;
    }

    /**
     * Returns whether the active network is metered. See
     * {@link ConnectivityManager#isActiveNetworkMetered()}.
     */
    @androidx.annotation.RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    public static boolean isMeteredNetwork(@androidx.annotation.NonNull ConnectivityManager connectivityManager) {
        // From Jelly Bean on, the platform decides whether the active network is metered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return connectivityManager.isActiveNetworkMetered();
        }
        NetworkInfo active = connectivityManager.getActiveNetworkInfo();
        // Having no active network counts as metered.
        if (active == null) {
            return true;
        }
        // On older releases the type decides: mobile variants and WiMAX are metered, while Wi-Fi,
        // Bluetooth and Ethernet are not.
        switch (active.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_MMS:
            case ConnectivityManager.TYPE_MOBILE_SUPL:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
            case ConnectivityManager.TYPE_WIMAX:
                return true;
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_BLUETOOTH:
            case ConnectivityManager.TYPE_ETHERNET:
                return false;
            // Any other type counts as metered.
            default:
                return true;
        }
    }

    /**
     * Returns the restrict background status, indicating whether the data saver is enabled, disabled,
     * or there's a whitelisted exception.
     *
     * @return RESTRICT_BACKGROUND_STATUS_DISABLED, RESTRICT_BACKGROUND_STATUS_WHITELISTED or
     * RESTRICT_BACKGROUND_STATUS_ENABLED; before Android N always RESTRICT_BACKGROUND_STATUS_ENABLED.
     */
    public static int getRestrictBackgroundStatus(@androidx.annotation.NonNull ConnectivityManager connectivityManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return connectivityManager.getRestrictBackgroundStatus();
        }
        // The platform call exists only from N on. Older releases report ENABLED, so callers treat
        // them as restricted.
        return RESTRICT_BACKGROUND_STATUS_ENABLED;
    }

    /**
     * Source-retention marker limited to the library group prefix. It is not kept in class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    @androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public @interface LibraryPrefixScope {
    }
}
