/*
 * Request naming one feed to share by its Integer id; Lombok @Data generates the accessors.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 分享feed的请求
 *
 */
@Data
@ApiModel
public class ShareFeedReq extends BaseReq {

	@ApiModelProperty(name = "feedId", value = "feed的id", required = true)
	private Integer feedId;

}
