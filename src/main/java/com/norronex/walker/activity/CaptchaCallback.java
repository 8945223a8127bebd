/*
 * Handles the reply to a captcha request for ResetPwdActivity. When the request finishes, the
 * progress bar hides and the send button shows again. On success the button shows the countdown
 * and a CountdownThread starts. On failure the button is relabelled and sending is allowed again.
 */
package com.norronex.walker.activity;

import android.view.View;

import unnamed.ResponseSubscriber;
import unnamed.ToastHelper;

class CaptchaCallback extends ResponseSubscriber {

  final ResetPwdActivity activity;

  CaptchaCallback(ResetPwdActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void finishRequest() {
    activity.progressBar.setVisibility(View.GONE);
    activity.sendCaptchaButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void handleResult(int code, boolean success) {
    if (success) {
      ToastHelper.getInstance().showToast("验证码已发送");
      String countText = activity.countdown + "s";
      activity.sendCaptchaButton.setText(countText);
      new CountdownThread(this).start();
    } else {
      activity.sendCaptchaButton.setText("重新获取");
      activity.canSend = true;
    }
  }
}
