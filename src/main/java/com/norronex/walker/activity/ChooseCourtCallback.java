/*
 * Response handler for choosing a court in CourtActivity; the ApiView and the loading message go
 * to ResponseSubscriber, and only success is acted on.
 */
package com.norronex.walker.activity;

import cn.zz.facade.resp.LoginResp;

import unnamed.ActivityNav;
import unnamed.ApiView;
import unnamed.ResponseSubscriber;
import unnamed.UserManager;

/**
 * On success this opens SignCourtActivity, saves next step "2" in the stored login, then closes. A
 * failure leaves the screen open.
 */
class ChooseCourtCallback extends ResponseSubscriber {
    final CourtActivity activity;

    ChooseCourtCallback(CourtActivity activity, ApiView view, String loadingMsg) {
        super(view, loadingMsg);
        this.activity = activity;
    }

    @Override
    public void handleResult(int code, boolean success) {
        if (success) {
            ActivityNav.go(activity, SignCourtActivity.class);

            LoginResp resp = UserManager.getInstance().getLoginResp();
            // The stored login is updated in place and saved back, so later reads see next step
            // "2"; it must be non-null at this point.
            resp.setNextStep("2");
            UserManager.getInstance().saveLoginResp(resp);

            activity.finish();
        }
    }
}
