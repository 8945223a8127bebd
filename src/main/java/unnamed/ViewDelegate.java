/*
 * Package-private abstraction over a View: set background, size and padding; read enabled,
 * visibility, background and view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

interface ViewDelegate {
    void setBackground(Drawable drawable);

    void setSize(int width, int height);

    void setPadding(int left, int top, int right, int bottom);

    boolean isEnabled();

    boolean isVisible();

    View getView();

    Drawable getBackground();
}
