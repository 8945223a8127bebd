/*
 * Handles the add-to-blacklist request sent from UserInfoActivity. On success it shows a toast,
 * switches the label to the blacklisted text and dark color, and makes the row unclickable so it
 * cannot be sent again; on failure nothing changes.
 */
package com.norronex.walker.activity;

import com.norronex.walker.R;

import unnamed.ResponseSubscriber;
import unnamed.ToastHelper;

class BlacklistCallback extends ResponseSubscriber {

    final UserInfoActivity activity;

    BlacklistCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResult(int code, boolean success) {
        if (success) {
            ToastHelper.getInstance().show("已加入黑名单");
            activity.blackOrFeedText.setText("已加入黑名单");
            activity.blackOrFeedText.setTextColor(activity.getResources().getColor(R.color.color_black_dark));
            activity.blackOrFeedLayout.setClickable(false);
        }
    }
}
