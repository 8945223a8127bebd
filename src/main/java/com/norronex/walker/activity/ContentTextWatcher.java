/*
 * Watches FeedActivity's content box and records in the activity's hasText field whether it holds
 * non-blank text. It switches the top publish button between active (white, clickable) and faded
 * (no listener) to match, until canPublish takes over.
 */
package com.norronex.walker.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.norronex.walker.R;

class ContentTextWatcher implements TextWatcher {
    final FeedActivity activity;

    ContentTextWatcher(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Once canPublish is set, typing no longer changes the button.
        if (activity.canPublish) {
            return;
        }

        // 影响顶部发布按钮
        activity.hasText = s != null && !TextUtils.isEmpty(s.toString().trim());
        // Whitespace-only text counts as empty, so "  " leaves the button faded and unclickable.
        if (activity.hasText) {
            activity.publishButton.setTextColor(
                    activity.getResources().getColor(R.color.color_white));
            // The activity handles the tap. The null branch detaches it, so taps do nothing.
            activity.publishButton.setOnClickListener(activity);
        } else {
            activity.publishButton.setTextColor(
                    activity.getResources().getColor(R.color.color_white_fade));
            activity.publishButton.setOnClickListener(null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
