/*
 * Calls the optional callback with the stored token when a dialog is cancelled, so a cancel is
 * handled the same way as a click on that token.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * A {@link DialogInterface.OnCancelListener} which will call a callback.
 */
class CancelDispatcher implements DialogInterface.OnCancelListener {
    final DialogHelper.DialogBuilder loader;
    final DialogCallback callback;
    final Object token;

    CancelDispatcher(DialogHelper.DialogBuilder loader, DialogCallback callback, Object token) {
        this.loader = loader;
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A null callback is allowed; cancelling then has no effect.
        if (callback != null) {
            callback.onClick(token);
        }
    }
}
