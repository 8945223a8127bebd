/*
 * Reads the authorization reply into five string fields, each left null when it is not found.
 * resultStatus comes straight from the map; the other four come from splitting result on '&' and
 * keeping only the known keys.
 */
package com.norronex.walker.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果: reads the map AuthTask.authV2 returns. "resultStatus" comes as is; "result" is a
 * query string (success=true&result_code=200&auth_code=..&alipay_open_id=..&user_id=..) whose
 * values may be wrapped in quotes and braces, which removeBrackets strips.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;
    private String userId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // With no result string, only resultStatus can be set.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            // Pairs without '=' are skipped; only the first '=' splits, so "a=b=c" gives key a and
            // value b=c.
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                // Strips leading quotes or '{' and trailing quotes or '}', so "{abc}" becomes abc;
                // characters in between are kept.
                value = value.replaceAll("^[\"{]+|[\"}]+$", "");
            }
            // Other keys, such as success, match no case and are dropped; a repeated key keeps its
            // last value.
            switch (key) {
                case "result_code":
                    resultCode = value;
                    break;
                case "auth_code":
                    authCode = value;
                    break;
                case "alipay_open_id":
                    alipayOpenId = value;
                    break;
                case "user_id":
                    userId = value;
                    break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    public String getUserId() {
        return userId;
    }
}
