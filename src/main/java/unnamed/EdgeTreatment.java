/*
 * Draws a shape edge into a Material ShapePath as one straight line from the current point to
 * (length, 0). Subclasses can override the four-argument getEdgePath to draw a different edge.
 */
package unnamed;

import com.google.android.material.shape.ShapePath;

public class EdgeTreatment implements Cloneable {

    /**
     * Adds the edge's path to shapePath.
     * @deprecated Use {@link #getEdgePath(float, float, float, ShapePath)}
     */
    @Deprecated
    public void getEdgePath(float length, float interpolation, ShapePath shapePath) {
        // The center of the edge is half of its length, so length = 10 gives a center of 5.
        getEdgePath(length, length / 2.0F, interpolation, shapePath);
    }

    @Override
    public EdgeTreatment clone() {
        // This class implements Cloneable, so Object.clone makes a field-by-field copy.
        try {
            return (EdgeTreatment) super.clone();
        } catch (CloneNotSupportedException e) {
            // This should never thrown.
            throw new AssertionError(e);
        }
    }

    /**
     * Center and interpolation are not used here; the edge is the same straight segment whatever
     * their values.
     */
    public void getEdgePath(float length, float center, float interpolation,
                            ShapePath shapePath) {
        shapePath.lineTo(length, 0.0F);
    }
}
