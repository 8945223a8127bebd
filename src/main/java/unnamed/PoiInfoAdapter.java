/*
 * Binds Baidu PoiInfo results with PoiAdapter's bindRow, so the rows match, and never shows a
 * tick. It also adapts an ItemClickListener to the base adapter's click callback.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.search.core.PoiInfo;
import com.norronex.walker.R;

/**
 * The map picker's list of Baidu places (PoiAdapter holds PoiItems): name and address per row.
 */
public class PoiInfoAdapter extends BaseRecyclerAdapter<PoiInfo> {

    public void setItemClickListener(ItemClickListener<PoiInfo> listener) {
        // The method reference wraps the listener in the base adapter's own listener type, so its
        // onItemClick must accept the same view, item and position arguments.
        setOnItemClickListener(listener::onItemClick);
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_poi;
    }

    @Override
    protected BaseViewHolder<PoiInfo> onCreateViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new BaseViewHolder<PoiInfo>(itemView) {
            @Override
            protected void bind(PoiInfo poi) {
                PoiAdapter.bindRow(itemView, poi.getName(), poi.getAddress(), false);
            }
        };
    }
}
