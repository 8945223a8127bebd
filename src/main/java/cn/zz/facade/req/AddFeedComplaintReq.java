/*
 * Request to complain about one feed item: the reason text and the feed's id, both marked required
 * in the API model.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 投诉一条动态
 */
@ApiModel
@Data
public class AddFeedComplaintReq extends BaseReq {

    @ApiModelProperty(name = "complaint", value = "投诉原因", required = true)
    private String complaint;

    @ApiModelProperty(name = "feedId", value = "feed的id", required = true)
    private Integer feedId;
}
