package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 关注兴趣点
 */
@ApiModel
@Data
public class FollowPoiReq extends BaseReq{

    /**
     * 兴趣点id
     */
    @ApiModelProperty(name = "poiId", value = "兴趣点的id",required = true)
    private Integer poiId;
}
