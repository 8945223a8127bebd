/*
 * Withdrawal record: channel, amount held as a BigDecimal so it stays exact, creation time and a
 * status string.
 */
package com.norronex.walker.bean;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 提现记录: one withdrawal, as cn.zz.facade.resp.WithdrawResp.
 */
@Data
public class WithDrawBean {
    private String channel;
    private BigDecimal amount;
    private Date createTime;
    private String status;
}
