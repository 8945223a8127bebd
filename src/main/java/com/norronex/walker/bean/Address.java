/*
 * Holds one postal address plus receiver and phone, read and written through plain accessors. The
 * province, city and country getters turn null or empty into "", so callers can concatenate them
 * without getting "null". The code, address, mobile and receiver getters return the raw field,
 * which may be null.
 */
package com.norronex.walker.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * 地址数据
 */
public class Address {

    /**
     * There is only the default constructor, so every field starts null until its setter runs.
     */
    private String address;
    private String city;
    private String cityCode;
    private String country;
    private String countryCode;
    private String mobile;
    private String province;
    private String provinceCode;
    private String receiver;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either case yields
        // "".
        if (TextUtils.isEmpty(city)) return "";
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCountry() {
        if (TextUtils.isEmpty(country)) return "";
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        if (TextUtils.isEmpty(province)) return "";
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    @NonNull
    @Override
    public String toString() {
        // toString prints the raw fields, so an unset city shows as null here even though getCity
        // would return "".
        return "Address{" +
                "mobile='" + mobile + '\'' +
                ", receiver='" + receiver + '\'' +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", province='" + province + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", country='" + country + '\'' +
                ", countryCode='" + countryCode + '\'' +
                '}';
    }
}
