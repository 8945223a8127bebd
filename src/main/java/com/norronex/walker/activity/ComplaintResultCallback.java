/*
 * Shows a success or failure toast for a complaint submission and then closes ComplaintActivity in
 * both cases.
 */
package com.norronex.walker.activity;

import unnamed.ResponseSubscriber;
import unnamed.ToastHelper;

class ComplaintResultCallback extends ResponseSubscriber {
    final ComplaintActivity activity;

    ComplaintResultCallback(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResult(int code, boolean success) {
        if (success) {
            ToastHelper.getInstance().show("投诉成功!");
        } else {
            ToastHelper.getInstance().show("投诉失败!");
        }
        activity.finish();
    }
}
