/*
 * Resets a password with an SMS code. The send control requests a code and locks itself through
 * canSend. CaptchaCallback handles the reply, and MSG_COUNTDOWN messages on handler tick a 60-step
 * countdown that unlocks sending at zero. Submit checks phone, code and new password in that
 * order, then sends them to resetPassword, and ResetPasswordCallback handles the result.
 */
package com.norronex.walker.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.zz.facade.req.ResetPasswordReq;
import cn.zz.facade.req.SendSmsReq;

import com.norronex.walker.R;

import unnamed.ApiFactory;
import unnamed.BaseActivity;
import unnamed.ErrorNotifier;
import unnamed.KeyboardUtils;
import unnamed.NetworkMonitor;
import unnamed.RxUtils;

/**
 * 重置密碼
 */
public class ResetPwdActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {

    static final int MSG_COUNTDOWN = 0;
    /**
     * Remaining steps; reset to 60 before each send and decremented once per MSG_COUNTDOWN.
     */
    int countdown = 60;
    Handler handler = new Handler(this);
    /**
     * Gate for sending a code: cleared when a send starts, and set again when the countdown
     * reaches zero.
     */
    boolean canSend = true;
    private EditText phoneInput;
    private EditText captchaInput;
    private EditText passwordInput;

    TextView sendCaptchaButton;
    ProgressBar progressBar;

    @Override
    protected void bindViews() {
        phoneInput = findViewById(R.id.aty_resetPwd_et_phone);
        captchaInput = findViewById(R.id.aty_resetPwd_et_captcha);
        passwordInput = findViewById(R.id.aty_resetPwd_et_password);
        sendCaptchaButton = findViewById(R.id.aty_resetPwd_tv_send_captcha);
        progressBar = findViewById(R.id.progressbar);
    }

    @Override
    protected void bindListeners() {
        findViewById(R.id.aty_reset_pwd_send).setOnClickListener(this);
        sendCaptchaButton.setOnClickListener(this);
    }

    /**
     * Starting at 60, the first tick shows "59s" and the sixtieth shows the retry text and reopens
     * sending. Returning false lets the Handler's own handleMessage run after this callback.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_COUNTDOWN) {
            countdown--;
            if (countdown <= 0) {
                sendCaptchaButton.setText("重新获取");
                canSend = true;
            } else {
                sendCaptchaButton.setText(countdown + "s");
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aty_resetPwd_tv_send_captcha:
                // Taps while a countdown runs are ignored.
                if (canSend) {
                    sendCaptcha();
                }
                break;
            case R.id.aty_reset_pwd_send:
                submitReset();
                break;
            default:
                break;
        }
    }

    private void sendCaptcha() {
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ErrorNotifier.getInstance().show("请输入手机号");
            return;
        }
        // Checked before any state changes, so a failed check leaves the button usable.
        if (!NetworkMonitor.getInstance().isConnected()) {
            ErrorNotifier.getInstance().show("网络不可用");
            return;
        }

        // The button is hidden behind the progress bar and locked before the request, so a second
        // tap cannot send again.
        progressBar.setVisibility(View.VISIBLE);
        sendCaptchaButton.setVisibility(View.GONE);
        countdown = 60;
        canSend = false;
        SendSmsReq req = new SendSmsReq();
        // Uses SMS type "1", unlike the "0" used on the register screen.
        req.setType("1");
        req.setMobile(phone);
        RxUtils.subscribe2(lifecycleProvider, ApiFactory.getApi().sendSms(req), new CaptchaCallback(this));
    }

    private void submitReset() {
        KeyboardUtils.hideSoftInputForActivity(this);
        String phone = phoneInput.getText().toString().trim();
        // The first empty field stops submission with its own prompt; for example, a filled phone
        // with an empty code never reaches the password check.
        if (TextUtils.isEmpty(phone)) {
            ErrorNotifier.getInstance().show("请输入手机号");
            return;
        }

        String captcha = captchaInput.getText().toString().trim();
        if (TextUtils.isEmpty(captcha)) {
            ErrorNotifier.getInstance().show("请输入验证码");
            return;
        }

        String password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ErrorNotifier.getInstance().show("请输入密码");
            return;
        }

        captchaInput.clearFocus();
        passwordInput.clearFocus();
        phoneInput.clearFocus();

        ResetPasswordReq req = new ResetPasswordReq();
        req.setMobilePhone(phone);
        req.setPassword(password);
        req.setSmsCode(captcha);
        RxUtils.subscribe2(lifecycleProvider, ApiFactory.getApi().resetPassword(req), new ResetPasswordCallback(this));
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setPageTitle("");
        setTitleBarColor(R.color.color_white);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

}
