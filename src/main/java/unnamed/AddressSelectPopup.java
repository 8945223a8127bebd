/*
 * Shows a province, city and district picker in a popup that is full width and 250 dp tall, with
 * one list page per level inside a pager whose swiping is turned off. Picking a province or a city
 * marks it checked and titles its tab. It then requests the next level through ApiFactory, and a
 * handler object that is given this popup takes the response. Picking a district dismisses the
 * popup. Any dismissal, including the close button, reports the picks to the SelectionCallback,
 * with null for any level not chosen.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.zz.facade.req.GetCityReq;
import cn.zz.facade.req.GetCountryReq;

import com.google.android.material.tabs.TabLayout;
import com.norronex.walker.R;
import com.norronex.walker.bean.City;
import com.norronex.walker.bean.Country;
import com.norronex.walker.bean.Province;
import com.norronex.walker.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectPopup extends BasePopupWindow {


    /**
     * These are positions in the matching adapter. -1 means the level has not been picked, and
     * onDismissed turns that into null.
     */
    int selectedProvinceIndex = -1;
    int selectedCityIndex = -1;
    int selectedCountryIndex = -1;

    private List<ListView> pageViews;

    ListPagerAdapter tabAdapter;

    ProvinceAdapter provinceAdapter;

    CityAdapter cityAdapter;

    CountryAdapter countryAdapter;

    CustomViewPager viewPager;

    private SelectionCallback callback;

    public AddressSelectPopup(BaseActivity activity, SelectionCallback callback) {
        super(activity);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(Dimens.dpToPx(250));

        this.callback = callback;
    }


    /**
     * The pages are added in the order 0, 1, 2, which must match the tab indexes passed to
     * setTitle. Each adapter field is assigned after its listener is set, which works because the
     * lambdas read it only when an item is clicked.
     */
    private void setupListViews() {

        // 省listview
        ListView provinceLV = new ListView(getHostActivity());
        provinceLV.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        provinceLV.setDivider(null);
        provinceLV.setOnItemClickListener((parent, view, position, id)->{
            viewPager.setScroll(false);
            selectedProvinceIndex = position;

            // Every item's isChecked is cleared before the tapped one is checked, so only one row
            // shows as selected.
            for (int i = 0; i < provinceAdapter.getCount(); i++) {
                ((Province)provinceAdapter.getItem(i)).isChecked = false;
            }
            tabAdapter.setTitle(0,((Province)provinceAdapter.getItem(position)).provinceName);
            ((Province)provinceAdapter.getItem(position)).isChecked = true;
            provinceAdapter.notifyDataSetChanged();

            GetCityReq iBasicReq = new GetCityReq();
            iBasicReq.setProvinceCode(((Province)provinceAdapter.getItem(position)).provinceCode);
            RxUtils.subscribe2(getHostActivity().tag, ApiFactory.getApi().getCity(iBasicReq), new CityResponseHandler(this));
        });

        provinceAdapter = new ProvinceAdapter();
        provinceLV.setAdapter(provinceAdapter);
        pageViews.add(provinceLV);

        // 市 listview
        ListView cityLV = new ListView(getHostActivity());
        cityLV.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cityLV.setDivider(null);
        cityLV.setOnItemClickListener((parent, view, position, id)->{
            selectedCityIndex = position;

            for (int i = 0; i < cityAdapter.getCount(); i++) {
                ((City)cityAdapter.getItem(i)).isChecked = false;
            }
            tabAdapter.setTitle(1,((City)cityAdapter.getItem(position)).cityName);
            ((City)cityAdapter.getItem(position)).isChecked = true;
            cityAdapter.notifyDataSetChanged();

            GetCountryReq iBasicReq = new GetCountryReq();
            iBasicReq.setCityCode(((City)cityAdapter.getItem(position)).cityCode);
            RxUtils.subscribe2(getHostActivity().tag, ApiFactory.getApi().getCountry(iBasicReq), new CountrySelectCallback(this));
        });


        cityAdapter = new CityAdapter();
        cityLV.setAdapter(cityAdapter);
        pageViews.add(cityLV);

        // 区 listview
        ListView areaLV = new ListView(getHostActivity());
        areaLV.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        areaLV.setDivider(null);
        areaLV.setOnItemClickListener((parent, view, position, id)->{
            selectedCountryIndex = position;

            for (int i = 0; i < countryAdapter.getCount(); i++) {
                ((Country)countryAdapter.getItem(i)).isChecked = false;
            }
            tabAdapter.setTitle(2,((Country)countryAdapter.getItem(position)).countryName);
            ((Country)countryAdapter.getItem(position)).isChecked = true;
            countryAdapter.notifyDataSetChanged();

            // 结束
            dismiss();
        });

        countryAdapter = new CountryAdapter();
        areaLV.setAdapter(countryAdapter);
        pageViews.add(areaLV);

    }

    @Override
    protected void onDismissed() {
        super.onDismissed();

        // Each index is checked against the adapter's current count, so an index past the loaded
        // list gives null instead of throwing. For example, selectedCityIndex 5 with 3 cities
        // loaded gives null.
        Province province = provinceAdapter != null && selectedProvinceIndex != -1 && selectedProvinceIndex < provinceAdapter.getCount() ? provinceAdapter.getItem(selectedProvinceIndex) : null;
        City city = cityAdapter != null && selectedCityIndex != -1 && selectedCityIndex < cityAdapter.getCount() ? cityAdapter.getItem(selectedCityIndex) : null;
        Country area = provinceAdapter !=null && selectedCountryIndex !=-1 && selectedCountryIndex < countryAdapter.getCount() ? countryAdapter.getItem(selectedCountryIndex) : null;

        callback.onSelected(province, city, area);
    }

    @Override
    protected void initView(View view) {
        // pageViews must exist before setupListViews fills it, and the pager adapter is built only
        // after all three pages are in it.
        pageViews = new ArrayList<>();

        this.viewPager = view.findViewById(R.id.address_viewPager);
        TabLayout tabLayout =  view.findViewById(R.id.address_tl);

        // 关闭按钮
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());

        setupListViews();

        tabAdapter = new ListPagerAdapter(pageViews);
        viewPager.setAdapter(tabAdapter);

        tabLayout.setupWithViewPager(viewPager, true);

        // Swiping is off from the start, before any province has loaded. The province list is
        // requested next, tagged with the host activity's tag.
        viewPager.setScroll(false);

        // 请求省数据
        RxUtils.subscribe2(getHostActivity().tag, ApiFactory.getApi().getProvince(), new ProvinceListCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_view_address_sel;
    }

    /**
     * Receives the picks when the popup closes. Any argument may be null.
     */
    public interface SelectionCallback {
        void onSelected(Province province, City city, Country country);
    }
}
