/*
 * Shows a list of strings, one row each: every view type gets the item_text layout, and each bind
 * writes the row's string into tv_item_text.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norronex.walker.R;

/**
 * One text row per house status label.
 */
public class StatusAdapter extends BaseRecyclerAdapter<String> {

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_text;
    }

    @Override
    protected BaseViewHolder<String> onCreateViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new BaseViewHolder<String>(itemView) {
            // The text view is looked up again on every bind; the holder caches nothing.
            @Override
            protected void bind(String label) {
                ((TextView) itemView.findViewById(R.id.tv_item_text)).setText(label);
            }
        };
    }
}
