/*
 * Row click callback; item is the adapter's element at position.
 */
package unnamed;

import android.view.View;

/**
 * Row click of a BaseRecyclerAdapter: the row view, its item and its position.
 */
public interface OnItemClickListener<T> {
    void onItemClick(View view, T item, int position);
}
