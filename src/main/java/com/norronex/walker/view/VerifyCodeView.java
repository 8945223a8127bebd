/*
 * Builds a verification-code input from a layout holding one EditText and four TextView boxes.
 * Typing goes into the EditText, whose cursor is hidden, and a CodeTextWatcher copies each
 * character into its box and reports whether the code is complete. The watcher reads and writes
 * this class's package-private fields directly, so both classes must stay in the same package.
 */
package com.norronex.walker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norronex.walker.R;

/**
 * 验证码边框输入控件
 *
 */

public class VerifyCodeView extends RelativeLayout {

    /**
     * The constructor fills exactly four boxes, so a new length needs its boxes changed too.
     */
    static final int codeLength = 4;	// 验证码长度

    EditText editText;

    TextView[] codeViews;

    /**
     * Stays null until the first edit, so getEditContent returns null before any input.
     */
    String editContent;
    /**
     * Optional; while it is null the boxes still update, but no completeness callback is made.
     */
    InputCompleteListener inputCompleteListener;

    /**
     * 获取输入内容
     */
    public String getEditContent(){
        return editContent;
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener){
        this.inputCompleteListener = inputCompleteListener;
    }

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout into this RelativeLayout itself, so the findViewById lookups below
        // search the inflated children.
        View.inflate(context, R.layout.view_verify_code, this);

        editText = findViewById(R.id.edit_text_view);
        editText.setCursorVisible(false);
        // 绑定监听器
        bindTextWatcher();

        codeViews = new TextView[codeLength];
        codeViews[0] = findViewById(R.id.tv_0);
        codeViews[1] = findViewById(R.id.tv_1);
        codeViews[2] = findViewById(R.id.tv_2);
        codeViews[3] = findViewById(R.id.tv_3);

    }

    /**
     * 绑定监听器
     */
    private void bindTextWatcher() {
        editText.addTextChangedListener(new CodeTextWatcher(this));
    }

    public interface InputCompleteListener {
        /**
         * 当前输入字符数量不少于验证码长度时回调
         */
        public void onInputComplete();
        /**
         * Called after every edit that leaves fewer than codeLength characters, including deleting
         * down to empty.
         */
        public void onInputIncomplete();
    }

}
