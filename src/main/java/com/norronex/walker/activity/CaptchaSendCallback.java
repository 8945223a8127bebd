/*
 * Reacts to a request for a verification code. Success starts the activity's countdown. A refusal
 * relabels the send button as a retry and sets canSend so another send is allowed. finishRequest
 * swaps the progress bar back for the button.
 */
package com.norronex.walker.activity;

import android.view.View;

import unnamed.ResponseSubscriber;

class CaptchaSendCallback extends ResponseSubscriber {
    final CaptchaActivity activity;

    CaptchaSendCallback(CaptchaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResult(int code, boolean success) {
        if (success) {
            activity.startCountdown();
        } else {
            activity.sendCodeButton.setText("重新获取");
            // Setting canSend here, and not on success, keeps the button blocked while the
            // countdown runs.
            activity.canSend = true;
        }
    }

    @Override
    public void finishRequest() {
        activity.progressBar.setVisibility(View.GONE);
        activity.sendCodeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable e) {
        // A send that got no answer allows another, as a refused one does.
        activity.canSend = true;
        super.onError(e);
    }
}
