/*
 * On a successful answer, puts the province list into the popup's provinceAdapter, replacing what
 * it held; nothing else in the popup is touched.
 */
package unnamed;

import com.norronex.walker.bean.Province;

import java.util.List;

/**
 * Fills the popup's first page with the provinces.
 */
class ProvinceListCallback extends ItemViewHolder<List<Province>> {
    final AddressSelectPopup selectPopup;

    ProvinceListCallback(AddressSelectPopup selectPopup) {
        this.selectPopup = selectPopup;
    }

    @Override
    public void onSuccess(List<Province> provinces) {
        selectPopup.provinceAdapter.setData(provinces);
    }
}
