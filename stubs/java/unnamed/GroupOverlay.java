package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stand-in for androidx.transition's package-private ViewGroupOverlayImpl: the overlay of a view
 * group, drawn above its children.
 */
interface GroupOverlay {
    void add(Drawable drawable);

    void remove(Drawable drawable);

    void add(View view);

    void remove(View view);
}
