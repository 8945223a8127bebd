package com.umeng.socialize.media;

import android.text.TextUtils;

/**
 * 新浪微博本地Sso配置
 *
 */
public class do_ {

    private String do__4 = "com.sina.weibo";
    private int for__3;
    private String if__3 = "com.sina.weibo.SSOActivity";

    /**
     * 获取微博安装包名
     */
    public String do__4() {
        return do__4;
    }

    /**
     * 设置微博客户端版本号
     */
    public void do__5(int versionCode) {
        this.for__3 = versionCode;
    }

    /**
     * 设置微博安装包名
     */
    public void do__6(String packageName) {
        this.do__4 = packageName;
    }

    /**
     * 获取微博客户端版本号
     *
     */
    public int for__3() {
        return for__3;
    }

    /**
     * 获取sso的入口activity
     */
    public String if__3() {
        return if__3;
    }

    /**
     * 设置sso的入口activity
     */
    public void if__4(String ssoActivity) {
        this.if__3 = ssoActivity;
    }

    /**
     * 微博是否安装
     */
    public boolean int__2() {
        // Counts as installed only when a package name is set and a positive version code was
        // given through do__5; the default version 0 means not installed.
        return !TextUtils.isEmpty(do__4) && for__3 > 0;

    }

}
