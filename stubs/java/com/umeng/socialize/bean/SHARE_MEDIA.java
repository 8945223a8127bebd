// Stand-in for the Umeng share SDK's com.umeng.socialize.bean.SHARE_MEDIA (the SDK is served by no registry):
// the platforms the app signs in or shares with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
