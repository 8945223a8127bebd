/*
 * Handles the reply to a nickname change. On a true result it confirms with a toast, writes the
 * new nickname into the cached login response, saves it through UserManager and closes the edit
 * screen. A false result does nothing here, and the code is ignored.
 */
package com.norronex.walker.activity;

import cn.zz.facade.resp.LoginResp;

import unnamed.ErrorNotifier;
import unnamed.ResponseSubscriber;
import unnamed.UserManager;

class NicknameUpdateCallback extends ResponseSubscriber {

    final String nickname;
    final UserEditActivity userEditActivity;

    NicknameUpdateCallback(UserEditActivity userEditActivity, String nickname) {
        this.userEditActivity = userEditActivity;
        this.nickname = nickname;
    }

    @Override
    public void handleResult(int code, boolean result) {
        if (result) {
            ErrorNotifier.getInstance().show("修改成功！");
            LoginResp loginResp = UserManager.getInstance().getLoginResp();
            loginResp.setNickName(nickname);
            UserManager.getInstance().saveLoginResp(loginResp);
            userEditActivity.finish();
        }
    }
}
