package unnamed;

import android.graphics.PointF;
import android.util.Property;
import android.view.View;

/**
 *   Moves a view's frame so that its top-left corner is at the given point,
 *   keeping the view's width and height.
 */
final class PointFPositionProperty extends Property<View, PointF> {

  PointFPositionProperty(Class type, String name) {
    super(type, name);
  }

  @Override
  public void set(View object, PointF value) {
    // Rounds to whole pixels, e.g. (10.5, 3.4) gives left 11 and top 3.
    int newLeft = Math.round(value.x);
    int newTop = Math.round(value.y);
    ViewUtils.setLeftTopRightBottom(object, newLeft, newTop, newLeft + object.getWidth(),
        newTop + object.getHeight());
  }

  @Override
  public PointF get(View object) {
    // Always returns null; only setting the position is supported.
    return null;
  }
}
