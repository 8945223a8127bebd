/*
 * Abstract base for objects that build a Path between two points; neither constructor stores
 * anything.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

public abstract class PathProvider {
    public PathProvider(Context context, AttributeSet attrs) {
    }

    public PathProvider() {
    }

    public abstract Path createPath(float x1, float y1, float x2, float y2);
}
