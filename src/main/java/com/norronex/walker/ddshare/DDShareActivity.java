/*
 * Inherits all behavior from DingCallbackActivity, adding nothing of its own.
 */
package com.norronex.walker.ddshare;

import com.umeng.socialize.media.DingCallbackActivity;

public class DDShareActivity extends DingCallbackActivity {
}
