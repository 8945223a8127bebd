/*
 * Plain country record with a checked flag and its city code.
 */
package com.norronex.walker.bean;

/**
 * 国家信息
 */
public class Country {
    public boolean isChecked;
    public int id;
    public String countryCode;
    public String countryName;

    public String cityCode;
}
