package unnamed;

import android.graphics.Rect;

final class RectCallback implements BoundsHelper.BoundsAdapter<NodeInfo> {
    /**
     * Writes the node's bounds into rect in place; object must be non-null.
     */
    @Override
    public void apply(NodeInfo object, Rect rect) {
        object.getBounds(rect);
    }
}
