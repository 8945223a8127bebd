/*
 * Handles the result of a request made from FeedActivity. onResult shows the server's message as a
 * toast only on success. handleResult ignores the success flag, so whenever the superclass calls
 * it, the app moves to MainActivity and closes FeedActivity.
 */
package com.norronex.walker.activity;

import unnamed.ActivityNav;
import unnamed.ApiView;
import unnamed.ResponseSubscriber;
import unnamed.ToastHelper;

class MainNavigationCallback extends ResponseSubscriber {
    final FeedActivity activity;

    MainNavigationCallback(FeedActivity activity, ApiView view, String loadingMsg) {
        super(view, loadingMsg);
        this.activity = activity;
    }

    @Override
    public void onResult(int code, boolean success, String message) {
        // The superclass is called first so its normal result handling still runs before the extra
        // toast.
        super.onResult(code, success, message);
        if (success) {
            ToastHelper.getInstance().show(message);
        }
    }

    @Override
    public void handleResult(int code, boolean success) {
        ActivityNav.go(activity, MainActivity.class);
        activity.finish();
    }
}
