/*
 * Static wrappers that forward each call to Umeng's UMEnvelopeBuild, passing the context and
 * arguments through unchanged and returning its result. None adds its own logic, so behavior on
 * null or failing input is whatever UMEnvelopeBuild does.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;
import com.umeng.commonsdk.framework.UMEnvelopeBuild;
import com.umeng.commonsdk.framework.UMLogDataProtocol;

public class ServiceHelper {

    public static boolean hasFeature(final Context context, final UMLogDataProtocol.UMBusinessType storageType) {
        return UMEnvelopeBuild.isReadyBuild(context, storageType);
    }

    public static long getCacheSize(Context context) {
        return UMEnvelopeBuild.maxDataSpace(context);
    }

    /**
     * The two objects are handed to buildEnvelopeWithExtHeader in the given order.
     */
    public static JSONObject mergeJson(Context context, JSONObject light, JSONObject intensity) {
        return UMEnvelopeBuild.buildEnvelopeWithExtHeader(context, light, intensity);
    }

    public static String resolveString(Context context, String light, String intensity) {
        return UMEnvelopeBuild.imprintProperty(context, light, intensity);
    }

    public static long getTimestamp(final Context context) {
        return UMEnvelopeBuild.getLastInstantBuildTime(context);
    }
}
