package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Every method forwards its arguments unchanged to the NetUtils method of the same name, so null
 * and failure handling are whatever NetUtils does.
 */
public class ServiceHelper {

    public static boolean hasFeature(final Context context, final StorageLocation.StorageType storageType) {
        return NetUtils.hasFeature(context, storageType);
    }

    public static long getCacheSize(Context context) {
        return NetUtils.getCacheSize(context);
    }

    public static JSONObject mergeJson(Context context, JSONObject light, JSONObject intensity) {
        return NetUtils.mergeJson(context, light, intensity);
    }

    public static String resolveString(Context context, String light, String intensity) {
        return NetUtils.resolveString(context, light, intensity);
    }

    public static long getTimestamp(final Context context) {
        return NetUtils.getTimestamp(context);
    }
}
