/*
 * Request to put the user with blockUserId on the caller's block list; the id is required.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 把一个用户加入黑名单
 */
@ApiModel
@Data
public class AddBlockReq extends BaseReq {

    @ApiModelProperty(name = "blockUserId", value = "被拉黑用户的id", required = true)
    private Integer blockUserId;
}
