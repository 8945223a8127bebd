/*
 * Registers and unregisters receivers on the application context; each getInstance call wraps it
 * in a new helper.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Registers the app's receivers on the application context, so that they hear the broadcasts the
 * system sends to the app (the download manager's DOWNLOAD_COMPLETE).
 */
public class LocalBroadcastHelper {

    private final Context context;

    private LocalBroadcastHelper(Context context) {
        // The application context outlives any activity, so registrations are not tied to one
        // screen.
        this.context = context.getApplicationContext();
    }

    public static LocalBroadcastHelper getInstance(Context context) {
        return new LocalBroadcastHelper(context);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From Android 13 a runtime registration must state whether it is exported. This branch
        // passes RECEIVER_EXPORTED, and older versions use the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * A receiver that is not registered is ignored.
     */
    public void unregisterReceiver(BroadcastReceiver receiver) {
        // Uses the same application context as registerReceiver, since a receiver must be
        // unregistered from the context it was registered on.
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
        }
    }
}
