package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

/**
 * Stand-in for androidx.core's package-private PathInterpolatorApi14 (path interpolation below API
 * 21): the path from (0,0) to (1,1) is sampled into points, and the fraction x is mapped to the
 * path's y there.
 */
class LegacyPathInterpolator implements Interpolator {
    private static final float PRECISION = 0.002f;
    private final float[] x;
    private final float[] y;

    LegacyPathInterpolator(Path path) {
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        final float pathLength = pathMeasure.getLength();
        final int numPoints = (int) (pathLength / PRECISION) + 1;
        x = new float[numPoints];
        y = new float[numPoints];
        final float[] position = new float[2];
        for (int i = 0; i < numPoints; ++i) {
            final float distance = (i * pathLength) / (numPoints - 1);
            pathMeasure.getPosTan(distance, position, null);
            x[i] = position[0];
            y[i] = position[1];
        }
    }

    LegacyPathInterpolator(float controlX, float controlY) {
        this(createQuad(controlX, controlY));
    }

    LegacyPathInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        this(createCubic(controlX1, controlY1, controlX2, controlY2));
    }

    @Override
    public float getInterpolation(float t) {
        if (t <= 0.0f) {
            return 0.0f;
        } else if (t >= 1.0f) {
            return 1.0f;
        }
        int startIndex = 0;
        int endIndex = x.length - 1;
        while (endIndex - startIndex > 1) {
            int midIndex = (startIndex + endIndex) / 2;
            if (t < x[midIndex]) {
                endIndex = midIndex;
            } else {
                startIndex = midIndex;
            }
        }
        final float xRange = x[endIndex] - x[startIndex];
        if (xRange == 0) {
            return y[startIndex];
        }
        final float fraction = (t - x[startIndex]) / xRange;
        return y[startIndex] + fraction * (y[endIndex] - y[startIndex]);
    }

    private static Path createQuad(float controlX, float controlY) {
        final Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.quadTo(controlX, controlY, 1.0f, 1.0f);
        return path;
    }

    private static Path createCubic(float controlX1, float controlY1, float controlX2, float controlY2) {
        final Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.cubicTo(controlX1, controlY1, controlX2, controlY2, 1.0f, 1.0f);
        return path;
    }
}
