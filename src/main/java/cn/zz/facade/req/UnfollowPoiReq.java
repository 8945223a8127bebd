/*
 * Request identifying by Integer id the point of interest to unfollow; Lombok @Data generates
 * accessors.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 取消关注兴趣点的请求
 *
 */
@Data
@ApiModel
public class UnfollowPoiReq extends BaseReq {

	@ApiModelProperty(name = "poiId", value = "兴趣点的id", required = true)
	private Integer poiId;
	
}
