/*
 * Handles two JPush broadcast actions. A custom message becomes a local notification, with
 * imageUrl and url taken from an optional JSON extra and passed to NotificationHelper. A
 * notification tap launches SplashActivity only when ActivityStack reports no open activity. Any
 * exception while handling is swallowed, so a malformed broadcast is dropped without crashing the
 * receiver.
 */
package com.norronex.walker.br;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.norronex.walker.activity.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityStack;
import unnamed.AppLogger;
import unnamed.NotificationHelper;

/**
 * Describe:极光推送自定义接收器
 */
public class CustomJPushReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = "JPushReceiver";

    /**
     * Notification id handed to NotificationHelper and incremented after each use, so this
     * receiver instance passes 1, then 2, then 3.
     */
    private int messageId = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // Broadcasts without extras carry nothing to read and are ignored.
            if (bundle == null) {
                return;
            }
            String action = intent.getAction();

            if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(action)) {
                String title = bundle.getString("cn.jpush.android.TITLE");
                String message = bundle.getString("cn.jpush.android.MESSAGE");
                AppLogger.debugTagged(LOG_TAG, "接收到推送下来的自定义消息: " + message);
                String extraString = bundle.getString("cn.jpush.android.EXTRA");

                String imageUrl = null;
                String androidUrl = null;
                // Either key may be missing; each one present is kept.
                if (!TextUtils.isEmpty(extraString)) {
                    try {
                        JSONObject extraJo = new JSONObject(extraString);
                        // An empty object leaves both URLs null, and optString with a null
                        // fallback keeps a missing key null rather than empty.
                        if (extraJo.length() > 0) {
                            imageUrl = extraJo.optString("imageUrl", null);
                            androidUrl = extraJo.optString("url", null);
                        }
                    } catch (JSONException ignored) {
                    }

                }
                NotificationHelper.showNotification(context, messageId++, title, message, imageUrl, androidUrl);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action)) {
                AppLogger.debugTagged(LOG_TAG, "用户点击打开了通知");

                //打开自定义的Activity
                if (!ActivityStack.getInstance().hasActivity()) {
                    // NEW_TASK is needed because the activity is started from a receiver's context
                    // rather than from an activity.
                    Intent i = new Intent(context, SplashActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                }
            }

        } catch (Exception ignored) {
        }


    }


}
