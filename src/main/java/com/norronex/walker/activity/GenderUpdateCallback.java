/*
 * On a successful gender update, shows a toast, writes the selected value into the cached login
 * response, saves it back through UserManager and closes the editor; a failed result changes
 * nothing.
 */
package com.norronex.walker.activity;

import cn.zz.facade.resp.LoginResp;

import unnamed.ResponseSubscriber;
import unnamed.ToastHelper;
import unnamed.UserManager;

class GenderUpdateCallback extends ResponseSubscriber {

    final UserEditActivity activity;

    GenderUpdateCallback(UserEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResult(int code, boolean success) {
        if (success) {
            ToastHelper.getInstance().show("修改成功！");

            LoginResp loginResp = UserManager.getInstance().getLoginResp();
            // Reads the editor's selection when the result arrives, not as it was when the request
            // was sent.
            loginResp.setGender(activity.selectedItem.value);
            UserManager.getInstance().saveLoginResp(loginResp);
            activity.finish();
        }
    }
}
