/*
 * Settings screen that wires five views to one click handler: a confirmed logout request, address
 * management, a version check, the about page and the help page. The version check lazily builds
 * one UpdateDialogHelper, reuses it on later clicks and releases it when the activity is
 * destroyed. Logout goes through the network layer under this activity's tag, and LogoutCallback
 * handles the outcome.
 */
package com.norronex.walker.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.norronex.walker.R;

import unnamed.ActivityNav;
import unnamed.ApiFactory;
import unnamed.BaseActivity;
import unnamed.DefaultDialog;
import unnamed.RxUtils;
import unnamed.UpdateDialogHelper;

/**
 * 设置界面
 */

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Null until the first update check, and onDestroy releases it only if it was created.
     */
    private UpdateDialogHelper updateDialog;

    /**
     * 检查新版本
     */
    private void checkUpdate() {
        if (updateDialog == null) {
            updateDialog = new UpdateDialogHelper(getActivity());
        }
        // Each later click starts a new check on the same helper instead of building another one.
        updateDialog.checkUpdate(true, "正在检查更新...");
    }

    /**
     * 退出登录
     */
    private void logout() {
        // The request is registered under this activity's tag, and LogoutCallback handles
        // the result.
        RxUtils.subscribe2(tag, ApiFactory.getInstance().loginOut(), new LogoutCallback(this, getActivity(), "退出登录中..."));
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.btn_logout).setOnClickListener(this);
        findViewById(R.id.aty_setting_item_1).setOnClickListener(this);
        findViewById(R.id.aty_setting_item_2).setOnClickListener(this);
        findViewById(R.id.aty_setting_item_3).setOnClickListener(this);
        findViewById(R.id.aty_setting_item_4).setOnClickListener(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("设置");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acyivity_setting;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Logout is not sent on tap; the listener passed to the dialog is what calls logout.
            case R.id.btn_logout:
                //退出登录
                DefaultDialog.showDialog(this, null, "确定要退出吗?", null, (dialog, which) -> logout());
                break;

            case R.id.aty_setting_item_1:
                //地址管理
                ActivityNav.start(this, MyAddressActivity.class);
                break;

            case R.id.aty_setting_item_2:
                //检查更新
                checkUpdate();
                break;

            case R.id.aty_setting_item_3:
                //关于我们
                ActivityNav.start(this, AboutActivity.class);
                break;

            case R.id.aty_setting_item_4:
                // The fourth item opens the same help page that the court sign-in screen links to.
                ActivityNav.start(this, HelpActivity.class);
                break;
        }
    }

    @Override
    protected void afterInit() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (updateDialog != null) {
            updateDialog.release();
        }
    }
}
