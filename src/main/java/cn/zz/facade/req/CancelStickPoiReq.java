package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @describe 取消置顶poi
 */
@Data
@ApiModel
public class CancelStickPoiReq extends BaseReq {

    /**
     * 兴趣点id
     */
    @ApiModelProperty(name = "poiId", value = "兴趣点的id", required = true)
    private Integer poiId;

}
