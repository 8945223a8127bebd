/*
 * Keeps one comment as an Android Parcelable so it can be passed between components. It is built
 * from a CommentResp, turned back into one with toCommentResp, and written to and read from a
 * Parcel. The Date creation time is held as epoch milliseconds in a long, which lets the Parcel
 * carry it with writeLong.
 */
package com.norronex.walker.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import cn.zz.facade.resp.CommentResp;

import java.util.Date;

/**
 * 评论实体类
 * <p>
 */
public class Comment implements Parcelable {
    private int id;
    private int userId;
    private String content;
    private int thumbUp;
    private long createTime;
    private String nickName;
    private String headImg;
    private int selfThumbUp;

    public Comment(CommentResp commentResp) {
        this.id = commentResp.getId();
        this.userId = commentResp.getUserId();
        this.content = commentResp.getContent();
        this.thumbUp = commentResp.getThumbUp();
        // The constructor throws NullPointerException if getCreateTime() returns null; otherwise
        // the Date is reduced to its millisecond value.
        this.createTime = commentResp.getCreateTime().getTime();
        this.nickName = commentResp.getNickName();
        this.headImg = commentResp.getHeadImg();
        this.selfThumbUp = commentResp.getSelfThumbUp();
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSelfThumbUp() {
        return selfThumbUp;
    }

    public int getThumbUp() {
        return thumbUp;
    }

    public int getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSelfThumbUp(int selfThumbUp) {
        this.selfThumbUp = selfThumbUp;
    }

    public void setThumbUp(int thumbUp) {
        this.thumbUp = thumbUp;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public CommentResp toCommentResp() {
        CommentResp commentResp = new CommentResp();
        commentResp.setId(this.id);
        commentResp.setUserId(this.userId);
        commentResp.setContent(this.content);
        // Rebuilds a Date from the stored milliseconds, so a round trip keeps the same instant;
        // for example, 1000 becomes a Date one second after the epoch.
        commentResp.setCreateTime(new Date(this.createTime));
        commentResp.setHeadImg(this.headImg);
        commentResp.setNickName(this.nickName);
        commentResp.setSelfThumbUp(this.selfThumbUp);
        commentResp.setThumbUp(this.thumbUp);
        return commentResp;
    }

    @NonNull
    @Override
    public String toString() {
        // createTime is printed in quotes as raw milliseconds, not as a formatted date.
        return "Comment{" +
                "id=" + id +
                ", userId=" + userId +
                ", content='" + content + '\'' +
                ", thumbUp=" + thumbUp +
                ", createTime='" + createTime + '\'' +
                ", nickName='" + nickName + '\'' +
                ", headImg='" + headImg + '\'' +
                ", selfThumbUp=" + selfThumbUp +
                '}';
    }

    /**
     * The Android framework looks up CREATOR to rebuild Comment objects from a Parcel; it
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no special contents such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in Comment(Parcel): id, userId, content,
        // thumbUp, createTime, nickName, headImg, selfThumbUp. Adding or reordering a field on one
        // side only would shift every later value.
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeString(content);
        dest.writeInt(thumbUp);
        dest.writeLong(createTime);
        dest.writeString(nickName);
        dest.writeString(headImg);
        dest.writeInt(selfThumbUp);
    }

    protected Comment(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        content = in.readString();
        thumbUp = in.readInt();
        createTime = in.readLong();
        nickName = in.readString();
        headImg = in.readString();
        selfThumbUp = in.readInt();
    }
}
