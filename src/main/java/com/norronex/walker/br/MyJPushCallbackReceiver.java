/*
 * Reacts to JPush alias-operation results. On code 0 it sends the alias with platform "android" to
 * the backend through ApiFactory, with AliasSetCallback handling the reply. On error code 6002 it
 * asks MyApp to set the alias again, then logs failure once retries run out.
 */
package com.norronex.walker.br;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.zz.facade.req.SetPushInfoReq;

import com.norronex.walker.MyApp;

import unnamed.AppLogger;
import unnamed.ApiFactory;
import unnamed.RxUtils;

public class MyJPushCallbackReceiver extends JPushMessageReceiver {
    /**
     * Counts 1 to 5 over this instance's lifetime, allowing five retries in total.
     */
    private int retryCount = 1;

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        int code = jPushMessage.getErrorCode();
        if (code == 0) {
            SetPushInfoReq setPushInfoReq = new SetPushInfoReq();
            setPushInfoReq.setPlatform("android");
            setPushInfoReq.setPushAlias(jPushMessage.getAlias());

            RxUtils.subscribe(ApiFactory.getService().setPushInfo(setPushInfoReq),new AliasSetCallback(this));
        } else if (code == 6002) {
            if (retryCount < 6) {
                AppLogger.error("设置超时...尝试重试...." + retryCount);
                MyApp.refreshPushAlias();
                retryCount++;
            }else {
                AppLogger.error("别名设置失败!");
            }

        }
    }

}
