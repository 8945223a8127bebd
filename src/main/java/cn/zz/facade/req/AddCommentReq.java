/*
 * Request to post a comment on a feed item: the comment text and the feed's id, both marked
 * required.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 评论一条动态
 */
@ApiModel
@Data
public class AddCommentReq extends BaseReq {

    @ApiModelProperty(name = "content", value = "评论内容", required = true)
    private String content;

    @ApiModelProperty(name = "feedId", value = "feed的id", required = true)
    private Integer feedId;
}
