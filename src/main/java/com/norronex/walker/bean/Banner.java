/*
 * Banner page data: an image URL, a description text, and an order value kept as a string.
 */
package com.norronex.walker.bean;

import lombok.Data;

/**
 * 轮播图实体类: one page of a banner, its image and the texts shown over it.
 */
@Data
public class Banner {
    private String imgUrl;
    private String desc;
    private String order;
}
