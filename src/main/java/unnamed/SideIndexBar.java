/*
 * Vertical A-to-Z-plus-# index bar that splits its height into equal rows, one per letter, and
 * picks a row from the touch position. While a finger moves over the bar, each change of row
 * notifies the listener, updates the optional hint TextView and redraws the highlighted letter.
 * Lifting the finger or a cancel clears the highlight and hides the hint.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.norronex.walker.R;

public class SideIndexBar extends View {
    public static String[] letters = {"A", "B", "C", "D", "E", "F",
        "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
        "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * Index of the highlighted letter, or -1 when none is touched. onDraw uses it to choose the
     * colour and bold text.
     */
    private int selectedIndex = -1;
    private OnLetterChangedListener listener;
    private Paint paint = new Paint();
    private TextView hintView;

    public SideIndexBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideIndexBar(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int oldIndex = selectedIndex;
        OnLetterChangedListener listener = this.listener;
        // Maps the touch y to a row. With a height of 540 px and 27 letters, y = 100 gives 100 /
        // 540 * 27 = 5, which is F. Results outside the array are rejected by the range check
        // below.
        int selectedIndex = (int) (y / getHeight() * letters.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger, or a parent taking the gesture, clears the highlight and
                // hides the hint.
                this.selectedIndex = -1;
                invalidate();
                if (hintView != null) {
                    hintView.setVisibility(INVISIBLE);
                }
                break;
            default:
                // Only a change of row does anything, so moving within one letter's band does not
                // repeat the callback.
                if (oldIndex != selectedIndex) {
                    if (selectedIndex >= 0 && selectedIndex < letters.length) {
                        if (listener != null) {
                            listener.onLetterChanged(letters[selectedIndex]);
                        }
                        if (hintView != null) {
                            hintView.setText(letters[selectedIndex]);
                            hintView.setVisibility(VISIBLE);
                        }
                        this.selectedIndex = selectedIndex;
                        invalidate();
                    }
                }
                break;
        }
        // Returning true keeps the whole gesture on this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Row height uses integer division. At 540 px each row is 20 px, and each letter's
        // baseline sits at the bottom of its row.
        int singleHeight = height / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(getResources().getColor(R.color.color_black));
            paint.setAntiAlias(true);
            paint.setTextSize(Dimens.dpToPx(12));
            if (i == selectedIndex) {
                paint.setColor(getResources().getColor(R.color.color_main));
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2 - paint.measureText(letters[i]) / 2 - getPaddingRight();
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            // The reset clears the selected colour and bold flag so that they do not carry over to
            // the next letter.
            paint.reset();
        }

    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setTextView(TextView hintView) {
        this.hintView = hintView;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

}
