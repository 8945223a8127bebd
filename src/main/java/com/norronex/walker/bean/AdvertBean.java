/*
 * Carries one advert as an image string, a resolution string and a target URL. Each field is set
 * and read with no checks.
 */
package com.norronex.walker.bean;

import androidx.annotation.NonNull;

/**
 * 广告实体类
 */

public class AdvertBean {

    /**
     * 广告图
     */
    private String img;
    /**
     * 图宽高
     */
    private String resolution;
    /**
     * 跳转链接
     */
    private String url;

    public String getImg() {
        return img;
    }

    /**
     * The resolution stays a single string; nothing here splits it into width and height.
     */
    public String getResolution() {
        return resolution;
    }

    public String getUrl() {
        return url;
    }


    public void setImg(String img) {
        this.img = img;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    @NonNull
    @Override
    public String toString() {
        return "AdvertBean{" +
                "img='" + img + '\'' +
                ", resolution='" + resolution + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
