package unnamed;

import com.norronex.walker.bean.City;

import java.util.List;

/**
 * Shows the cities of the picked province on the popup's second page.
 */
class CityResponseHandler extends ItemViewHolder<List<City>> {
    final AddressSelectPopup selectPopup;

    CityResponseHandler(AddressSelectPopup selectPopup) {
        this.selectPopup = selectPopup;
    }

    @Override
    public void onSuccess(List<City> cities) {
        selectPopup.viewPager.setScroll(true);
        selectPopup.tabAdapter.setTabTitle(1, "请选择");
        selectPopup.selectedCityIndex = -1;
        selectPopup.cityAdapter.setData(cities);
        selectPopup.viewPager.setCurrentItem(1);
    }
}
