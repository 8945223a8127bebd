/*
 * Request body whose only own field is the required integer feed id; Lombok's @Data generates its
 * accessors, equals, hashCode and toString.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel
@Data
public class FeedThumbDownReq extends BaseReq{

    /**
     * feed的id
     */
    @ApiModelProperty(name = "feedId", value = "feed的id",required = true)
    private Integer feedId;

}
