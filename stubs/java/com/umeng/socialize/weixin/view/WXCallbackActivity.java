// Stand-in for the Umeng share SDK's com.umeng.socialize.weixin.view.WXCallbackActivity (served by no
// registry): the activity WeChat calls back into (the app's wxapi.WXEntryActivity). No WeChat answers on
// this phone, so it has nothing to pass on and closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes at once, where the SDK's activity first hands the intent WeChat started it with
        // to its WeChat handler.
        finish();
    }
}
