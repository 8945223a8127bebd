/*
 * Serializable response for one feed post, combining post ids, text, counters, author display
 * fields, image data and nested comments; Lombok generates accessors, equals and hashCode.
 */
package cn.zz.facade.resp;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class UserFeedDynamicsResp implements  Serializable{
    private Integer id;
    private Integer userId;
    private Integer poiId;
    private String content;
    private Integer thumbUp;
    private Integer comments;
    private String feedUserType;
    private String nickName;
    private String anon;
    private String showLocation;
    /**
     * Width and height are kept as strings, not numbers.
     */
    private String imageWidth;
    private String imageHeight;
    private Date createTime;
    private String headImg;
    private List<String> imgList;
    private Integer selfThumbUp;
    private Integer selfFavorite;
    private String icon;
    private String address;
    /**
     * Java serialization of this object works only if CommentResp is also Serializable.
     */
    private List<CommentResp> commentRespList;
}
