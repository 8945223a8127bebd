/*
 * Stand-in for the receiver inside Umeng common's BatteryUtils (whose fragment is BatteryMonitor): on the first
 * battery broadcast it records level, voltage, temperature, status and charger, hands that record to Umeng's
 * internal data protocol as the battery event, and unregisters itself.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.umeng.commonsdk.framework.UMWorkDispatch;

import org.json.JSONObject;

class BatteryReceiver extends BroadcastReceiver {

    /** Event id of a battery record in Umeng's internal dispatch. */
    private static final int BATTERY_EVENT = 32771;

    private final BatteryMonitor monitor;

    BatteryReceiver(BatteryMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (!Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                return;
            }
            JSONObject record = new JSONObject();
            record.put("le", intent.getIntExtra("level", 0));
            record.put("vol", intent.getIntExtra("voltage", 0));
            record.put("temp", intent.getIntExtra("temperature", 0));
            record.put("st", intent.getIntExtra("status", 0));
            record.put("ct", intent.getIntExtra("plugged", 0));
            record.put("ts", System.currentTimeMillis());
            LogUtil.infoFormatted("BatteryUtils", record.toString());
            UMWorkDispatch.sendEvent(BatteryMonitor.appContext, BATTERY_EVENT,
                    AppDatabaseManager.getInstance(BatteryMonitor.appContext).getHelper(), record.toString());
            monitor.unregister();
        } catch (Throwable e) {
            CrashReporter.reportCrash(BatteryMonitor.appContext, e);
        }
    }
}
