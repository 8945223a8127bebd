/*
 * One rule line: an id and its display text.
 */
package com.norronex.walker.bean;

import lombok.Data;

/**
 * 分享提现规则: one line of the share-to-earn rules.
 */
@Data
public class ShareBean {
    private Integer id;
    private String content;
}
