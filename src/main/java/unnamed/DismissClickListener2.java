package unnamed;

import android.view.View;

/**
 * Dismisses the held dialog on any click of the view.
 */
class DismissClickListener2 implements View.OnClickListener {

    final ShareDialog dialog;

    DismissClickListener2(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
