/*
 * Carries one point-of-interest id that selects whose details are requested; Lombok @Data
 * generates the accessors.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class PoiDetailReq extends BaseReq {

    @ApiModelProperty(name = "poiId", value = "兴趣点的id", required = true)
    private Integer poiId;
}
