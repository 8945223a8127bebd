/*
 * Copies a loaded Address into the address-editing activity. onSuccess writes the province, city
 * and country codes and names into the activity's province, city and country objects, then fills
 * the region label and the address, phone and receiver fields.
 */
package com.norronex.walker.activity;

import com.norronex.walker.bean.Address;

import unnamed.ItemViewHolder;

/**
 * 描述：地址数据填充
 * <p>
 */
class AddressFillCallback extends ItemViewHolder<Address> {
    final MyAddressActivity activity;

    AddressFillCallback(MyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Address address) {
        activity.province.provinceName = address.getProvince();
        activity.province.provinceCode = address.getProvinceCode();

        activity.city.cityCode = address.getCityCode();
        activity.city.provinceCode = address.getProvinceCode();
        activity.city.cityName = address.getCity();

        activity.country.cityCode = address.getCityCode();
        activity.country.countryName = address.getCountry();
        activity.country.countryCode = address.getCountryCode();

        // The names are joined with no separator. The Address getters turn null or empty names
        // into "", so a missing part drops out instead of printing "null".
        String addressString = activity.province.provinceName + activity.city.cityName + activity.country.countryName;

        activity.tvCity.setText(addressString);
        activity.etAddress.setText(address.getAddress());
        activity.etPhone.setText(address.getMobile());
        activity.etName.setText(address.getReceiver());
    }
}
