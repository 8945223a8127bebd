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
    public void handleResult(int code, boolean data) {
        // On success the cached login data gets the selected gender so it matches the server. On
        // false the screen stays open.
        if (data) {
            ToastHelper.getInstance().show("修改成功！");

            LoginResp LoginResp = UserManager.getInstance().getLoginResp();
            LoginResp.setGender(activity.selectedItem.value);
            UserManager.getInstance().saveLoginResp(LoginResp);
            activity.finish();
        }
    }
}
