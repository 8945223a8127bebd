/*
 * A single entry point that passes the context to ContextSetup.setup.
 */
package unnamed;

import android.content.Context;

public class SdkInitializer {

    public static void init(Context context) {
        ContextSetup.setup(context);
    }
}
