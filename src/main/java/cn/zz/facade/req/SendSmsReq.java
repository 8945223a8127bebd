/*
 * Requests an SMS to a mobile number, and the type string chooses which kind of message is sent.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class SendSmsReq extends BaseReq {


    @ApiModelProperty(name = "mobile", value = "手机号", required = true)
    private String mobile;

    /**
     * By the documented example, "0" means a registration SMS and "1" a password-reset SMS.
     */
    @ApiModelProperty(name = "type", value = "短信类型", required = true, example = "0 注册短信  1 重置密码短信")
    private String type;

}
