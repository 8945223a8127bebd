/* Minimal type for the unidentified library fragment ListenerAdapter (an UNCLEAR row): the item event listener
 * it adapts to a click listener. */
package unnamed;

import android.view.View;

public interface OnItemEventListener<R> {
    boolean onEvent(R item, ItemHolder holder);

    interface ItemHolder {
        View getView();
    }
}
