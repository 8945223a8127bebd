/*
 * Final registration step: the phone comes from the starting intent and the user enters a
 * password. submitPassword registers through newRegister, and RegisterCallback receives the
 * password as well. login sends a login request for a given phone and password, and LoginCallback
 * handles the reply.
 */
package com.norronex.walker.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import cn.zz.facade.req.LoginReq;

import com.norronex.walker.R;
import com.norronex.walker.bean.NewRegisterReq;

import unnamed.ApiFactory;
import unnamed.BaseActivity;
import unnamed.ErrorNotifier;
import unnamed.RxUtils;

/**
 * 设置密码
 */
public class SetPasswordActivity extends BaseActivity {

    public static final String EXTRA_PHONE = "phone";
    public static final String EXTRA_CAPTCHA = "captcha";
    private EditText passwordInput;
    String phone;
    String captcha;
    int actionType;

    @Override
    protected void bindViews() {
        passwordInput = findViewById(R.id.aty_setPwd_et_password);
    }

    @Override
    protected void loadData() {
    }


    @Override
    protected void bindListeners() {
        findViewById(R.id.aty_pwd_done).setOnClickListener(view -> {
            submitPassword();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setPageTitle(" ");
        setTitleBarColor(R.color.color_white);
        Bundle bundle = getIntent().getExtras();
        // Without extras the fields keep their defaults, with phone and captcha null and
        // actionType 0; with extras but no type extra, actionType is -1.
        if (bundle == null) return;
        phone = bundle.getString(EXTRA_PHONE);
        captcha = bundle.getString(EXTRA_CAPTCHA);
        actionType = getIntent().getIntExtra("type", -1);
    }

    private void submitPassword() {
        String password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ErrorNotifier.getInstance().show("请输入密码");
            return;
        }
        passwordInput.clearFocus();

        NewRegisterReq req = new NewRegisterReq();
        req.setMobile(phone);
        req.setPassword(password);
        // The platform is fixed to "android"; only the phone and password come from the user flow.
        req.setPlatform("android");
        RxUtils.subscribe2(lifecycleProvider, ApiFactory.getApi().newRegister(req), new RegisterCallback(this, getContext(), "正在注册...", password));
    }

    /**
     * Uses its arguments rather than the fields, so a caller can pass any phone and password.
     */
    final void login(String phone, String password) {
        LoginReq loginReq = new LoginReq();
        loginReq.setMobile(phone);
        loginReq.setPassword(password);
        RxUtils.subscribe2(lifecycleProvider, ApiFactory.getApi().login(loginReq), new LoginCallback(this, getContext(), "正在登录..."));
    }

}
