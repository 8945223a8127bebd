/*
 * Request object holding one nickname string; Lombok @Data generates the getters and setters.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 设置昵称的请求
 *
 */
@Data
@ApiModel
public class SetNickNameReq extends BaseReq {

	@ApiModelProperty(name = "nickName", value = "昵称", required = true)
	private String nickName;
	
}
