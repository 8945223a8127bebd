/*
 * Switches a chat input area between the soft keyboard and an emoji panel sized to the keyboard's
 * height. It is built with newInstance and configured through chained setters. Touch, click and
 * back handling all use the panel, edit text and content view fields. During a switch, the content
 * view is pinned at its current pixel height with weight 0, and its weight is set back to 1 after
 * a delay. The last positive keyboard height is kept in SharedPreferences for use when the
 * keyboard is not showing.
 */
package com.norronex.walker.emoji;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.emoji.widget.EmojiAppCompatEditText;

import com.norronex.walker.R;

/**
 * Describe: 表情键盘
 */
public class EmotionKeyboard {
    private static final String SOFT_INPUT_HEIGHT_KEY = "soft_input_height";

    private static final String PREFS_NAME = "EmotionKeyboard";

    private Window window;
    private InputMethodManager inputMethodManager;
    private SharedPreferences prefs;
    private View emojiPanel;
    /**
     * Full screen height in pixels from the caller; the keyboard and navigation bar heights are
     * found by subtracting from it.
     */
    private int screenHeight;

    private View contentView;//最外层布局，需要调整的布局

    private EmotionKeyboard() {
    }

    /**
     * 创建表情键盘实例
     */
    public static EmotionKeyboard newInstance(Window window, int screenHeight) {
        EmotionKeyboard emotionKeyboard = new EmotionKeyboard();
        emotionKeyboard.window = window;
        Context context = window.getContext();
        emotionKeyboard.screenHeight = screenHeight;
        emotionKeyboard.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        emotionKeyboard.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return emotionKeyboard;
    }

    /*点击返回键时先隐藏表情布局*/
    public boolean hideEmojiPanelIfShown() {
        // True means the panel was hidden; the keyboard is not brought up.
        if (emojiPanel.isShown()) {
            hideEmojiPanel(false);
            return true;
        }
        return false;
    }

    /*点击返回键时先隐藏键盘*/
    public boolean onBackPressed() {
        // The keyboard takes priority: one back press hides only the keyboard, and the panel
        // closes on a later press.
        if (isKeyboardVisible()) {
            hideKeyboard();
            return true;
        } else if (emojiPanel.isShown()) {
            emojiPanel.setVisibility(LinearLayout.GONE);
            if (toggleButton != null){
                toggleButton.setImageResource(R.mipmap.ic_emotion);
            }
            return true;
        }
        return false;
    }

    /**
     * 隐藏emojiPanel, 需要时弹出软键盘
     */
    private void hideEmojiPanel(boolean showSoftInput) {
        if (emojiPanel.isShown()) {
            emojiPanel.setVisibility(View.GONE);
            if (toggleButton != null){
                toggleButton.setImageResource(R.mipmap.ic_emotion);
            }
            if (showSoftInput) {
                // 弹出软件盘
                showKeyboard();
            }
        }
    }

    private void hideKeyboard() {
        // Uses the edit text's window token, so bindEditText must have run first.
        inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
    }

    /*判断键盘是否在显示*/
    private boolean isKeyboardVisible(){
        int height = measureKeyboardHeight();
        return height != 0;
    }

    /* 因为表情面板高度等于键盘高度,所以在把键盘面板隐藏之前需要把高度保存*/
    private int measureKeyboardHeight() {
        Rect r = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(r);
        // Screen 2340, visible bottom 1400 and navigation bar 130 give 810 px. With the keyboard
        // hidden, the bottom is near 2210 and the result is 0, which is not saved, so the last
        // real height survives.
        int usableHeight = screenHeight - r.bottom - getNavigationBarHeight();
        if (usableHeight > 0) {
            prefs.edit().putInt(SOFT_INPUT_HEIGHT_KEY, usableHeight).apply();
        }
        return usableHeight;
    }

    /**
     * 获得虚拟功能栏的高度
     */
    @TargetApi(17)
    public int getNavigationBarHeight() {

        // The difference between the caller's screen height and the display's reported height is
        // treated as the navigation bar, or 0 when the display is not smaller.
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;

        if (screenHeight > usableHeight) {
            return screenHeight - usableHeight;
        }
        return 0;
    }

    private ImageView toggleButton;
    public EmotionKeyboard setEmojiPanel(View emojiPanel) {
        this.emojiPanel = emojiPanel;
        return this;
    }


    private EditText inputEditText;


    public EmotionKeyboard setup() {
        // ADJUST_RESIZE shrinks the window for the keyboard, which is what moves the visible frame
        // that measureKeyboardHeight reads.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Needs inputEditText, so bindEditText must come before setup in the chain.
        hideKeyboard();
        return this;
    }


    @SuppressLint("ClickableViewAccessibility")
    public EmotionKeyboard bindEditText(EmojiAppCompatEditText editText){
        // Shares the same edit text with EmojiInputHelper so that emoji clicks insert into it.
        EmojiInputHelper.getInstance().setEditText(editText);
        inputEditText = editText;
        inputEditText.requestFocus();
        inputEditText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (emojiPanel.isShown()) {
                    // 固定住内容布局的高度
                    freezeContentHeight();
                    hideEmojiPanel(true);
                    // The weight returns after 200 ms here plus 200 ms inside
                    // restoreContentWeight, about 400 ms in total; the toggle button path waits
                    // only 200 ms.
                    inputEditText.postDelayed(this::restoreContentWeight, 200);
                }
            }
            // Returning false lets the edit text still handle the touch itself, for example to
            // place the cursor.
            return false;
        });
        return this;
    }

    public EmotionKeyboard setContentView(View contentView){
        this.contentView = contentView;
        return this;
    }
    private void freezeContentHeight() {
        // Casts to LinearLayout params, so the content view must sit in a LinearLayout. Pinning
        // the height and zeroing the weight stop it from stretching while the space below it
        // changes.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        lp.height = contentView.getHeight();
        lp.weight = 0f;
    }
    private void restoreContentWeight() {
        inputEditText.postDelayed(() -> {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            lp.weight = 1f;
        }, 200);
    }

    public EmotionKeyboard bindToggleButton(ImageView toggleButton){
        this.toggleButton = toggleButton;
        this.toggleButton.setOnClickListener(v -> {
            // There are three cases. An open panel gives way to the keyboard, and a visible
            // keyboard gives way to the panel. When neither is showing, the panel opens without
            // freezing the content height.
            if (emojiPanel.isShown()) {
                //固定住内容布局的高度,以防键盘高度变化
                freezeContentHeight();
                // 隐藏表情布局,显示键盘
                hideEmojiPanel(true);
                restoreContentWeight();
            } else if (isKeyboardVisible()) {
                //固定住内容布局的高度,以防键盘高度变化
                freezeContentHeight();
                // 隐藏键盘,显示表情布局
                showEmojiPanel();
                restoreContentWeight();

            }  else {
                showEmojiPanel();
            }
        });
        return this;
    }

    public int getSavedKeyboardHeight(){
        // Returns 787 when no positive height has ever been measured and saved.
        return prefs.getInt(SOFT_INPUT_HEIGHT_KEY, 787);
    }

    /**
     * 隐藏键盘布局,显示表情布局
     */
    private void showEmojiPanel() {
        // A zero measurement means the keyboard is already hidden, so the saved height is used
        // instead.
        int height = measureKeyboardHeight();
        if (height == 0){
            height = getSavedKeyboardHeight();
        }
        hideKeyboard();
        //设置表情面板高度
        ViewGroup.LayoutParams lp = emojiPanel.getLayoutParams();
        lp.height = height;
        // 显示表情布局
        emojiPanel.setVisibility(LinearLayout.VISIBLE);
        if (toggleButton != null){
            // The toggle shows the key icon while the panel is open and the emotion icon
            // otherwise.
            toggleButton.setImageResource(R.mipmap.ic_key);
        }
    }

    /**
     * 编辑框获取焦点并弹出软键盘
     */
    private void showKeyboard() {
        // 编辑框获取焦点
        inputEditText.requestFocus();
        // 弹出软键盘
        inputEditText.post(() -> inputMethodManager.showSoftInput(inputEditText, 0));
    }
}
