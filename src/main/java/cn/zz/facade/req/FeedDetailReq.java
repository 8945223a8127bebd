package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @describe feed详情
 */
@Data
@ApiModel
public class FeedDetailReq extends BaseReq {

    /**
     * feed id
     */
    @ApiModelProperty(name = "feedId", value = "feed的id", required = true)
    private Integer feedId;

    /**
     * 页数
     */
    @ApiModelProperty(name = "pageNum", value = "页数", required = true)
    private Integer pageNum;

    /**
     * 每页记录数
     */
    @ApiModelProperty(name = "pageSize", value = "每页记录数", required = true)
    private Integer pageSize;

}
