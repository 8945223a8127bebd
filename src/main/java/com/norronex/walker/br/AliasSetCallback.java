/*
 * Handles the server's reply to the push-alias registration sent by MyJPushCallbackReceiver,
 * logging a message only when the reply reports success.
 */
package com.norronex.walker.br;

import unnamed.AppLogger;
import unnamed.ResponseSubscriber;

class AliasSetCallback extends ResponseSubscriber {
    final MyJPushCallbackReceiver receiver;

    AliasSetCallback(MyJPushCallbackReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void handleResult(int code, boolean success) {
            if (success) {
                        AppLogger.error("别名设置成功!");
            }
    }
}
