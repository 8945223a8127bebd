/*
 * Handles the logout response started from SettingActivity. On success it clears the stored
 * session, finishes every live MainActivity, opens GuideActivity and closes the settings screen; a
 * failure changes nothing.
 */
package com.norronex.walker.activity;

import android.app.Activity;

import com.norronex.walker.MyApp;

import unnamed.ActivityNav;
import unnamed.ApiView;
import unnamed.ResponseSubscriber;
import unnamed.UserManager;

class LogoutCallback extends ResponseSubscriber {

    final SettingActivity activity;

    LogoutCallback(SettingActivity activity, ApiView apiView, String loadingMsg) {
        super(apiView, loadingMsg);
        this.activity = activity;
    }

    @Override
    public void handleResult(int code, boolean success) {
        // Inside the loop, activity is the loop variable and shadows the field. The last two lines
        // use the SettingActivity field.
        if (success) {
            UserManager.getInstance().clear();
            for (Activity activity : MyApp.getInstance().getActivities()) {
                // Only MainActivity instances are finished here; other tracked screens, apart from
                // the settings screen closed below, stay open.
                if (activity instanceof MainActivity) {
                    activity.finish();
                }
            }
            ActivityNav.start(activity, GuideActivity.class);
            activity.finish();
        }
    }
}
