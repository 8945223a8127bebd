/*
 * Property that sets a view's right and bottom edges to the rounded x and y of a point, keeping
 * left and top; get returns null.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;
import android.view.View;

final class ViewPositionProperty extends Property<View, PointF> {

    ViewPositionProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public void set(View view, PointF value) {
        ViewUtils.setLeftTopRightBottom(view, view.getLeft(), view.getTop(),
            Math.round(value.x), Math.round(value.y));
    }

    @Override
    public PointF get(View object) {
        return null;
    }
}
