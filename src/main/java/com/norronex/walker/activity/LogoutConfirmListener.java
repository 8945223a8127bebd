package com.norronex.walker.activity;

import android.app.Activity;

import com.norronex.walker.MyApp;

import unnamed.ActivityNav;
import unnamed.ApiView;
import unnamed.ResponseSubscriber;
import unnamed.UserManager;

class LogoutConfirmListener extends ResponseSubscriber {

    final SettingActivity activity;

    LogoutConfirmListener(SettingActivity activity, ApiView apiView, String message) {
        super(apiView, message);
        this.activity = activity;
    }

    @Override
    public void handleResult(int code, boolean success) {
        // Inside the loop, activity is the loop variable and shadows the field. The last two lines
        // use the SettingActivity field.
        if (success) {
            UserManager.getInstance().clear();
            for (Activity activity : MyApp.getInstance().getActivities()) {
                if (activity instanceof MainActivity) {
                    activity.finish();
                }
            }
            ActivityNav.start(activity, GuideActivity.class);
            activity.finish();
        }
    }
}
