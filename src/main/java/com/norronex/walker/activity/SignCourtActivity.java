/*
 * Court sign-in screen: after setup it asks the server to validate the court through
 * CourtValidateCallback, and it keeps a LocationProvider running only between onStart and onStop
 * so sign-in requests can carry coordinates. Tapping one of the four sign images sends those
 * coordinates to signCourt, and SignCourtCallback receives the result together with the tapped
 * image. updateCountdown compares the sign-in count with requiredCount and unlocks the next-step
 * button once enough sign-ins are done. The next-step action records progress as step 3 and moves
 * to the main screen. initData must run before onStart because it builds the location provider.
 */
package com.norronex.walker.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.zz.facade.req.SignCourtReq;
import cn.zz.facade.resp.LoginResp;

import com.norronex.walker.R;

import unnamed.ActivityNav;
import unnamed.ApiFactory;
import unnamed.BaseActivity;
import unnamed.LocationProvider;
import unnamed.RxUtils;
import unnamed.ToastHelper;
import unnamed.UpdateDialogHelper;
import unnamed.UserManager;

public class SignCourtActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Number of sign-ins needed before the next step unlocks; updateCountdown subtracts the
     * current count from it.
     */
    int requiredCount;
    /**
     * Coordinates sent with each sign-in request, as strings; they stay 0.0 until they are set.
     */
    double latitude, longitude;
    TextView courtName, courtNum, signTip;
    ImageView sign1Image, sign2Image, sign3Image, sign4Image;
    View signLayout;

    private UpdateDialogHelper updateHelper;
    private TextView nextStepButton;
    private LocationProvider locationProvider;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_court;
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_help).setOnClickListener(this);
        findViewById(R.id.tv_protocol).setOnClickListener(this);
    }

    /**
     * 获取控件
     */
    @Override
    protected void initViews() {
        courtName = findViewById(R.id.tv_court_name);
        courtNum = findViewById(R.id.tv_court_num);
        signTip = findViewById(R.id.tv_sign_tip);

        sign1Image = findViewById(R.id.iv_sign_1);
        sign2Image = findViewById(R.id.iv_sign_2);
        sign3Image = findViewById(R.id.iv_sign_3);
        sign4Image = findViewById(R.id.iv_sign_4);

        nextStepButton = findViewById(R.id.btn_nextStep);

        signLayout = findViewById(R.id.llt_sign);
    }

    /**
     * 处理响应事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_nextStep:
                //下一步
                LoginResp loginResp = UserManager.getInstance().getLoginResp();
                // Step "3" is the value SplashActivity.gotoNextStepPage maps to MainActivity, so a
                // later launch that reaches that method opens the main screen directly.
                loginResp.setNextStep("3");
                UserManager.getInstance().saveLoginResp(loginResp);
                ActivityNav.start(this, MainActivity.class);
                // Finishing takes this screen off the back stack, so pressing back on the main
                // screen does not return here.
                finish();
                break;

            case R.id.iv_sign_1:
            case R.id.iv_sign_2:
            case R.id.iv_sign_3:
            case R.id.iv_sign_4:
                //签到
                ImageView imageView = (ImageView) v;
                SignCourtReq req = new SignCourtReq();
                req.setLatitude(String.valueOf(latitude));
                req.setLongitude(String.valueOf(longitude));
                RxUtils.subscribe2(tag, ApiFactory.getInstance().signCourt(req), new SignCourtCallback(this, getActivity(), "签到中...", imageView));
                break;

            case R.id.tv_login:
                //返回登录
                Bundle bundle = new Bundle();
                bundle.putInt(LoginActivity.KEY_TYPE, LoginActivity.TYPE_LOGIN);
                // Opens LoginActivity in login mode without finishing this screen, so this screen
                // stays beneath it.
                ActivityNav.startWithBundle(this, LoginActivity.class, bundle);
                break;

            case R.id.tv_help:
                //帮助
                ActivityNav.start(this, HelpActivity.class);
                break;

            case R.id.tv_protocol:
                //复制到粘贴板
                ClipboardManager clipboardManager = ContextCompat.getSystemService(this, ClipboardManager.class);
                ClipData clipData = ClipData.newPlainText("Label", "走走生活");
                // getSystemService can return null, in which case nothing is copied and no toast
                // appears.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(clipData);
                    ToastHelper.getInstance().show("已复制到粘贴板");
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // locationProvider and updateHelper are created in initData, so this relies on initData having
        // run.
        super.onDestroy();
        locationProvider.stop();
        updateHelper.release();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Location updates run only while the screen is visible, and onStop stops them again.
        locationProvider.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        locationProvider.stop();
    }

    @Override
    protected void afterInit() {
        // Court validation starts only after base setup has finished, and CourtValidateCallback
        // receives the response for this activity.
        RxUtils.subscribe2(tag, ApiFactory.getInstance().validateCourt(), new CourtValidateCallback(this));
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initContentView();
        locationProvider = new LocationProvider(this, false, new SignCourtLocationListener(this));
        updateHelper = new UpdateDialogHelper(getActivity());
        // Checks for updates on entry with false and no message, unlike the settings screen, which
        // passes true and a progress text.
        updateHelper.checkUpdate(false, null);
    }

    /**
     * 更新剩余签到次数
     */
    final void updateCountdown(Long signCount) {
        // Example: requiredCount 3 and signCount 1 give "还差2次，继续加油". At 0 or below (more
        // sign-ins than required) the button is enabled and turned red.
        int count = requiredCount - signCount.intValue();
        nextStepButton.setText(count <= 0 ? "认证通过，下一步" : "还差" + count + "次，继续加油");
        // The click listener is attached only here, so the button does nothing until count
        // reaches 0.
        if (count <= 0) {
            nextStepButton.setOnClickListener(this);
            nextStepButton.setTextColor(this.getResources().getColor(R.color.color_white));
            nextStepButton.setBackgroundResource(R.drawable.bg_btn_radius_red);
        } else {
            nextStepButton.setClickable(false);
        }
    }
}
