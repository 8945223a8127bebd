/*
 * Builds a new Handler on the main Looper for each call, so callers on any thread can post.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs code on the main thread after a delay.
 */
public class MainThread {

    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
