/*
 * Holds one ShareDialog from construction; set on any number of views, each click calls dismiss on
 * that same dialog.
 */
package unnamed;

import android.view.View;

/**
 * Dismisses the held dialog on any click of the view.
 */
class ShareDialogCloseListener implements View.OnClickListener {

    final ShareDialog dialog;

    ShareDialogCloseListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
