/*
 * Request object holding one occupation string; Lombok @Data generates getters, setters, equals
 * and hashCode.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 设置职业的请求
 *
 */
@Data
@ApiModel
public class SetOccupationReq extends BaseReq {

	@ApiModelProperty(name = "occupation", value = "职业", required = true)
	private String occupation;
	
}
