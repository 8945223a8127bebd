/*
 * Handles a successful sign-in on one court slot. It marks that image as signed and removes its
 * click listener. It then updates the activity's progress and makes the next slot clickable.
 */
package com.norronex.walker.activity;

import android.widget.ImageView;

import cn.zz.facade.resp.SignCourtResp;

import com.norronex.walker.R;

import unnamed.ApiCallback;
import unnamed.ApiView;

class SignCourtCallback extends ApiCallback<SignCourtResp> {
    final SignCourtActivity activity;
    final ImageView signView;

    SignCourtCallback(SignCourtActivity activity, ApiView apiView, String message, ImageView signView) {
        super(apiView, message);
        this.activity = activity;
        this.signView = signView;
    }

    @Override
    public void onResult(SignCourtResp response) {
        // The listener is removed so the same slot cannot be signed twice.
        signView.setImageResource(R.mipmap.signed);
        signView.setOnClickListener(null);
        // Progress comes from the server's count, not from a count kept on the device.
        activity.updateCountdown(response.getSignCount());
        // Signing slot 3 enables slot 4. Signing slot 4 falls into the default case because no
        // later slot exists.
        switch (signView.getId()) {
            case R.id.iv_sign_1:
                activity.sign2Image.setOnClickListener(activity);
                break;
            case R.id.iv_sign_2:
                activity.sign3Image.setOnClickListener(activity);
                break;
            case R.id.iv_sign_3:
                activity.sign4Image.setOnClickListener(activity);
                break;
            default:
                break;
        }
    }
}
