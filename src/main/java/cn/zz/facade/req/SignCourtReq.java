/*
 * Request carrying the caller's longitude and latitude for a court sign-in; Lombok @Data generates
 * accessors.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 签到球场的请求
 *
 */
@Data
@ApiModel
public class SignCourtReq extends BaseReq {
	
	/**
	 * Coordinates are kept as text and are not parsed to numbers in this class.
	 */
	@ApiModelProperty(name = "longitude", value = "经度", required = true)
	private String longitude;
	
	@ApiModelProperty(name = "latitude", value = "纬度", required = true)
	private String latitude;
	
}
