/*
 * Starts a new thread running CrashReportTask for the given crash, unless crashReported is already
 * true, in which case it returns without doing anything.
 */
package unnamed;

import android.content.Context;

public class CrashReporter {

    static Object lock = new Object();
    static boolean crashReported;

    public static void reportCrash(Context context, Throwable e) {
        if (!crashReported) {
            LogUtil.infoFormatted("walle-crash", "report is " + crashReported);
        } else {
            return;
        }
        new Thread(new CrashReportTask(context, e)).start();
    }
}
