/*
 * On a successful password-reset response, shows a toast, opens LoginActivity in login mode and
 * closes the reset screen. A failed response does nothing here, and the code is ignored.
 */
package com.norronex.walker.activity;

import android.os.Bundle;

import unnamed.ActivityNav;
import unnamed.ResponseSubscriber;
import unnamed.ToastHelper;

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
      // LoginActivity closes at once without extras: it opens as the phone login.
      Bundle bundle = new Bundle();
      bundle.putInt(LoginActivity.KEY_TYPE, LoginActivity.TYPE_LOGIN);
      ActivityNav.startActivity(activity, LoginActivity.class, bundle);
      activity.finish();
    }
  }
}
