/*
 * Base for list row holders: it keeps the row view, and subclasses fill that view in bind for each
 * position and item.
 */
package unnamed;

import android.view.View;

/**
 * Row holder of a BaseListAdapter list row, kept in the row view's tag.
 */
public abstract class ViewHolder<T> {
    protected final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    protected abstract void bind(int position, T item);
}
