package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the anonymous touch listener of androidx.core's DragStartHelper: hands each touch
 * event to its DragHandler.
 */
class OnTouchListener implements View.OnTouchListener {
    private final DragHandler handler;

    OnTouchListener(DragHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return handler.onTouch(v, event);
    }
}
