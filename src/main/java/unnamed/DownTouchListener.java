/*
 * Hides the soft keyboard for the touched view on each touch-down. It returns false, so the view
 * still handles the event as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class DownTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInput(v);
        }
        return false;
    }
}
