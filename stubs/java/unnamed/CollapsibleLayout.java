/* Minimal type for the unidentified library fragment HideViewsTask (an UNCLEAR row): the layout that holds the
 * views it hides and is laid out again afterwards. */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

class CollapsibleLayout extends FrameLayout {
    CollapsibleLayout(Context context) {
        super(context);
    }
}
