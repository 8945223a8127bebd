/*
 * A Property adapter that lets an animator write a PointF into a PointFHolder.Holder. set passes
 * the value to setPoint.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;

final class PointFProperty extends Property<PointFHolder.Holder, PointF> {
    PointFProperty(Class clazz, String name) {
        super(clazz, name);
    }

    @Override
    public void set(PointFHolder.Holder object, PointF value) {
        object.setPoint(value);
    }

    @Override
    public PointF get(PointFHolder.Holder object) {
        return null;
    }
}
