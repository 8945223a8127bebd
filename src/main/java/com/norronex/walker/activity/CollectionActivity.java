/*
 * Screen that sets its toolbar title and places a new CollectionFragment in the flt_aty_collection
 * container. The view, data and listener hooks are empty, so the fragment does the page's work.
 */
package com.norronex.walker.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norronex.walker.R;

import unnamed.BaseActivity;
import unnamed.CollectionFragment;

public class CollectionActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("我的收藏");
        addFragment(R.id.flt_aty_collection, CollectionFragment.newInstance());
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void bindListeners() {

    }
}
