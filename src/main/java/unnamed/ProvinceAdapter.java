/*
 * Adapter for Province rows in item_address_text. createViewHolder makes a ProvinceViewHolder that
 * finds its views once, and bind sets the name and, from isChecked, both the tick's visibility and
 * the text colour.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norronex.walker.R;
import com.norronex.walker.bean.Province;

public class ProvinceAdapter extends BaseListAdapter<Province> {

    @Override
    protected ViewHolder<Province> createViewHolder(View view, int viewType) {
        return new ProvinceViewHolder(view);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_address_text;
    }

    /**
     * Holder for one province row, drawn like a city row: blue with a tick while checked.
     */
    private static final class ProvinceViewHolder extends ViewHolder<Province> {

        private TextView title;
        private ImageView checkbox;
        private Context context;

        ProvinceViewHolder(View itemView) {
            super(itemView);
            // The context is kept only to resolve colours in bind.
            context = itemView.getContext();
            title = (TextView) itemView.findViewById(R.id.itemTvTitle);
            checkbox = (ImageView) itemView.findViewById(R.id.checkbox);
        }

        @Override
        protected void bind(int position, Province province) {
            title.setText(province.provinceName);
            // Both branches set visibility and colour, so a recycled row never keeps the look of
            // the province it showed before.
            if (province.isChecked) {
                checkbox.setVisibility(View.VISIBLE);
                title.setTextColor(ContextCompat.getColor(context, R.color.color_blue));
            } else {
                checkbox.setVisibility(View.GONE);
                title.setTextColor(ContextCompat.getColor(context, R.color.color_black));
            }
        }
    }
}
