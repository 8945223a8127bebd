/*
 * Binds City items into rows of the item_address_text layout for BaseListAdapter. Each
 * CityViewHolder looks up its title and check icon once when created and keeps the item view's
 * context for color lookups. bind shows the city name and marks a checked city with a visible icon
 * and blue text, while an unchecked one gets a hidden icon and black text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norronex.walker.R;
import com.norronex.walker.bean.City;

public class CityAdapter extends BaseListAdapter<City> {

    @Override
    protected ViewHolder<City> createViewHolder(View view, int viewType) {
        return new CityViewHolder(view);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_address_text;
    }

    private static final class CityViewHolder extends ViewHolder<City> {

        private TextView title;
        private ImageView checkbox;
        private Context context;

        CityViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            title = (TextView) itemView.findViewById(R.id.itemTvTitle);
            checkbox = (ImageView) itemView.findViewById(R.id.checkbox);
        }

        @Override
        protected void bind(int position, City city) {
            title.setText(city.cityName);
            // Both branches set visibility and color, so nothing from a previously bound city
            // carries over.
            if (city.isChecked) {
                checkbox.setVisibility(View.VISIBLE);
                title.setTextColor(ContextCompat.getColor(context, R.color.color_blue));
            } else {
                checkbox.setVisibility(View.GONE);
                title.setTextColor(ContextCompat.getColor(context, R.color.color_black));
            }
        }
    }
}
