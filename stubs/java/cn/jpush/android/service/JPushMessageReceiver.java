// Stand-in for the JPush Android SDK's cn.jpush.android.service.JPushMessageReceiver (the Android SDK is
// served by no registry): the receiver through which the SDK answers the app's operations. It turns the
// stand-in JPushInterface's broadcast into onAliasOperatorResult.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_OPERATION = "operation";
    public static final String OPERATION_ALIAS = "alias";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_ALIAS = "alias";
    public static final String EXTRA_ERROR_CODE = "errorCode";

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only alias answers reach a callback here; the SDK's receiver also hands tags, messages
        // and notifications to their own methods.
        if (ACTION_RECEIVE_MESSAGE.equals(intent.getAction())
                && OPERATION_ALIAS.equals(intent.getStringExtra(EXTRA_OPERATION))) {
            onAliasOperatorResult(context, new JPushMessage(intent.getIntExtra(EXTRA_SEQUENCE, 0),
                    intent.getStringExtra(EXTRA_ALIAS), intent.getIntExtra(EXTRA_ERROR_CODE, 0)));
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }
}
