/*
 * Stand-in for the runnable of Umeng common's UMCrashManager (whose fragment is CrashReporter): reports one
 * crash, the first, by handing its stack trace to Umeng's internal data protocol as the crash event.
 */
package unnamed;

import android.content.Context;

import com.umeng.commonsdk.framework.UMWorkDispatch;

class CrashReportTask implements Runnable {

    /** Event id of a crash report in Umeng's internal dispatch. */
    private static final int CRASH_EVENT = 32786;

    private final Context context;
    private final Throwable error;

    CrashReportTask(Context context, Throwable error) {
        this.context = context;
        this.error = error;
    }

    @Override
    public void run() {
        try {
            synchronized (CrashReporter.lock) {
                if (context == null || error == null || CrashReporter.crashReported) {
                    return;
                }
                CrashReporter.crashReported = true;
            }
            String stack = LogUtil.stackTraceToString(error);
            UMWorkDispatch.sendEvent(context, CRASH_EVENT, AppDatabaseManager.getInstance(context).getHelper(), stack);
        } catch (Throwable ignored) {
        }
    }
}
