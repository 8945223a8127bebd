/*
 * After a successful login, registers the push alias from the response, finishes every open
 * GuideActivity, CourtActivity and SignCourtActivity, lets SplashActivity.gotoNextStepPage choose
 * the next screen, and closes the login screen.
 */
package com.norronex.walker.activity;

import android.app.Activity;

import cn.zz.facade.resp.LoginResp;

import com.norronex.walker.MyApp;

import unnamed.ApiView;
import unnamed.ItemViewHolder;

class LoginSuccessCallback extends ItemViewHolder<LoginResp> {
    final LoginActivity activity;

    LoginSuccessCallback(LoginActivity activity, ApiView view, String loadingMsg) {
        super(view, loadingMsg);
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResp data) {
        MyApp.setPushAlias(data);

        // There is no break in this loop, so every tracked instance of the three classes is
        // finished, not just the first one found.
        for (Activity a : MyApp.getInstance().getActivities()) {
            if (a instanceof GuideActivity) {
                a.finish();
            } else if (a instanceof CourtActivity) {
                a.finish();
            } else if (a instanceof SignCourtActivity) {
                a.finish();
            }
        }
        // The next page is started from the login activity before that activity finishes, since it
        // still serves as the context for the navigation.
        SplashActivity.gotoNextStepPage(activity);
        activity.finish();
    }
}
