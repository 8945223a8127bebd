/*
 * Request that binds an Alipay account from its authorization result, with the same three values
 * AuthResult reads; userId is the Alipay user id string, not an app user id.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 绑定支付宝（授权结果）
 */
@ApiModel
@Data
public class AlipayBindReq extends BaseReq {

    @ApiModelProperty(name = "alipayOpenId", value = "支付宝openId", required = true)
    private String alipayOpenId;

    @ApiModelProperty(name = "authCode", value = "授权码", required = true)
    private String authCode;

    @ApiModelProperty(name = "userId", value = "支付宝用户id", required = true)
    private String userId;
}
