package unnamed;

import android.graphics.PointF;
import android.view.View;

/**
 * Stand-in for androidx.transition's private ChangeBounds.ViewBounds as PointFProperty uses it: a
 * view whose bounds move to a new top-left point, keeping their size.
 */
final class PointFHolder {
    private PointFHolder() {
    }

    static final class Holder {
        private final View view;

        Holder(View view) {
            this.view = view;
        }

        /**
         * Moves the view at once, whereas ViewBounds waits until the bottom-right point is also
         * set.
         */
        void setPoint(PointF point) {
            int left = Math.round(point.x);
            int top = Math.round(point.y);
            view.layout(left, top, left + view.getWidth(), top + view.getHeight());
        }
    }
}
