/*
 * Summarises withdrawal data: coin balance, total funds, the current coin exchange rate as text,
 * an Alipay binding flag and authorization info.
 */
package cn.zz.facade.resp;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class AllWithdrawMoneyResp implements Serializable {

    /** 帐户金币 */
    private BigDecimal coin;

    /** 帐户总资金 */
    private BigDecimal totalMoney;

    /** 当前金币兑换比例 */
    private String exchangeRate;

    /** 是否绑定了支付宝 */
    private boolean alipayBind;

    /** 授权信息 */
    private String authInfo;
}
