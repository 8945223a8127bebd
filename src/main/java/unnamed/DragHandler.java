/*
 * Turns long presses and primary-button mouse drags on one view into calls to a single drag-start
 * callback, and records where the pointer went down. attach installs listener objects built around
 * this handler on the view, and detach clears both listeners. onTouch keeps the down point and a
 * dragging flag up to date, onLongClick asks the callback directly, and fillDownPoint exposes the
 * recorded point.
 */
package unnamed;

import android.graphics.Point;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;

public class DragHandler {
    private final View view;
    private final DragCallback callback;
    private final View.OnLongClickListener longClickListener = new OnLongClickListener(this);
    private final View.OnTouchListener touchListener = new OnTouchListener(this);

    private int downX;
    private int downY;
    /**
     * Set only by a successful mouse drag start and cleared on UP or CANCEL, so the move path
     * calls onDragStart at most once per gesture.
     */
    private boolean dragging;

    public DragHandler(View view, DragCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    public void attach() {
        view.setOnLongClickListener(longClickListener);
        view.setOnTouchListener(touchListener);
    }

    public void detach() {
        view.setOnLongClickListener(null);
        view.setOnTouchListener(null);
    }

    public boolean onTouch(View v, MotionEvent event) {
        // The coordinates are truncated to ints, so movement within the same pixel does not count.
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A mouse drag with the primary button starts a drag once the pointer moves
                if (MotionEventCompat.isFromSource(event, InputDevice.SOURCE_MOUSE)) {
                    if ((event.getButtonState() & MotionEvent.BUTTON_PRIMARY) != 0) {
                        // Example: with a down point of (10,10), a move to (10,10) is ignored, but
                        // a move to (11,10) resets the down point to (11,10) so fillDownPoint
                        // reports where the drag began.
                        if (!dragging && (downX != x || downY != y)) {
                            downX = x;
                            downY = y;
                            // The callback's answer becomes the flag, so a refused start is
                            // retried on the next move.
                            return dragging = callback.onDragStart(v, this);
                        }
                    }
                }
                break;
        }
        return false;
    }

    /**
     * This path updates neither the flag nor the down point, so fillDownPoint gives the
     * ACTION_DOWN position.
     */
    public boolean onLongClick(View v) {
        return callback.onDragStart(v, this);
    }

    public void fillDownPoint(Point out) {
        out.set(downX, downY);
    }

    public interface DragCallback {
        boolean onDragStart(View view, DragHandler helper);
    }
}
