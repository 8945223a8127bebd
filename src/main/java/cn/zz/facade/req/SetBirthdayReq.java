/*
 * Request object holding one birthday as a string, unparsed here; Lombok @Data generates the
 * accessors.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 设置出生日期的请求
 *
 */
@Data
@ApiModel
public class SetBirthdayReq extends BaseReq {

	@ApiModelProperty(name = "birthday", value = "出生日期", required = true)
	private String birthday;
	
}
