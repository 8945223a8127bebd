/*
 * Creates path-based Interpolators that work on every Android version; each overload maps to the
 * matching PathInterpolator constructor or to a LegacyPathInterpolator fallback.
 */
package unnamed;

import android.graphics.Path;
import android.os.Build;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InterpolatorCompat
{
  private InterpolatorCompat()
  {
  }
  
  // PathInterpolator is used from API 21 on, the fallback implementation below that
  public static Interpolator createPathInterpolator(Path path)
  {
    if (Build.VERSION.SDK_INT >= 21) {
      return new PathInterpolator(path);
    }
    return new LegacyPathInterpolator(path);
  }
  
  /**
   * One control point gives a quadratic Bezier curve from (0,0) to (1,1).
   */
  public static Interpolator createPathInterpolator(float controlX, float controlY)
  {
    if (Build.VERSION.SDK_INT >= 21) {
      return new PathInterpolator(controlX, controlY);
    }
    return new LegacyPathInterpolator(controlX, controlY);
  }
  
  /**
   * Two control points give a cubic Bezier curve from (0,0) to (1,1).
   */
  public static Interpolator createPathInterpolator(float controlX1, float controlY1, float controlX2, float controlY2)
  {
    if (Build.VERSION.SDK_INT >= 21) {
      return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
    }
    return new LegacyPathInterpolator(controlX1, controlY1, controlX2, controlY2);
  }
}
