package com.norronex.walker.activity;

import unnamed.ActivityNav;
import unnamed.ResponseSubscriber;
import unnamed.ToastHelper;

/**
 * On success, shows a toast, opens login and closes the reset screen. A failure does nothing here.
 */
class ResetPasswordCallback extends ResponseSubscriber {

  final ResetPwdActivity activity;

  ResetPasswordCallback(ResetPwdActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void handleResult(int code, boolean success) {
    if (success) {
      ToastHelper.getInstance().showToast("密码修改成功");
      ActivityNav.startActivity(activity, LoginActivity.class);
      activity.finish();
    }
  }
}
