/* Minimal type for the unidentified library fragment SdkInitializer (an UNCLEAR row): keeps the application
 * context the SDK is set up with. */
package unnamed;

import android.content.Context;

final class ContextSetup {
    private static Context context;

    private ContextSetup() {
    }

    static void setup(Context c) {
        context = c == null ? null : c.getApplicationContext();
    }
}
