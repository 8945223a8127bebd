/*
 * Request to add the feed item with feedId to the caller's favorites; the id is required.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 收藏一条动态
 */
@ApiModel
@Data
public class AddFavoriteReq extends BaseReq {

    @ApiModelProperty(name = "feedId", value = "feed的id", required = true)
    private Integer feedId;
}
