/*
 * Stand-in for Umeng common's UMInternalData, which the served common-9.4.4 jar holds only as the obfuscated
 * com.umeng.commonsdk.internal.b: the holder of the data protocol that Umeng's internal events (package check,
 * battery, crash) are dispatched to with UMWorkDispatch.sendEvent. It hands out that served protocol.
 */
package unnamed;

import android.content.Context;

import com.umeng.commonsdk.framework.UMLogDataProtocol;

final class AppDatabaseManager {

    private static AppDatabaseManager instance;
    private final Context context;

    private AppDatabaseManager(Context context) {
        this.context = context.getApplicationContext();
    }

    static synchronized AppDatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabaseManager(context);
        }
        return instance;
    }

    /** The protocol that takes the internal events. */
    UMLogDataProtocol getHelper() {
        return com.umeng.commonsdk.internal.b.a(context).a();
    }
}
