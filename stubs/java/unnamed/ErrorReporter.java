/* Minimal type for the unidentified library fragment DialogShower (an UNCLEAR row): where a failure to show the
 * loading dialog is reported, the log. */
package unnamed;

import android.util.Log;

final class ErrorReporter {
    private ErrorReporter() {
    }

    static void report(Throwable e) {
        Log.e("ErrorReporter", "", e);
    }
}
