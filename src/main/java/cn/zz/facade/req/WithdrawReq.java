/*
 * Carries a withdrawal request for an amount through a named channel; BigDecimal keeps the amount
 * an exact decimal instead of a binary fraction.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
@ApiModel
public class WithdrawReq extends BaseReq {
    @ApiModelProperty(name = "amount", required = true, value = "提现金额")
    private BigDecimal amount;

    @ApiModelProperty(name = "channel", required = true, value = "渠道")
    private String channel;
}
