/* Stand-in for the Umeng share SDK's web dialog (its OAuth/share page dialog; the SDK is served by no registry),
 * under the name its handler and close button (ViewHideHandler, ShareDialogCloseListener) use: a dialog with a
 * loading view shown while the page loads. */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

class ShareDialog extends Dialog {
    View loadingView;

    ShareDialog(Context context) {
        super(context);
    }
}
