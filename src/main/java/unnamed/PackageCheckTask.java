/*
 * Background check that sends a fixed event, together with the app database helper, through
 * UMWorkDispatch. It does so only when the channel equals the package name and the internal
 * business feature is present.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import com.umeng.commonsdk.framework.UMLogDataProtocol;
import com.umeng.commonsdk.framework.UMWorkDispatch;
import com.umeng.commonsdk.utils.UMUtils;

final class PackageCheckTask implements Runnable {
    final Context context;

    PackageCheckTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // Every Throwable from the checks or the dispatch is caught and dropped, so running this
        // task never propagates an error.
        try {
            String channel = UMUtils.getChannel(this.context);
            String packageName = this.context.getPackageName();
            if (!TextUtils.isEmpty(channel) && !TextUtils.isEmpty(packageName) && channel.equals(packageName) && ServiceHelper.hasFeature(this.context, UMLogDataProtocol.UMBusinessType.U_INTERNAL)) {
                UMWorkDispatch.sendEvent(this.context, 32777, AppDatabaseManager.getInstance(this.context).getHelper(), null);
            }
        } catch (Throwable th) {
        }
    }
}
