/*
 * Request carrying a push alias and the platform it belongs to, both plain strings with accessors
 * generated by Lombok @Data.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 设置推送信息
 *
 */
@Data
@ApiModel
public class SetPushInfoReq extends BaseReq {

	@ApiModelProperty(name = "pushAlias", value = "推送别名", required = true)
	private String pushAlias;
	
	@ApiModelProperty(name = "platform", value = "平台", required = true)
	private String platform;
	
}
