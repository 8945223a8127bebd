/*
 * Request object holding one gender string, unconstrained here; Lombok @Data generates the
 * accessors.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 设置性别的请求
 *
 */
@Data
@ApiModel
public class SetGenderReq extends BaseReq {

	@ApiModelProperty(name = "gender", value = "性别", required = true)
	private String gender;
	
}
