/*
 * After the entered code is verified, opens SetPasswordActivity with the incoming extras plus the
 * code stored under "captcha", then closes the captcha screen.
 */
package com.norronex.walker.activity;

import android.os.Bundle;

import unnamed.ActivityNav;
import unnamed.ApiView;
import unnamed.ResponseSubscriber;

class CaptchaVerifyCallback extends ResponseSubscriber {
    final CaptchaActivity activity;

    CaptchaVerifyCallback(CaptchaActivity activity, ApiView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void handleResult(int code, boolean success) {
        if (success) {
            Bundle bundle = activity.getIntent().getExtras();
            // getExtras returns null when the launching intent carried no extras. A new Bundle is
            // used in that case so the code is still passed on.
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("captcha", activity.codeInput.getEditContent());

            ActivityNav.go(activity, SetPasswordActivity.class, bundle);
            activity.finish();
        }
    }
}
