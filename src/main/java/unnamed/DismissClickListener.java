/*
 * Closes a dialog and then notifies an optional callback, handing it the tag captured at
 * construction; it is built through the enclosing DialogBuilder instance, which also receives the
 * dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class DismissClickListener extends DialogHelper.DialogBuilder.DialogButtonBase {

    final ClickCallback listener;
    final Object tag;
    final DialogHelper.DialogBuilder outer;

    DismissClickListener(DialogHelper.DialogBuilder outer, Dialog d, ClickCallback listener2, Object tag2) {
        outer.super(d);
        this.outer = outer;
        listener = listener2;
        tag = tag2;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the listener runs, so the callback sees it already
        // closed; a null or hidden dialog is skipped, but the listener still fires.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onClick(tag);
        }
    }
}
