// Stand-in for the old Weibo SDK's com.sina.weibo.sdk.api.VideoObject, which the served io.github.sinaweibosdk:core
// 11.11.1 no longer has: a video shared to Weibo, a media object (served MediaObject) with its data URLs, H5 page,
// length in seconds and default text, as com.umeng.socialize.media.SinaShareContent fills it.
package com.sina.weibo.sdk.api;

public class VideoObject extends MediaObject {
    public String dataUrl;
    public String dataHdUrl;
    public String h5Url;
    public int duration;
    public String defaultText;
}
