/*
 * Handles the reply to binding a payout account. On success it marks the account bound on
 * PayeeActivity, shows the bound label, and goes straight on to submitWithdraw with that account;
 * failure changes nothing here.
 */
package com.norronex.walker.activity;

import unnamed.ResponseSubscriber;

class BindAccountCallback extends ResponseSubscriber {
    final PayeeActivity payeeActivity;
    final String account;
    BindAccountCallback(PayeeActivity activity, String account) {
        this.payeeActivity = activity;
        this.account = account;
    }

    @Override
    public void handleResult(int code, boolean success) {
        if (success) {
            this.payeeActivity.accountBound = true;
            this.payeeActivity.binderView.setText("已绑定");
            this.payeeActivity.submitWithdraw(account);
        }
    }
}
