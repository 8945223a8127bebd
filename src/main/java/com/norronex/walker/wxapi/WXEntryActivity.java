package com.norronex.walker.wxapi;

import unnamed.BaseWXEntryActivity;

/**
 * wxapi入口类
 */
public class WXEntryActivity extends BaseWXEntryActivity {
}
