/*
 * Phone entry step shared by registration and phone binding. initPage reads the type extra to set
 * the title. The send button validates the number and requests an SMS, and RegisterCheckCallback
 * receives the reply together with the phone. jumpToLogin replaces any open login page with a
 * fresh one that carries the phone.
 */
package com.norronex.walker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.zz.facade.req.SendSmsReq;

import com.norronex.walker.MyApp;
import com.norronex.walker.R;

import unnamed.ActivityNav;
import unnamed.ApiFactory;
import unnamed.BaseActivity;
import unnamed.ErrorNotifier;
import unnamed.KeyboardUtils;
import unnamed.RxUtils;

/**
 * @desc: 注册
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private EditText phoneInput;
    private TextView titleText;
    /**
     * Value of the type extra: 0 or 1 as noted in initPage, or -1 when the extra is absent.
     */
    int registerType;

    @Override
    protected void bindViews() {
        phoneInput = findViewById(R.id.aty_register_phone);
        titleText = findViewById(R.id.tv_title);
    }


    @Override
    protected void loadData() {
    }


    @Override
    protected void bindListeners() {
        findViewById(R.id.btn_send).setOnClickListener(this);
        findViewById(R.id.tv_protocol).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setPageTitle(" ");
        setTitleBarColor(R.color.color_white);
        // type: 0 = 注册, 1 = 绑定手机号
        registerType = getIntent().getIntExtra("type", -1);
        // Any other value, including the -1 default, leaves the title text from the layout.
        switch (registerType) {
            case 0:
                titleText.setText("手机号注册");
                break;
            case 1:
                titleText.setText("绑定手机号");
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_protocol:
                WebActivity.startUserAgreement(this);
                return;
            case R.id.btn_send:
                KeyboardUtils.hideSoftInputForActivity(this);
                String phone = phoneInput.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ErrorNotifier.getInstance().show("请输入手机号");
                    return;
                }
                phoneInput.clearFocus();
                SendSmsReq req = new SendSmsReq();
                // Uses SMS type "0" here, while the password reset screen sends "1".
                req.setType("0");
                req.setMobile(phone);
                RxUtils.subscribe2(lifecycleProvider, ApiFactory.getApi().sendSms(req), new RegisterCheckCallback(this, phone));
                break;
        }
    }

    final void jumpToLogin(String phone) {
        // 关闭已打开的登录页, 再重新打开
        for (Activity activity : MyApp.getInstance().getActivities()) {
            if (activity instanceof LoginActivity) {
                activity.finish();
                break;
            }
        }
        Bundle bundle = getIntent().getExtras();
        // Incoming extras are forwarded unchanged when present, and only without them is the login
        // type forced to TYPE_BIND. Either way the phone is added under "phone".
        if (bundle == null) {
            bundle = new Bundle();
            bundle.putInt(LoginActivity.KEY_TYPE, LoginActivity.TYPE_BIND);
        }
        bundle.putString("phone", phone);
        ActivityNav.startWithExtras(this, LoginActivity.class, bundle);
        // This screen closes after starting login, so going back does not return to it.
        finish();
    }
}
