/*
 * Registration request body: mobile number, password, SMS verification code and a platform string,
 * with Lombok-generated accessors.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class RegisterReq extends BaseReq {

    @ApiModelProperty(name = "mobile", value = "手机号", required = true)
    private String mobile;

    @ApiModelProperty(name = "password", value = "密码", required = true)
    private String password;

    @ApiModelProperty(name = "smsCode", value = "短信验证码", required = true)
    private String smsCode;

    /**
     * Platform is a free-form string; this class does not define which values are accepted.
     */
    @ApiModelProperty(name = "platform", value = "平台", required = true)
    private String platform;

}
