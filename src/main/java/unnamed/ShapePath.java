package unnamed;

public class ShapePath implements Cloneable {

    /**
     * Adds a line to shape edge.
     * @deprecated Use {@link #addCurve}
     */
    @Deprecated
    public void lineTo(float x, float y, com.google.android.material.shape.ShapePath pathConsumer) {
        // x goes in as the start angle and half of x as the sweep, so x = 10 gives a sweep of 5.
        addCurve(x, x / 2.0F, y, pathConsumer);
    }

    @Override
    public ShapePath clone() {
        // This class implements Cloneable, so Object.clone makes a field-by-field copy.
        try {
            return (ShapePath) super.clone();
        } catch (CloneNotSupportedException e) {
            // This should never thrown.
            throw new AssertionError(e);
        }
    }

    public void addCurve(float startAngle, float arcSweep, float radius,
                         com.google.android.material.shape.ShapePath pathConsumer) {
        pathConsumer.lineTo(startAngle, 0.0F);
    }
}
