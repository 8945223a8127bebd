/*
 * Request for third-party login carrying a WeChat openid string; Lombok @Data generates the
 * accessors.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 用第三方登录的请求
 *
 */
@Data
@ApiModel
public class ThirdLoginReq extends BaseReq {

	@ApiModelProperty(name = "openid", value = "微信的openid", required = true)
	private String openid;
	
}
