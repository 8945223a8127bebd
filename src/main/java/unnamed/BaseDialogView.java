package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A screen's loading dialog (a spinner and a line of text) as an ApiView: showToast shows it with
 * the given text, hideLoading (or dismiss) hides it.
 */
public class BaseDialogView implements ApiView {

    private final Activity activity;

    private final String tag;

    private Dialog dialog;

    private TextView text;

    public BaseDialogView(Activity activity) {
        this(activity, activity.getClass().getSimpleName());
    }

    public BaseDialogView(Activity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void showToast(String message) {
        if (dialog == null) {
            LinearLayout layout = new LinearLayout(activity);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            int padding = Dimens.dpToPx(16);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(activity));
            text = new TextView(activity);
            text.setPadding(padding, 0, 0, 0);
            layout.addView(text);
            dialog = new Dialog(activity);
            dialog.setContentView(layout);
        }
        text.setText(message);
        if (!dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void dismiss() {
        hideLoading();
    }
}
