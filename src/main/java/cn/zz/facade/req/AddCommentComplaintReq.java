/*
 * Request to complain about one comment: the comment's id and the reason text, both marked
 * required in the API model.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 投诉一条评论
 */
@ApiModel
@Data
public class AddCommentComplaintReq extends BaseReq {

    @ApiModelProperty(name = "commentId", value = "评论的id", required = true)
    private Integer commentId;

    @ApiModelProperty(name = "complaint", value = "投诉原因", required = true)
    private String complaint;
}
