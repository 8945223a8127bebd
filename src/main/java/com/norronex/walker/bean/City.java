/*
 * Plain city record with a checked flag and its province code.
 */
package com.norronex.walker.bean;

/**
 * 城市信息
 * <p>
 */
public class City {
    public boolean isChecked;
    public int id;
    public String cityCode;
    public String cityName;
    public String provinceCode;
}
