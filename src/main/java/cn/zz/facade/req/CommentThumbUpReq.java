/*
 * Request naming one comment by its integer id, plus the inherited signature, version and
 * timestamp.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class CommentThumbUpReq extends BaseReq {

    /**
     * 评论id
     */
    @ApiModelProperty(name = "commentId", value = "comment的id", required = true)
    private Integer commentId;

}
