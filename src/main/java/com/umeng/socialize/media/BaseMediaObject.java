/*
 * Holds the fields common to every kind of shared media (url, title, description, thumbnail and a
 * map of extra values) for subclasses to extend. Values arrive through the constructors and
 * setters and are read back by share builders through the getters; a Parcel supplies only the url
 * and title.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享内容的顶层抽象类，用户于构造不同类型的分享内容
 */
public abstract class BaseMediaObject implements UMediaObject {

    /**
     * 缩略图
     */
    protected UMImage thumb;
    public String do__4 = null;
    /**
     * An empty default keeps isUrlMedia() false unless a url was given.
     */
    protected String mediaUrl = "";
    protected String title = "";
    /**
     * getExtra hands out this same map, so whatever callers put in it lands here.
     */
    protected Map<String, Object> extra = new HashMap<>();
    protected String description = "";

    /**
     * @param mediaUrl 分享网页/音乐/视频URL
     */
    public BaseMediaObject(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    protected BaseMediaObject(Parcel source) {
        // A null parcel leaves the defaults. The read order, url then qzone title, must match
        // whatever wrote the parcel.
        if(source == null) return;
        this.mediaUrl = source.readString();
        this.title = source.readString();
    }

    /**
     * Keeps the defaults: empty url, title and description, and no thumbnail.
     */
    public BaseMediaObject() {
        super();
    }

    /**
     * @return 返回Image类型的缩略图
     */
    public UMImage getThumbImage() {
        return thumb;
    }

    /**
     * qzoneTitle被用来分享到qqzone时的指定标题
     */
    public String getTitle() {
        return title;
    }

    /**
     *  获取扩展字段
     */
    public Map<String, Object> getExtra() {
        return extra;
    }

    public void setThumb(UMImage image) {
        this.thumb = image;
    }

    @Override
    public String toUrl() {
        return this.mediaUrl;
    }

    public void setTitle(String qzoneTitle) {
        this.title = qzoneTitle;
    }

    /**
     * @return media url是否非空
     */
    @Override
    public boolean isUrlMedia() {
        // Null and empty both count as no url.
        return !TextUtils.isEmpty(mediaUrl);
    }

    @Override
    public String toString() {
        return "BaseMediaObject [media_url=" + mediaUrl + ", qzone_title="
                + title + ", qzone_thumb="
                + ("") + "]";
    }

    public String getDescription() {
        return this.description;
    }

    public void putExtra(String key, Object data) {
        // An existing key is overwritten.
        this.extra.put(key, data);
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
