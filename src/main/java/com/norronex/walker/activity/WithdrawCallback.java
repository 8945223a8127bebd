/*
 * Handles a withdrawal reply for PayeeActivity. The loading message goes to the base subscriber,
 * and on success a toast is shown and the activity finishes two seconds later; failure leaves it
 * open.
 */
package com.norronex.walker.activity;

import unnamed.ApiView;
import unnamed.MainThread;
import unnamed.ResponseSubscriber;
import unnamed.ToastHelper;

class WithdrawCallback extends ResponseSubscriber {
    final PayeeActivity payeeActivity;

    WithdrawCallback(PayeeActivity activity, ApiView apiView, String loadingMsg) {
        super(apiView, loadingMsg);
        this.payeeActivity = activity;
    }

    @Override
    public void handleResult(int code, boolean success) {
        if (success) {
            ToastHelper.getInstance().show("提现成功!");
            MainThread.postDelayed(payeeActivity::finish, 2000);
        }
    }

}
