package unnamed;

import android.graphics.Rect;

/**
 * Stand-in for the two adapter interfaces of androidx.customview's package-private FocusStrategy,
 * which ListItemAccessor and RectCallback (ExploreByTouchHelper's adapters) implement: how to read
 * a collection of nodes and a node's bounds.
 */
final class FocusStrategy {
    private FocusStrategy() {
    }

    interface BoundsAdapter<T> {
        void obtainBounds(T data, Rect outBounds);
    }

    interface CollectionAdapter<T, V> {
        V get(T collection, int index);

        int size(T collection);
    }
}
