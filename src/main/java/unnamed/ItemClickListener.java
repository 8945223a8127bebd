/*
 * Callback for one list row click, with its view, item and position.
 */
package unnamed;

import android.view.View;

/**
 * Row click: the row view, its item and its position.
 */
public interface ItemClickListener<T> {
    void onItemClick(View view, T item, int position);
}
