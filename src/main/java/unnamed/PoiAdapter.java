/*
 * PoiItem is a plain mutable holder filled by callers. setItems and addData both replace the whole
 * list through setData, and refresh and notifyDataChanged both redraw every row. Each row is bound
 * through the static bindRow, which PoiInfoAdapter shares so that both lists look alike.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norronex.walker.R;

import java.util.List;

/**
 * List of places, courts or plain choices: each row shows the item's name (or its text), its
 * address when it has one, and a tick while it is checked or selected.
 */
public class PoiAdapter extends BaseRecyclerAdapter<PoiAdapter.PoiItem> {

    /**
     * id, tag and value are carried for callers; this adapter never reads them.
     */
    public static class PoiItem {
        public String name;
        public String address;
        public String id;
        public String tag;
        public String text;
        public String value;
        public boolean checked;
        public boolean selected;
    }

    public void setItems(List<PoiItem> items) {
        setData(items);
    }

    /**
     * Shows the given list in place of the one shown: the location screen hands over each whole
     * list, its fixed entries included.
     */
    @Override
    public void addData(List<PoiItem> data) {
        setData(data);
    }

    /**
     * Callers change checked or selected on items in place and then call this to redraw, since
     * rows are not bound again otherwise.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_poi;
    }

    @Override
    protected BaseViewHolder<PoiItem> onCreateViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new BaseViewHolder<PoiItem>(itemView) {
            @Override
            protected void bind(PoiItem item) {
                bindRow(itemView, item.name != null ? item.name : item.text, item.address, item.checked || item.selected);
            }
        };
    }

    /**
     * Fills an item_poi row: the name, the address when there is one, and the tick.
     */
    static void bindRow(View itemView, String name, String address, boolean ticked) {
        ((TextView) itemView.findViewById(R.id.tv_poi_name)).setText(name);
        TextView addressText = itemView.findViewById(R.id.tv_poi_address);
        addressText.setText(address);
        // The address view is hidden when the address is null or empty, so a name-only row has no
        // blank line.
        addressText.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
        itemView.findViewById(R.id.tv_poi_check).setVisibility(ticked ? View.VISIBLE : View.GONE);
    }
}
