package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds one loading dialog (a spinner and a line of text) for a screen. A showing lasts at most
 * 15 seconds: DialogShower sends message 1 when it shows the dialog, and message 1 hides it.
 */
class DialogHolder {

    final Context context;

    boolean cancelable;

    LoadingDialog dialog;

    String message;

    final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        dismiss();
        return true;
    });

    DialogHolder(Context context) {
        this.context = context;
    }

    /**
     * Shows the dialog on the main thread.
     */
    void showDialog() {
        handler.post(new DialogShower(this));
    }

    /**
     * Drops a pending show and the timeout, and hides the dialog.
     */
    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    class LoadingDialog extends Dialog {

        private final TextView text;

        LoadingDialog(Context context) {
            super(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            int padding = Dimens.dpToPx(16);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(context));
            text = new TextView(context);
            text.setPadding(padding, 0, 0, 0);
            layout.addView(text);
            setContentView(layout);
        }

        @Override
        public void show() {
            text.setText(message);
            super.show();
        }
    }
}
