/*
 * Forwards every LogSink message to Android's warning-level log.
 */
package unnamed;

import android.util.Log;

public class AndroidLogger implements LogSink {

    @Override
    public void log(String tag, String msg) {
        Log.w(tag, msg);
    }
}
