/*
 * Plain province record: id, code, name and a checked flag.
 */
package com.norronex.walker.bean;

/**
 * 省份信息
 */
public class Province {
    public boolean isChecked;
    public int id;
    public String provinceCode;
    public String provinceName;
}
