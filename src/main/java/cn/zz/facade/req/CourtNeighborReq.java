package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @describe 小区邻居
 */
@Data
@ApiModel
public class CourtNeighborReq extends BaseReq {

    /**
     * 小区邻居的用户id
     */
    @ApiModelProperty(name = "neighborUserId", value = "小区邻居用户id", required = true)
    private Integer neighborUserId;
}
