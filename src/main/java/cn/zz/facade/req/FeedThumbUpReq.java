/*
 * Same shape as the thumb-down request: a BaseReq subclass carrying only the required feed id,
 * documented for Swagger and given Lombok accessors.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel
@Data
public class FeedThumbUpReq extends BaseReq{

    /**
     * feed的id
     */
    @ApiModelProperty(name = "feedId", value = "feed的id",required = true)
    private Integer feedId;
}
