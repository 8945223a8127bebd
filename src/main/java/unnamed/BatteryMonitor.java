/*
 * Keeps one process-wide instance that registers an internal receiver for battery-change
 * broadcasts on the application context and remembers whether it is registered. getInstance must
 * have been called with a non-null context before register or unregister, because both use the
 * static context set there. Failures in either call go to CrashReporter instead of being thrown.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 电量相关
 */
public class BatteryMonitor {
    static Context appContext;

    private static boolean registered;
    private BroadcastReceiver receiver = new BatteryReceiver(this);

    /**
     * If the receiver isn't registered, the platform throws here; the error is reported and
     * registered keeps its old value.
     */
    public synchronized void unregister() {
        try {
            appContext.unregisterReceiver(receiver);
            registered = false;
        } catch (Throwable e) {
            CrashReporter.reportCrash(appContext, e);
        }
    }

    public synchronized void register() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            appContext.registerReceiver(receiver, intentFilter);
            registered = true;
        } catch (Throwable e) {
            CrashReporter.reportCrash(appContext, e);
        }
    }

    private static class InstanceHolder {
        private final static BatteryMonitor INSTANCE = new BatteryMonitor();
    }

    /**
     * Only the first non-null context is kept, and later ones are ignored. The application context
     * is stored, so no activity is held.
     */
    public static BatteryMonitor getInstance(Context context) {
        if (appContext == null) {
            if (context != null) {
                appContext = context.getApplicationContext();
            }

        }
        return InstanceHolder.INSTANCE;
    }

    private BatteryMonitor() {

    }

    public synchronized boolean isRegistered() {
        return registered;
    }

    private static final String TAG = "BatteryUtils";
}
