/*
 * Describes one comment with its author's id, nickname and avatar, like count, creation time and
 * an Integer flag for whether the current user liked it.
 */
package cn.zz.facade.resp;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class CommentResp implements Serializable {

    private Integer id;

    private Integer userId;

    private String content;

    private Integer thumbUp;

    private Date createTime;

    private String nickName;

    // 用户头像
    private String headImg;

    /** 是否自己的点赞 */
    private Integer selfThumbUp;
}
