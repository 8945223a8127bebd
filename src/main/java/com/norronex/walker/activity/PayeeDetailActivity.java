/*
 * Shell activity titled as the detail page that shows PayeeDetailFragment in its container; it
 * binds no views, listeners or data of its own.
 */
package com.norronex.walker.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norronex.walker.R;

import unnamed.BaseActivity;
import unnamed.PayeeDetailFragment;

public class PayeeDetailActivity extends BaseActivity {
    @Override
    protected void bindViews() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void bindListeners() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payee_detail;
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setPageTitle("明细");
        // All content on this page comes from the fragment placed here.
        showFragment(R.id.flt_aty_payee_detail, new PayeeDetailFragment());
    }
}
