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
    protected UMImage try__3;
    public String do__4 = null;
    /**
     * An empty default keeps int__2() false unless a url was given.
     */
    protected String if__3 = "";
    protected String for__3 = "";
    protected Map<String, Object> int__2 = new HashMap<>();
    protected String new__2 = "";

    /**
     * @param mediaUrl 分享网页/音乐/视频URL
     */
    public BaseMediaObject(String mediaUrl) {
        this.if__3 = mediaUrl;
    }

    protected BaseMediaObject(Parcel source) {
        // A null parcel leaves the defaults. The read order, url then qzone title, must match
        // whatever wrote the parcel.
        if(source == null) return;
        this.if__3 = source.readString();
        this.for__3 = source.readString();
    }

    public BaseMediaObject() {
        super();
    }

    /**
     * @return 返回Image类型的缩略图
     */
    public UMImage byte__2() {
        return try__3;
    }

    /**
     * qzoneTitle被用来分享到qqzone时的指定标题
     */
    public String case__3() {
        return for__3;
    }

    /**
     *  获取扩展字段
     */
    public Map<String, Object> char__3() {
        return int__2;
    }

    public void do__5(UMImage image) {
        this.try__3 = image;
    }

    @Override
    public String for__3() {
        return this.if__3;
    }

    public void if__4(String qzoneTitle) {
        this.for__3 = qzoneTitle;
    }

    /**
     * @return media url是否非空
     */
    @Override
    public boolean int__2() {
        // Null and empty both count as no url.
        return !TextUtils.isEmpty(if__3);
    }

    @Override
    public String toString() {
        return "BaseMediaObject [media_url=" + if__3 + ", qzone_title="
                + for__3 + ", qzone_thumb="
                + ("") + "]";
    }

    public String try__3() {
        return this.new__2;
    }

    public void do__6(String key, Object data) {
        // An existing key is overwritten.
        this.int__2.put(key, data);
    }

    public void do__7(String description) {
        this.new__2 = description;
    }
}
