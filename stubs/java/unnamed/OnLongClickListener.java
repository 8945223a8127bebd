package unnamed;

import android.view.View;

/**
 * Stand-in for the anonymous long-click listener of androidx.core's DragStartHelper: hands the
 * long click to its DragHandler.
 */
class OnLongClickListener implements View.OnLongClickListener {
    private final DragHandler handler;

    OnLongClickListener(DragHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onLongClick(View v) {
        return handler.onLongClick(v);
    }
}
