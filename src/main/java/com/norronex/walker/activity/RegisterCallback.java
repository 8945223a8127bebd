/*
 * Handles the registration response. On success it shows a toast, then either logs straight in or,
 * in bind mode, first sends a WeChat bind request. In bind mode, BindResultCallback performs the
 * login only after the bind reports success. The password is kept in this callback so that both
 * paths can pass it on.
 */
package com.norronex.walker.activity;

import android.content.Intent;

import cn.zz.facade.req.WxBindReq;

import unnamed.ApiView;
import unnamed.EmojiTextUtils;
import unnamed.ErrorNotifier;
import unnamed.ApiFactory;
import unnamed.RxUtils;
import unnamed.ResponseSubscriber;

class RegisterCallback extends ResponseSubscriber {
    final SetPasswordActivity activity;
    final String password;

    RegisterCallback(SetPasswordActivity activity, ApiView apiView, String loadingMsg, String password) {
        super(apiView, loadingMsg);
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void handleResult(int code, boolean success) {
        // A failed registration does nothing further here.
        if (success) {
            ErrorNotifier.getInstance().showToast("注册成功！");
            // 1: the WeChat account still has to be bound to the new phone number
            if (activity.actionType == LoginActivity.TYPE_BIND){
                // The WeChat openid, nickname and avatar come from the extras of the intent that
                // started the activity.
                Intent it = activity.getIntent();
                String openId = it.getStringExtra(LoginActivity.KEY_OPENID);
                String nickName = it.getStringExtra(LoginActivity.KEY_NICKNAME);
                String avatar = it.getStringExtra(LoginActivity.KEY_ICON_URL);
                WxBindReq req = new WxBindReq();
                // The bind request reuses the captcha and phone number already entered on the
                // activity, together with the newly set password.
                req.setSmsCode(activity.captcha);
                req.setMobile(activity.phone);
                req.setPlatform("android");
                req.setOpenid(openId);
                req.setPassword(this.password);
                // Only the nickname is escaped with EmojiTextUtils; the openid and avatar URL are
                // sent as they are.
                req.setWxNickName(EmojiTextUtils.escapeUnicode(nickName));
                req.setWxHeadImg(avatar);
                // The subscription is tied to the activity's subscriptionScope. Passing this lets
                // BindResultCallback reach both the activity and the password.
                RxUtils.subscribe(activity.subscriptionScope, ApiFactory.getInstance().wxBind(req), new BindResultCallback(this));
            }else{
                activity.login(activity.phone, password);
            }
        }
    }
}
