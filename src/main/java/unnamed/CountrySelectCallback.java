/*
 * Runs when the country list loads. It turns on paging, resets the third tab's title to the "请选择"
 * prompt and clears the country selection. It then fills the country list and moves to that third
 * page, index 2.
 */
package unnamed;

import com.norronex.walker.bean.Country;

import java.util.List;

class CountrySelectCallback extends ItemViewHolder<List<Country>> {
    CountrySelectCallback(AddressSelectPopup selectPopup) {
        this.selectPopup = selectPopup;
    }
    final AddressSelectPopup selectPopup;

    @Override
    public void onSuccess(List<Country> countries) {
        selectPopup.viewPager.setScroll(true);
        selectPopup.tabAdapter.setTabTitle(2, "请选择");
        // -1 marks that no country is selected yet.
        selectPopup.selectedCountryIndex = -1;
        selectPopup.countryAdapter.setData(countries);
        selectPopup.viewPager.setCurrentItem(2);
    }

}
