package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * A screen's loading dialog as an ApiView: showToast shows it with the given text, hideLoading
 * hides it.
 */
public class BaseDialogView extends DialogHolder implements ApiView {

    private final String tag;

    public BaseDialogView(Activity activity) {
        this(activity, activity.getClass().getSimpleName());
    }

    public BaseDialogView(Activity activity, String tag) {
        super(activity);
        this.tag = tag;
    }

    @Override
    public void showToast(String message) {
        this.message = message;
        showDialog();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void hideLoading() {
        dismiss();
    }
}
