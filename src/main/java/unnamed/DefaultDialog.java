/*
 * Builds and shows a rounded dialog from a caller-supplied content layout, with an optional bottom
 * row of OK and Cancel buttons. A Builder collects the layout and its initializer, the button
 * texts and listeners, the corner radius and the color. The constructor hands the Builder straight
 * to setupDialog, so every setting must be made before construction. createAndShow fills a stock
 * title/message layout, then constructs and shows the dialog in one step, and showDialog wraps it
 * for a single positive callback. show and dismiss share the dialog field: dismiss clears it,
 * after which show does nothing and a new instance is needed.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatDialog;

import com.norronex.walker.R;

import java.util.Arrays;

@SuppressWarnings("unused")
public class DefaultDialog {
    /**
     * Set once by setupDialog and cleared by dismiss; while it is null, show and dismiss both do
     * nothing.
     */
    private Dialog dialog;
    private Context context;

    public DefaultDialog(Context context, Builder builder) {
        this.context = context;
        setupDialog(builder);
    }

    /**
     * 显示默认Dialog，并设置确定按钮的文字和回调
     *
     * @param activity        activity
     * @param positiveText    positiveText
     * @param title           title
     * @param content         content
     * @param positiveListener positiveListener
     */
    public static void showDialog(Activity activity,
                                  String positiveText,
                                  String title,
                                  String content,
                                  ButtonListener positiveListener) {
        // Only the positive button is configured here. The Cancel button still appears with its
        // default label because showButtons defaults to true, and pressing it only dismisses.
        Builder builder = new Builder()
                .setPositiveButton(positiveText, positiveListener);
        createAndShow(activity, title, content, builder);
    }

    public void show() {
        // Guards against showing twice. If the user closed the dialog with the back key, the field
        // is still set and this can show it again; after dismiss() it is null and nothing happens.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 默认Dialog. dialog_default_view
     *
     * @param activity         activity
     * @param title            title
     * @param content          content
     * @param builder          builder
     * @return DefaultDialog
     */
    public static DefaultDialog createAndShow(Activity activity,
                                              String title,
                                              String content,
                                              Builder builder) {
        // Replaces any layout and initializer already on the builder. The initializer runs during
        // construction: it sets the title and hides the message view when content is null.
        builder.setLayout(R.layout.dialog_default_view, (view, layoutId) -> {
            TextView tvTitle = view.findViewById(R.id.dialog_default_tv_title);
            tvTitle.setText(title);
            TextView tvContent = view.findViewById(R.id.dialog_default_tv_message);
            if (content == null) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(content);
            }
        });
        DefaultDialog dlg = new DefaultDialog(activity, builder);
        dlg.show();
        return dlg;
    }

    /**
     * Covers getDefaultDisplay and getMetrics, which are deprecated on newer API levels.
     */
    @SuppressWarnings("deprecation")
    private void setupDialog(Builder builder) {
        dialog = new AppCompatDialog(context);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout container = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(params);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        // -1 is the Builder's default, so constructing without calling setLayout fails here before
        // anything is inflated.
        if (builder.layoutRes == -1) {
            throw new RuntimeException("dlgLayout must not be null");
        }
        View viewBase = View.inflate(context, builder.layoutRes, null);

        if (builder.viewInitializer != null) {
            // Runs on the freshly inflated view before it is attached or shown, so the initializer
            // finds children by id on this view itself.
            builder.viewInitializer.onInit(viewBase, builder.layoutRes);
        }

        if (builder.dismissListener != null) {
            dialog.setOnDismissListener(builder.dismissListener);
        }
        container.addView(viewBase);

        // dialog_base must contain btn_ok and btn_cancel. Both buttons share the one click
        // listener, which tells them apart by view id.
        if (builder.showButtons) {
            View view = View.inflate(context, R.layout.dialog_base, null);
            TextView tvOK = view.findViewById(R.id.btn_ok);
            // Listeners receive viewBase, the inflated content, so a caller can read input fields
            // from it as well as from the clicked button.
            View.OnClickListener listener = v -> {
                int vId = v.getId();
                if (vId == R.id.btn_cancel) {
                    if (builder.negativeListener != null) {
                        builder.negativeListener.onClick(viewBase, v);
                    }
                    // Cancel always dismisses after its callback, whereas OK dismisses only when
                    // dismissOnPositive is true.
                    dismiss();
                } else if (vId == R.id.btn_ok) {
                    if (builder.positiveListener != null) {
                        builder.positiveListener.onClick(viewBase, v);
                    }
                    if (builder.dismissOnPositive) {
                        dismiss();
                    }
                }
            };
            tvOK.setOnClickListener(listener);
            tvOK.setText(builder.positiveText);
            TextView tvCancel = view.findViewById(R.id.btn_cancel);
            tvCancel.setText(builder.negativeText);
            tvCancel.setOnClickListener(listener);
            container.addView(view);
        }

        dialog.setContentView(container);
        // The back key closes the dialog, but touches outside it do not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window == null) {
            throw new RuntimeException("window is null");
        }
        WindowManager.LayoutParams attrs = window.getAttributes();

        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Three quarters of the display width in integer pixels, multiplied before dividing. For
        // example, 1080 px gives 3240 / 4 = 810 px.
        attrs.width = dm.widthPixels * 3 / 4;
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attrs);

        // RoundRectShape takes an x and a y radius for each of the four corners, so eight equal
        // values give uniform corners. The null inner rect makes the shape a solid fill.
        float[] outerRadius = new float[8];
        Arrays.fill(outerRadius, builder.cornerRadius);

        RoundRectShape roundRectShape = new RoundRectShape(outerRadius, null, null);
        ShapeDrawable backgroundDrawable = new ShapeDrawable(roundRectShape);
        backgroundDrawable.getPaint().setColor(builder.backgroundColor);
        backgroundDrawable.getPaint().setStyle(Paint.Style.FILL);
        // Replaces the window's default background with the rounded fill, so the corners follow
        // cornerRadius and the color follows backgroundColor.
        window.setBackgroundDrawable(backgroundDrawable);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Cleared so that later show() and dismiss() calls on this instance have no effect.
            dialog = null;
        }
    }

    /**
     * viewContent is the inflated content layout, and button is the clicked OK or Cancel view.
     */
    public interface ButtonListener {
        void onClick(View viewContent, View button);
    }

    /**
     * Called once per DefaultDialog construction, with the inflated view and the resource id it
     * came from.
     */
    public interface LayoutInitializer {
        void onInit(View dialogContentLayout, @LayoutRes int layoutId);
    }

    /**
     * Each setter returns this for chaining. The values are read only when a DefaultDialog is
     * constructed from this builder.
     */
    public static class Builder {
        /**
         * Default OK and Cancel labels, kept when a button setter receives null or empty text.
         */
        private String positiveText = "确定";
        private String negativeText = "取消";
        private boolean dismissOnPositive = true;
        private boolean showButtons = true;
        /**
         * -1 marks that no layout is set; setupDialog throws if it is still -1.
         */
        @LayoutRes
        private int layoutRes = -1;
        private LayoutInitializer viewInitializer;
        private DialogInterface.OnDismissListener dismissListener;
        /**
         * Converted from 10 dp by Dimens.dpToPx when the Builder is created. setCornerRadius takes
         * a raw pixel value that is used as-is.
         */
        private int cornerRadius = Dimens.dpToPx(10f);
        private int backgroundColor = Color.WHITE;
        private ButtonListener positiveListener;
        private ButtonListener negativeListener;

        public Builder setShowButtons(boolean showButtons) {
            this.showButtons = showButtons;
            return this;
        }

        public Builder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveText, ButtonListener listener) {
            // Null or empty text keeps the current label, but the listener is always replaced, so
            // passing null removes an earlier callback.
            if (!TextUtils.isEmpty(positiveText)) {
                this.positiveText = positiveText;
            }
            positiveListener = listener;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setNegativeButton(String negativeText, ButtonListener listener) {
            if (!TextUtils.isEmpty(negativeText)) {
                this.negativeText = negativeText;
            }
            negativeListener = listener;
            return this;
        }

        public Builder setDismissOnPositive(boolean dismissOnPositive) {
            this.dismissOnPositive = dismissOnPositive;
            return this;
        }

        public Builder setLayout(@LayoutRes int layoutRes, LayoutInitializer initializer) {
            this.layoutRes = layoutRes;
            this.viewInitializer = initializer;
            return this;
        }
    }

}
