// Stand-in for the Umeng share SDK's com.umeng.socialize.media.DingCallbackActivity (served by no
// registry): the activity DingTalk calls back into (the app's ddshare.DDShareActivity). No DingTalk
// answers on this phone, so it has nothing to pass on and closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class DingCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads no DingTalk callback, unlike the SDK's.
        finish();
    }
}
