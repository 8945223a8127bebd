// Stand-in for the Alipay SDK's com.alipay.sdk.app.AuthTask. The served com.alipay.sdk:alipaysdk-android
// cannot run here: without the Alipay app it authorises through Alipay's web pages on the net, and
// authV2 waits for an activity that Robolectric never runs. The stand-in answers as a phone where the
// user does not authorise (resultStatus "6001") unless a test's own call of setAuthResult(result) gave the
// answer (keys as the SDK gives them: resultStatus, result, memo).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static Map<String, String> authResult;

    /**
     * The activity is ignored here, while the SDK's AuthTask uses it to show its authorisation
     * screens.
     */
    public AuthTask(Activity activity) {
    }

    /** Test hook: what authV2 answers from now on; null goes back to "not authorised". */
    public static synchronized void setAuthResult(Map<String, String> result) {
        authResult = result == null ? null : new HashMap<>(result);
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        synchronized (AuthTask.class) {
            if (authResult != null) {
                return new HashMap<>(authResult);
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
