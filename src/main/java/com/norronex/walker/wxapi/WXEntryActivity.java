package com.norronex.walker.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * wxapi入口类
 */
public class WXEntryActivity extends WXCallbackActivity {
}
