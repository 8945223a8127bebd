/*
 * Carries a single feed id, documented as a feed the user posted, with Lombok-generated accessors.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class OtherInfoReq extends BaseReq {

    @ApiModelProperty(name = "feedId", value = "用户发表的feed", required = true)
    private Integer feedId;

}
