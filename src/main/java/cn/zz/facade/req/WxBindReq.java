/*
 * Carries the data for linking a WeChat identity to a mobile and password login, together with the
 * WeChat openid, avatar and nickname.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class WxBindReq extends BaseReq {
    @ApiModelProperty(name = "mobile", required = true, value = "手机号")
    private String mobile;

    @ApiModelProperty(name = "password", required = true, value = "密码")
    private String password;

    /**
     * Platform and SMS code are the only fields the Swagger docs leave optional, so callers may
     * omit them.
     */
    @ApiModelProperty(name = "platform", value = "平台")
    private String platform;

    @ApiModelProperty(name = "smsCode", value = "验证码")
    private String smsCode;

    @ApiModelProperty(name = "openid", required = true, value = "微信的openid")
    private String openid;

    @ApiModelProperty(name = "wxHeadImg", required = true, value = "微信的头像")
    private String wxHeadImg;

    @ApiModelProperty(name = "wxNickName", required = true, value = "微信的昵称")
    private String wxNickName;
}
