/* Stand-in for the dialog helper of the Tencent QQ open SDK (the SDK is served by no registry), under the name the
 * QQ dialog fragments (CancelDispatcher, DismissClickListener) give it: a builder of one dialog, whose buttons
 * act on that dialog. */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class DialogHelper {
    private DialogHelper() {
    }

    static class DialogBuilder {
        abstract class DialogButtonBase implements View.OnClickListener {
            protected final Dialog dialog;

            DialogButtonBase(Dialog dialog) {
                this.dialog = dialog;
            }
        }
    }
}
