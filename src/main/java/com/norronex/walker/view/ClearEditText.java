/*
 * EditText that shows the drawn word "清除" as its end compound drawable while it has focus and
 * text, and empties itself when a touch ends over that word. Every text or focus change re-runs
 * updateClearButton, which keeps the other three compound drawables and swaps only the end one.
 * Text changes are also passed on to one optional listener.
 */
package com.norronex.walker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with a "清除" button at its end while it has focus and text; tapping the button empties
 * the box. Text changes are reported to the listener set with setOnTextChangedListener.
 */
public class ClearEditText extends AppCompatEditText {

    public interface OnTextChangedListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    private OnTextChangedListener textChangedListener;
    private Drawable clearButton;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The word's height is 80% of the box's text size, so 40px text gives a 32px word.
        clearButton = new WordDrawable("清除", getTextSize() * 0.8f);
        updateClearButton();
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.textChangedListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the TextView constructor, before the fields of this class are set.
        if (clearButton != null) {
            updateClearButton();
        }
        if (textChangedListener != null) {
            textChangedListener.onTextChanged(text, start, lengthBefore, lengthAfter);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawables()[2];
        // Only ACTION_UP over the end strip clears the text. The strip is the button's width
        // counted in from the right padding, at any height; with width 500, padding 20 and a 60px
        // button, any x >= 420 is a hit.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            // Emptying the text calls onTextChanged, which hides the button again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawables();
        // isEmpty also treats null text as empty.
        boolean show = hasFocus() && !TextUtils.isEmpty(getText());
        // Only the end slot changes; setCompoundDrawables uses each drawable's own bounds, so
        // WordDrawable sets its size in its constructor.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearButton : null, drawables[3]);
    }

    /**
     * Draws a word in grey, used as the clear button.
     */
    private static final class WordDrawable extends Drawable {
        private final String word;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        WordDrawable(String word, float textSize) {
            this.word = word;
            paint.setColor(Color.GRAY);
            paint.setTextSize(textSize);
            // Both sizes round up, so a word measuring 64.2px gets a width of 65.
            setBounds(0, 0, (int) Math.ceil(paint.measureText(word)), (int) Math.ceil(textSize));
        }

        @Override
        public void draw(Canvas canvas) {
            // The baseline sits at the bottom minus the descent, so descenders stay inside the
            // bounds.
            canvas.drawText(word, getBounds().left, getBounds().bottom - paint.descent(), paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
