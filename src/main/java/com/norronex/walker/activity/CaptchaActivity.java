/*
 * Verifies an SMS code for a phone number received from the previous screen. initPage reads the
 * phone, blocks resending and starts the countdown at once. Each MSG_COUNTDOWN_TICK handled in
 * handleMessage lowers secondsRemaining and, at zero, re-enables the send label. Resending goes
 * through sendCaptcha with CaptchaSendCallback, and submitting the typed code goes through
 * submitCode with CaptchaVerifyCallback; canSend and secondsRemaining are the state these steps
 * share.
 */
package com.norronex.walker.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.zz.facade.req.SendSmsReq;

import com.norronex.walker.R;
import com.norronex.walker.bean.ValidateSmsCodeReq;
import com.norronex.walker.view.VerifyCodeView;

import unnamed.ApiFactory;
import unnamed.BaseActivity;
import unnamed.KeyboardUtils;
import unnamed.NetworkMonitor;
import unnamed.RxUtils;
import unnamed.ToastHelper;

public class CaptchaActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {

    public static final String PHONE_KEY = "phone";

    final static int MSG_COUNTDOWN_TICK = 0;

    TextView sendCodeButton;
    int secondsRemaining = 60;
    /**
     * Guards the send label. It is false from the moment a send starts until the countdown reaches
     * zero, so onClick ignores taps in between.
     */
    boolean canSend = true;

    ProgressBar progressBar;

    VerifyCodeView codeInput;
    private TextView phoneText;

    private String phone;
    /**
     * Created when the activity is constructed, so it runs its callback on that thread's looper.
     */
    Handler handler = new Handler(this);

    private void submitCode() {
        KeyboardUtils.hideSoftInputForActivity(this);
        String code = codeInput.getEditContent();
        // The emptiness check uses the raw text; only the value sent is trimmed.
        if (TextUtils.isEmpty(code)) {
            ToastHelper.getInstance().show("请输入验证码");
            return;
        }
        ValidateSmsCodeReq validateSmsCodeReq = new ValidateSmsCodeReq();
        validateSmsCodeReq.setMobile(phone);
        validateSmsCodeReq.setSmsCode(code.trim());
        RxUtils.subscribe2(TAG,ApiFactory.getInstance().validateSmsCode(validateSmsCodeReq), new CaptchaVerifyCallback(this, getApiView()));
    }


    private void sendCaptcha() {
        // Offline or without a phone, the tap is ignored silently, and canSend stays true so it
        // can be tried again.
        if (!NetworkMonitor.getInstance().isConnected()) {
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        sendCodeButton.setVisibility(View.GONE);
        // Resets the count to 60 and blocks further sends before the request goes out, so a second
        // tap cannot start another send.
        secondsRemaining = 60;
        canSend = false;
        SendSmsReq sendSmsReq = new SendSmsReq();
        sendSmsReq.setMobile(phone);
        sendSmsReq.setType("0");
        RxUtils.subscribe2(TAG,ApiFactory.getInstance().sendSms(sendSmsReq), new CaptchaSendCallback(this));
    }

    final void startCountdown() {
        ToastHelper.getInstance().show("验证码已发送");
        sendCodeButton.setText(secondsRemaining + "s");
        CountdownThread cdt = new CountdownThread(this);
        cdt.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_captcha;
    }

    @Override
    protected void bindListeners() {
        sendCodeButton.setOnClickListener(this);
        findViewById(R.id.aty_pwd_next_btn).setOnClickListener(this);
    }

    @Override
    protected void bindViews() {
        sendCodeButton = findViewById(R.id.aty_pwd_tv_send_captcha);
        progressBar = findViewById(R.id.progressbar);
        codeInput = findViewById(R.id.aty_pwd_et_captcha);
        phoneText = findViewById(R.id.aty_pwd_tv_phone);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (MSG_COUNTDOWN_TICK == msg.what) {
            // Decrements before display. From 60 the first tick shows 59s, and the sixtieth tick
            // reaches 0, shows the retry text and allows sending again; any value at or below zero
            // counts as done.
            secondsRemaining--;
            // 倒计时
            if (0 >= secondsRemaining) {
                sendCodeButton.setText("重新获取");
                canSend = true;
            } else {
                sendCodeButton.setText(secondsRemaining + "s");
            }

        }
        return false;
    }


    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (R.id.aty_pwd_next_btn == id) {
            submitCode();
        } else if (R.id.aty_pwd_tv_send_captcha == id) {
            if (canSend) {
                sendCaptcha();
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initPage(@Nullable Bundle savedInstanceState) {

        setToolbarTitle(" ");
        setStatusBarColor(R.color.color_white);

        Bundle bundle = getIntent().getExtras();
        // Without extras the phone stays null, canSend stays true and no countdown starts.
        if (null == bundle) {
            return;
        }
        phone = bundle.getString(PHONE_KEY);
        phoneText.setText("验证码已发送至：" + this.phone);
        canSend = false;
        startCountdown();
    }

    @Override
    protected void loadData() {

    }

}
