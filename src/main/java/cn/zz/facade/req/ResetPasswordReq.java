/*
 * Password reset request: the phone number, the new password and the SMS verification code travel
 * together in one body.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class ResetPasswordReq extends BaseReq {

    /**
     * The property is named mobilePhone here, not mobile as in the login and registration
     * requests.
     */
    @ApiModelProperty(name = "mobilePhone", value = "手机号", required = true)
    private String mobilePhone;

    @ApiModelProperty(name = "password", value = "密码", required = true)
    private String password;

    @ApiModelProperty(name = "smsCode", value = "短信验证码", required = true)
    private String smsCode;

}
