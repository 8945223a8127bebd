/*
 * Runs when an add-court request finishes: on success it shows a toast, closes AddCourtActivity,
 * and then closes an open SearchCourtActivity if there is one. On failure nothing happens, and the
 * user stays on the form.
 */
package com.norronex.walker.activity;

import android.app.Activity;

import com.norronex.walker.MyApp;

import unnamed.ResponseSubscriber;
import unnamed.ToastHelper;

class AddCourtResultCallback extends ResponseSubscriber {
    final AddCourtActivity activity;

    AddCourtResultCallback(AddCourtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResult(int code, boolean success) {
        if (success) {
            ToastHelper.getInstance().show("成功提交申请");
            activity.finish();
            // The loop walks the app's tracked activities and stops at the first
            // SearchCourtActivity it finds, so at most one such screen is finished.
            for (Activity a : MyApp.getInstance().getActivities()) {
                if (a instanceof SearchCourtActivity) {
                    a.finish();
                    break;
                }
            }
        }
    }
}
