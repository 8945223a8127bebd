/*
 * Handles a successful login. It registers the push alias from the response, then finishes any
 * still-open guide, register, login, court or sign-court screens. Finally it hands the password
 * screen to the splash routing to open the next page and closes the password screen.
 */
package com.norronex.walker.activity;

import android.app.Activity;

import cn.zz.facade.resp.LoginResp;

import com.norronex.walker.MyApp;

import unnamed.ApiView;
import unnamed.ItemViewHolder;

class LoginCallback extends ItemViewHolder<LoginResp> {
    final SetPasswordActivity activity;

    LoginCallback(SetPasswordActivity activity, ApiView apiView, String loadingMsg) {
        super(apiView, loadingMsg);
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResp response) {
        MyApp.setPushAlias(response);
        // 关闭之前的Activity
        for (Activity activity : MyApp.getInstance().getActivities()) {
            if (activity instanceof GuideActivity) {
                activity.finish();
            } else if (activity instanceof RegisterActivity) {
                activity.finish();
            } else if (activity instanceof LoginActivity) {
                activity.finish();
            }else if(activity instanceof CourtActivity){
                activity.finish();
            }else if(activity instanceof SignCourtActivity){
                activity.finish();
            }
        }
        // The routing call receives this activity, so it runs before this activity is finished on
        // the next line.
        SplashActivity.gotoNextStepPage(this.activity);
        this.activity.finish();
    }
}
