/*
 * Holds one feed item: author, content, counts, location text, images and their size, creation
 * time, the current user's like and favourite marks, and a list of CommentResp. Every field is
 * read and written through plain accessors with no checks. isExpansion is a primitive boolean,
 * unlike the Integer fields, and toString leaves it out.
 */
package com.norronex.walker.bean;

import androidx.annotation.NonNull;

import cn.zz.facade.resp.CommentResp;

import java.util.Date;
import java.util.List;

/**
 * 返回结果实体类
 */
public class UserFeedDynamicsResp {
    /**
     * Numeric fields use Integer rather than int, so an absent value stays null. Unboxing one, as
     * in int n = getThumbUp(), throws NullPointerException when it is null.
     */
    private Integer id;
    private Integer userId;
    private Integer poiId;
    /**
     * 内容
     */
    private String content;
    /**
     * 点赞数
     */
    private Integer thumbUp;
    /**
     * 评论数
     */
    private Integer comments;
    private String feedUserType;
    /**
     * 用户昵称
     */
    private String nickName;
    /**
     * 匿名标识
     */
    private String anon;
    /**
     * 所在位置，简短描述
     */
    private String showLocation;
    /**
     * 宽度
     */
    private String imageWidth;
    /**
     * 高度
     */
    private String imageHeight;
    /**
     * createTime is kept as a Date and printed with Date.toString, whereas Comment stores
     * milliseconds.
     */
    private Date createTime;
    private String headImg;
    /**
     * imageWidth and imageHeight are single string fields beside this list, not one pair per
     * entry.
     */
    private List<String> imgList;
    private Integer selfThumbUp;
    private Integer selfFavorite;
    private String icon;
    private String address;
    /**
     * Each CommentResp here can be wrapped with the Comment(CommentResp) constructor for
     * parceling.
     */
    private List<CommentResp> commentRespList;
    /**
     * As a primitive, it starts false for each new instance and is never null.
     */
    private boolean isExpansion;//是否展开

    public String getAddress() {
        return address;
    }

    public String getAnon() {
        return anon;
    }

    /**
     * The list getters return the stored reference itself, so changes the caller makes to the list
     * show up in this object.
     */
    public List<CommentResp> getCommentRespList() {
        return commentRespList;
    }

    public Integer getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getFeedUserType() {
        return feedUserType;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getId() {
        return id;
    }

    public String getImageHeight() {
        return imageHeight;
    }

    public String getImageWidth() {
        return imageWidth;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getPoiId() {
        return poiId;
    }

    /**
     * selfFavorite and selfThumbUp are Integers, and nothing here limits them to 0 or 1.
     */
    public Integer getSelfFavorite() {
        return selfFavorite;
    }

    public Integer getSelfThumbUp() {
        return selfThumbUp;
    }

    public String getShowLocation() {
        return showLocation;
    }

    public Integer getThumbUp() {
        return thumbUp;
    }

    public Integer getUserId() {
        return userId;
    }

    public boolean isExpansion() {
        return isExpansion;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAnon(String anon) {
        this.anon = anon;
    }

    public void setCommentRespList(List<CommentResp> commentRespList) {
        this.commentRespList = commentRespList;
    }

    public void setComments(Integer comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setExpansion(boolean expansion) {
        isExpansion = expansion;
    }

    public void setFeedUserType(String feedUserType) {
        this.feedUserType = feedUserType;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageHeight(String imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(String imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public void setSelfFavorite(Integer selfFavorite) {
        this.selfFavorite = selfFavorite;
    }

    public void setSelfThumbUp(Integer selfThumbUp) {
        this.selfThumbUp = selfThumbUp;
    }

    public void setShowLocation(String showLocation) {
        this.showLocation = showLocation;
    }

    public void setThumbUp(Integer thumbUp) {
        this.thumbUp = thumbUp;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists every field except isExpansion, and prints the lists through their own toString.
        return "UserFeedDynamicsResp{" +
                "id=" + id +
                ", userId=" + userId +
                ", poiId=" + poiId +
                ", content='" + content + '\'' +
                ", thumbUp=" + thumbUp +
                ", comments=" + comments +
                ", feedUserType='" + feedUserType + '\'' +
                ", nickName='" + nickName + '\'' +
                ", anon='" + anon + '\'' +
                ", showLocation='" + showLocation + '\'' +
                ", imageWidth='" + imageWidth + '\'' +
                ", imageHeight='" + imageHeight + '\'' +
                ", createTime=" + createTime +
                ", headImg='" + headImg + '\'' +
                ", imgList=" + imgList +
                ", selfThumbUp=" + selfThumbUp +
                ", selfFavorite=" + selfFavorite +
                ", icon='" + icon + '\'' +
                ", address='" + address + '\'' +
                ", commentRespList=" + commentRespList +
                '}';
    }
}
