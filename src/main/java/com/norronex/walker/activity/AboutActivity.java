/*
 * Shows the about page: a content area sized from the screen width, a version label, and two
 * tappable rows. One row opens the user agreement page and the other copies a fixed text to the
 * clipboard. initPage uses the views that bindViews finds, so bindViews must run first or those
 * fields are still null.
 */
package com.norronex.walker.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.norronex.walker.MyApp;
import com.norronex.walker.R;

import unnamed.BaseActivity;
import unnamed.ToastHelper;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private ViewGroup contentLayout;
    private TextView versionText;

    @Override
    protected void bindListeners() {
        findViewById(R.id.aty_about_item_1).setOnClickListener(this);
        findViewById(R.id.aty_about_item_2).setOnClickListener(this);
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("关于我们");

        int screenWidth = MyApp.screenWidth;
        // Height is three quarters of the screen width, so a 1080 px wide screen gives a 1080 x
        // 810 area. The params type assumes the view sits in a LinearLayout.
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.75f)));

        versionText.setText("v2.1.5");
    }

    @Override
    protected void bindViews() {
        versionText = findViewById(R.id.aty_about_tv_version);
        contentLayout = findViewById(R.id.flt_content);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aty_about_item_1:
                WebActivity.startUserAgreement(this);
                break;
            case R.id.aty_about_item_2:
                ClipboardManager cmb = ContextCompat.getSystemService(this, ClipboardManager.class);
                ClipData clip = ClipData.newPlainText("Label", "示例小站");
                // If the clipboard service is unavailable, nothing is copied and no toast is
                // shown.
                if (cmb != null) {
                    cmb.setPrimaryClip(clip);
                    ToastHelper.getInstance().show("已复制到粘贴板");
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void loadData() {

    }
}
