package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

/**
 * Stand-in for androidx.transition's package-private ViewGroupOverlayApi18: the framework's own
 * overlay of the group.
 */
class GroupOverlayImpl implements GroupOverlay {
    private final ViewGroupOverlay viewGroupOverlay;

    GroupOverlayImpl(ViewGroup group) {
        viewGroupOverlay = group.getOverlay();
    }

    @Override
    public void add(Drawable drawable) {
        viewGroupOverlay.add(drawable);
    }

    @Override
    public void remove(Drawable drawable) {
        viewGroupOverlay.remove(drawable);
    }

    @Override
    public void add(View view) {
        viewGroupOverlay.add(view);
    }

    @Override
    public void remove(View view) {
        viewGroupOverlay.remove(view);
    }
}
