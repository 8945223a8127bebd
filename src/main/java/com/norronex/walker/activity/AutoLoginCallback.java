/*
 * Once the request succeeds, logs in with the account and password captured at construction. A
 * failed result triggers no login and leaves LoginActivity as it was.
 */
package com.norronex.walker.activity;

import unnamed.ResponseSubscriber;

class AutoLoginCallback extends ResponseSubscriber {
    final LoginActivity activity;
    final String account;
    final String password;

    AutoLoginCallback(LoginActivity activity, String account, String password) {
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void handleResult(int code, boolean success) {
        if (success) {
            activity.loginWithPassword(account, password);
        }
    }

}
