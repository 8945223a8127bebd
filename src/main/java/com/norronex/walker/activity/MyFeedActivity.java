/*
 * Shows a feed for one user by hosting a FeedFragment. The user is the one named in the intent, or
 * the logged-in user by default.
 */
package com.norronex.walker.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norronex.walker.R;

import unnamed.BaseActivity;
import unnamed.FeedFragment;
import unnamed.UserManager;

/**
 * 个人动态
 */

public class MyFeedActivity extends BaseActivity {
    /**
     * Callers put the target user's id under this key. Without it, the logged-in user's feed is
     * shown.
     */
    public static final String EXTRA_USER_ID = "user_id";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_feed;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initOther() {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("我的动态");
        final Intent intent = getIntent();
        // If the extra is missing, the logged-in user's id is used, so the title stays "我的动态".
        final int defId = UserManager.getInstance().getLoginResp().getUserId();
        final int userId = intent != null ? intent.getIntExtra(EXTRA_USER_ID, defId) : defId;
        // Any other id means someone else's feed, so the title changes to "Ta的动态".
        if (userId != defId) {
            setToolbarTitle("Ta的动态");
        }
        final FeedFragment fragment = FeedFragment.newInstance(userId);
        addFragment(R.id.flt_aty_my_feed, fragment);
    }
}
