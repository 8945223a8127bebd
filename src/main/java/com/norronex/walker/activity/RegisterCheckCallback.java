/*
 * Handles the check of a phone number during registration. When registerType is 1 and the reply
 * code is 1025, it skips the toast and offers a dialog that hands the phone to jumpToLogin.
 * Otherwise, on success, it forwards the screen's extras plus the phone to CaptchaActivity.
 */
package com.norronex.walker.activity;

import android.os.Bundle;

import unnamed.ActivityNav;
import unnamed.DefaultDialog;
import unnamed.ResponseSubscriber;
import unnamed.ToastHelper;

class RegisterCheckCallback extends ResponseSubscriber {

    final RegisterActivity registerActivity;
    final String phone;

    RegisterCheckCallback(RegisterActivity activity, String phone) {
        this.registerActivity = activity;
        this.phone = phone;
    }

    @Override
    protected void showMessage(int code, String msg) {
        // Code 1 never produces a toast; every other code shows the server message unless the 1025
        // case below applies.
        if (1 == code) {
            return;
        }
        // 对于绑定微信号的提示,继续处理
        if (1 == this.registerActivity.registerType && 1025 == code) {
            return;
        }
        ToastHelper.getInstance().show(msg);
    }

    @Override
    public void handleResult(int code, boolean success) {
        // 该手机号已经注册
        if (1 == this.registerActivity.registerType && 1025 == code) {
            DefaultDialog.showDialog(this.registerActivity,
                    "确定",
                    "账号已经注册",
                    "是否登录并绑定微信账号",
                    (dialog, which) -> this.registerActivity.jumpToLogin(phone));
        } else if (success) {
            Bundle bundle = this.registerActivity.getIntent().getExtras();
            if (null == bundle) {
                bundle = new Bundle();
            }
            // Stored under CaptchaActivity.PHONE_KEY, the key its initPage reads.
            bundle.putString(CaptchaActivity.PHONE_KEY, phone);
            ActivityNav.startActivity(this.registerActivity, CaptchaActivity.class, bundle);
        }
    }
}
