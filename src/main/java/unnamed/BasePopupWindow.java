/*
 * Base for bottom-anchored popups: a subclass supplies a layout id and sets up the inflated view,
 * and the constructor fixes size, focus, animation and a transparent background. showAtBottom
 * shows the popup only if it is not already showing and dims the host activity shortly after.
 * Dismissal restores full opacity through onDismissed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.norronex.walker.MyApp;
import com.norronex.walker.R;

public abstract class BasePopupWindow extends PopupWindow {
    private Context context;

    public BasePopupWindow(Context mContext) {
        context = mContext;
        View view = View.inflate(context, getLayoutId(), null);
        // initView runs inside this constructor, before subclass field initializers, so it may
        // only use the passed view and state from this class.
        initView(view);
        setContentView(view);
        // Integer math multiplies first: a 1080-pixel screen gives 1080 * 9 / 10 = 972.
        setWidth(MyApp.screenWidth * 9 / 10);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.popupWindow_from_bottom);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOnDismissListener(this::onDismissed);
    }

    protected void setWindowAlpha(float alpha) {
        // A context that is not an Activity has no window to dim, so the call does nothing.
        if (context instanceof Activity) {
            View v = ((Activity) context).getWindow().getDecorView();
            v.setAlpha(alpha);
        }
    }

    public Context getContext() {
        return context;
    }


    protected void onDismissed() {
        setWindowAlpha(1f);
    }

    public void showAtBottom(View parent) {
        if (!this.isShowing()) {
            showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // The dim is posted on the parent view and applied 100 ms after the popup is shown.
            parent.postDelayed(() -> setWindowAlpha(0.5f), 100);
        }
    }

    protected abstract void initView(View view);

    protected abstract int getLayoutId();

    public BaseActivity getHostActivity() {
        if (context instanceof BaseActivity) {
            return (BaseActivity) context;
        }
        return null;
    }
}
