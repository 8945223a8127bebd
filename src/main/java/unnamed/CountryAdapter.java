package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norronex.walker.R;
import com.norronex.walker.bean.Country;

public class CountryAdapter extends BaseListAdapter<Country> {

    @Override
    protected ViewHolder<Country> createViewHolder(View view, int viewType) {
        return new CountryViewHolder(view);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_address_text;
    }

    /**
     * Holder for one country row, drawn like a city row: blue with a tick while checked.
     */
    private static final class CountryViewHolder extends ViewHolder<Country> {

        private TextView title;
        private ImageView checkbox;
        private Context context;

        CountryViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            title = (TextView) itemView.findViewById(R.id.itemTvTitle);
            checkbox = (ImageView) itemView.findViewById(R.id.checkbox);
        }

        @Override
        protected void bind(int position, Country country) {
            title.setText(country.countryName);
            if (country.isChecked) {
                checkbox.setVisibility(View.VISIBLE);
                title.setTextColor(ContextCompat.getColor(context, R.color.color_blue));
            } else {
                checkbox.setVisibility(View.GONE);
                title.setTextColor(ContextCompat.getColor(context, R.color.color_black));
            }
        }
    }
}
