/*
 * Serializable response carrying one feed post: author fields, content, counters, image list and
 * per-user flags, with accessors, equals, hashCode and toString generated by Lombok @Data.
 */
package cn.zz.facade.resp;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class UserFeedResp implements Serializable {
    private Integer id;
    private Integer userId;
    private Integer poiId;
    //内容
    private String content;
    //赞
    private Integer thumbUp;
    //踩
    private Integer thumbDown;
    //评论数
    private Integer comments;
    //转播数
    private Integer retweet;
    private String feedUserType;
    private String nickName;
    /**
     * Width and height are held as strings, not numbers.
     */
    private String imageWidth;
    private String imageHeight;
    private Date createTime;
    private String headImg;
    private List<String> imgList;
    private Integer selfThumbUp;
    private Integer selfThumbDown;
    private Integer selfFavorite;
}
