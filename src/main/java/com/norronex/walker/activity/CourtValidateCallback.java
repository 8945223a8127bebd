/*
 * Shows the result of a court validation request on the sign-in screen. It fills in the court name
 * and address, the number of sign-ins required and the progress toward them. It then sets the four
 * sign-in images in two passes. The first pass picks each image by how many sign-ins are done and
 * makes only the next slot clickable. The second pass shows as many slots as the court requires
 * and hides the rest.
 */
package com.norronex.walker.activity;

import android.annotation.SuppressLint;
import android.view.View;

import cn.zz.facade.resp.ValidateCourtResp;

import com.norronex.walker.R;

import unnamed.ApiCallback;

/**
 * It writes straight into the package-visible views and fields of SignCourtActivity, so it must
 * run on the main thread while that activity is alive.
 */
class CourtValidateCallback extends ApiCallback<ValidateCourtResp> {
    final SignCourtActivity activity;

    CourtValidateCallback(SignCourtActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResult(ValidateCourtResp response) {
        activity.courtName.setText(response.getCourtName());
        activity.courtNum.setText(response.getApplyAddress());
        // Stored on the activity so that other code there can compare progress against it.
        activity.requiredCount = response.getCourtSignTotalCount().intValue();
        // For a court needing 3 sign-ins, the tip says that one sign-in is allowed per day and
        // that 3 successful sign-ins complete verification.
        activity.signTip.setText("每天只能签到1次，成功签到" + activity.requiredCount + "次认证通过");
        // The raw count goes to the activity so its progress display matches this response.
        activity.updateCountdown(response.getSignCount());
        final int signCount = response.getSignCount().intValue();
        // Slots before the count show as signed, and the slot at the count gets the activity as
        // its click listener. For example, a count of 2 marks images 1 and 2 signed and makes
        // image 3 clickable.
        switch (signCount) {
            case 0:
                activity.sign1Image.setImageResource(R.mipmap.sign_1);
                activity.sign1Image.setOnClickListener(activity);
                activity.sign2Image.setImageResource(R.mipmap.sign_2);
                activity.sign3Image.setImageResource(R.mipmap.sign_3);
                activity.sign4Image.setImageResource(R.mipmap.sign_4);
                break;
            case 1:
                activity.sign1Image.setImageResource(R.mipmap.signed);
                activity.sign2Image.setImageResource(R.mipmap.sign_2);
                activity.sign2Image.setOnClickListener(activity);
                activity.sign3Image.setImageResource(R.mipmap.sign_3);
                activity.sign4Image.setImageResource(R.mipmap.sign_4);
                break;
            case 2:
                activity.sign1Image.setImageResource(R.mipmap.signed);
                activity.sign2Image.setImageResource(R.mipmap.signed);
                activity.sign3Image.setImageResource(R.mipmap.sign_3);
                activity.sign3Image.setOnClickListener(activity);
                activity.sign4Image.setImageResource(R.mipmap.sign_4);
                break;
            case 3:
                activity.sign1Image.setImageResource(R.mipmap.signed);
                activity.sign2Image.setImageResource(R.mipmap.signed);
                activity.sign3Image.setImageResource(R.mipmap.signed);
                activity.sign4Image.setImageResource(R.mipmap.sign_4);
                activity.sign4Image.setOnClickListener(activity);
                break;
            // All four are signed, so no slot is given a click listener.
            case 4:
                activity.sign1Image.setImageResource(R.mipmap.signed);
                activity.sign2Image.setImageResource(R.mipmap.signed);
                activity.sign3Image.setImageResource(R.mipmap.signed);
                activity.sign4Image.setImageResource(R.mipmap.signed);
                break;
            // A count outside 0 to 4 leaves every image as it was.
            default:
                break;
        }
        final int totalCount = response.getCourtSignTotalCount().intValue();
        // This pass uses the required total, not the sign count, so a slot can be hidden even if
        // the first pass just set it up.
        switch (totalCount) {
            case 1:
                activity.sign1Image.setVisibility(View.VISIBLE);
                activity.sign2Image.setVisibility(View.GONE);
                // signLayout is shown or hidden together with sign3Image, so for totals of 1 or 2
                // the whole second row is gone.
                activity.signLayout.setVisibility(View.GONE);
                activity.sign3Image.setVisibility(View.GONE);
                activity.sign4Image.setVisibility(View.GONE);
                break;
            case 2:
                activity.sign1Image.setVisibility(View.VISIBLE);
                activity.sign2Image.setVisibility(View.VISIBLE);
                activity.signLayout.setVisibility(View.GONE);
                activity.sign3Image.setVisibility(View.GONE);
                activity.sign4Image.setVisibility(View.GONE);
                break;
            case 3:
                activity.sign1Image.setVisibility(View.VISIBLE);
                activity.sign2Image.setVisibility(View.VISIBLE);
                activity.signLayout.setVisibility(View.VISIBLE);
                activity.sign3Image.setVisibility(View.VISIBLE);
                activity.sign4Image.setVisibility(View.GONE);
                break;
            case 4:
                activity.sign1Image.setVisibility(View.VISIBLE);
                activity.sign2Image.setVisibility(View.VISIBLE);
                activity.signLayout.setVisibility(View.VISIBLE);
                activity.sign3Image.setVisibility(View.VISIBLE);
                activity.sign4Image.setVisibility(View.VISIBLE);
                break;
            // A total outside 1 to 4 leaves visibility as the layout defined it.
            default:
                break;
        }
    }
}
