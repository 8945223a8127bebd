/*
 * Holds the Weibo client's package name, version code and SSO entry activity, with defaults for
 * the package and the activity. isInstalled is derived only from the stored package name and
 * version code, so the caller must set the version through setVersionCode; nothing here queries
 * the device.
 */
package com.umeng.socialize.media;

import android.text.TextUtils;

/**
 * 新浪微博本地Sso配置
 *
 */
public class WeiboInfo {

    /**
     * This default is used until setPackageName replaces it.
     */
    private String packageName = "com.sina.weibo";
    private int versionCode;
    /**
     * This default activity name is returned until setSsoActivity replaces it.
     */
    private String ssoActivity = "com.sina.weibo.SSOActivity";

    /**
     * 获取微博安装包名
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * 设置微博客户端版本号
     */
    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * 设置微博安装包名
     */
    public void setPackageName(String packageName) {
        // A null or empty name makes isInstalled false whatever the version code is.
        this.packageName = packageName;
    }

    /**
     * 获取微博客户端版本号
     *
     */
    public int getVersionCode() {
        return versionCode;
    }

    /**
     * 获取sso的入口activity
     */
    public String getSsoActivity() {
        return ssoActivity;
    }

    /**
     * 设置sso的入口activity
     */
    public void setSsoActivity(String ssoActivity) {
        // Only stored here; no shown code checks whether the activity exists.
        this.ssoActivity = ssoActivity;
    }

    /**
     * 微博是否安装
     */
    public boolean isInstalled() {
        // Counts as installed only when a package name is set and a positive version code was
        // given through setVersionCode; the default version 0 means not installed.
        return !TextUtils.isEmpty(packageName) && versionCode > 0;

    }

}
