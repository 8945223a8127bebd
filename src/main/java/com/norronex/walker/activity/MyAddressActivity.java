/*
 * Address form where the user enters a delivery name, phone number, region and street address and
 * saves them to the server. initOther loads any saved address into the form through
 * AddressFillCallback. The region popup copies its choice into three holder objects that live as
 * long as the activity. submitAddress checks the visible fields, then builds the request from the
 * text boxes and the region codes and names in those holders.
 */
package com.norronex.walker.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.zz.facade.req.SetReceiveAddressReq;

import com.norronex.walker.R;
import com.norronex.walker.bean.City;
import com.norronex.walker.bean.Country;
import com.norronex.walker.bean.Province;

import unnamed.AddressSelectPopup;
import unnamed.ApiFactory;
import unnamed.BaseActivity;
import unnamed.KeyboardUtils;
import unnamed.RxUtils;
import unnamed.ToastHelper;

/**
 * 收货地址
 */

public class MyAddressActivity extends BaseActivity implements View.OnClickListener {
    EditText etName;
    EditText etPhone;
    EditText etAddress;
    TextView tvCity;

    /**
     * These are final and filled by field copies, not replaced, so any code holding them sees the
     * latest selection.
     */
    final Province province = new Province();
    final City city = new City();
    final Country country = new Country();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void initListener() {
        findViewById(R.id.aty_address_tv_save).setOnClickListener(this);
        // tvCity is used here, so initView must have run before initListener or this would throw a
        // null pointer exception.
        tvCity.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        etName = findViewById(R.id.aty_address_et_name);
        etPhone = findViewById(R.id.aty_address_et_phone);
        tvCity = findViewById(R.id.aty_address_tv_city);
        etAddress = findViewById(R.id.aty_address_et_address);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("收货地址");
    }

    @Override
    public void onClick(View view) {
        final int vid = view.getId();
        switch (vid) {
            case R.id.aty_address_tv_save:
                submitAddress();
                break;
            case R.id.aty_address_tv_city:
                // The keyboard is hidden first so it does not cover the popup at the bottom of the
                // screen.
                KeyboardUtils.hideSoftInputForActivity(this);
                AddressSelectPopup popup = new AddressSelectPopup(this, new AddressSelectPopup.SelectionCallback() {
                    @Override
                    public void onSelected(Province province, City city, Country country) {
                        // A partial selection is ignored, which leaves the holders and the label
                        // as they were.
                        if (province != null && city != null && country != null) {
                            MyAddressActivity.this.province.provinceCode = province.provinceCode;
                            MyAddressActivity.this.province.provinceName = province.provinceName;
                            MyAddressActivity.this.city.cityName = city.cityName;
                            MyAddressActivity.this.city.cityCode = city.cityCode;
                            MyAddressActivity.this.country.countryName = country.countryName;
                            MyAddressActivity.this.country.countryCode = country.countryCode;

                            // The label is built from the three names with single spaces between
                            // them. Submit only checks that this label is not empty, not the
                            // holders.
                            String address = MyAddressActivity.this.province.provinceName + " " + MyAddressActivity.this.city.cityName + " " +
                                    MyAddressActivity.this.country.countryName;
                            tvCity.setText(address);
                        }
                    }
                });
                popup.showAtBottom(view);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initOther() {
        // The saved address is fetched once the screen is set up. AddressFillCallback gets the
        // activity so it can fill the fields.
        RxUtils.subscribe(requestTag, ApiFactory.getInstance().getReceiveAddress(),
                new AddressFillCallback(this));
    }

    private void submitAddress() {
        final Editable name = etName.getText();
        final Editable phone = etPhone.getText();
        final CharSequence city = tvCity.getText();
        final Editable address = etAddress.getText();
        // The emptiness check runs on the raw text before trimming.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(city) || TextUtils.isEmpty(address)) {
            ToastHelper.getInstance().showToast("请补全收获地址信息!");
            return;
        }
        // Focus is cleared so that the editing cursor and the keyboard link end before the request
        // is sent.
        etAddress.clearFocus();
        etName.clearFocus();
        etPhone.clearFocus();

        final SetReceiveAddressReq req = new SetReceiveAddressReq();
        // Region values come from the holders, not from tvCity's text, so the request carries
        // whatever the popup or the fill callback last stored.
        req.setCity(this.city.cityName);
        req.setAddress(address.toString().trim());
        req.setReceiver(name.toString().trim());
        req.setCityCode(this.city.cityCode);
        req.setCountry(this.country.countryName);
        req.setCountryCode(this.country.countryCode);
        req.setProvince(this.province.provinceName);
        req.setProvinceCode(this.province.provinceCode);
        req.setMobilePhone(phone.toString().trim());
        RxUtils.subscribe(requestTag, ApiFactory.getInstance().setReceiveAddress(req),
                new SaveResultCallback(this));
    }
}
