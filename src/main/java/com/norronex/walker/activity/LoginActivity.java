/*
 * Signs a user in either with phone and password or through WeChat authorization, and in bind mode
 * links a WeChat identity to a phone account. The launching extras decide the mode through
 * KEY_TYPE, and without extras the screen closes at once. The WeChat path runs the share SDK's
 * getPlatformInfo, then sends the returned uid as openid to thirdLogin. LoginObserver then either
 * completes sign-in, hands the WeChat identity to RegisterActivity in bind mode, or shows the
 * server message. shareApi is given onActivityResult and onSaveInstanceState so a pending
 * authorization survives, and it is released in onDestroy.
 */
package com.norronex.walker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.zz.facade.req.LoginReq;
import cn.zz.facade.req.ThirdLoginReq;
import cn.zz.facade.req.WxBindReq;
import cn.zz.facade.resp.LoginResp;

import com.norronex.walker.MyApp;
import com.norronex.walker.R;
import com.norronex.walker.bean.BaseResponse;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import unnamed.ActivityNav;
import unnamed.ApiFactory;
import unnamed.AppLogger;
import com.umeng.socialize.bean.SHARE_MEDIA;
import unnamed.BaseActivity;
import unnamed.BaseDialogView;
import unnamed.EmojiTextUtils;
import unnamed.KeyboardUtils;
import unnamed.NetworkMonitor;
import androidx.annotation.NonNull;
import unnamed.RxUtils;
import unnamed.ToastHelper;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These extra keys are shared with RegisterActivity: the type picks the mode, and openid,
     * iconUrl and nickname carry the WeChat identity into bind mode.
     */
    public static final String KEY_TYPE = "type";
    public static final int TYPE_NONE = 0;
    public static final int TYPE_BIND = 1;

    public static final int TYPE_LOGIN = 2;
    public static final String KEY_OPENID = "openid";
    public static final String KEY_ICON_URL = "iconUrl";
    public static final String KEY_NICKNAME = "nickname";
    private TextView titleView;
    private EditText phoneEdit;
    /**
     * Read from KEY_TYPE with -1 as the default; only TYPE_LOGIN and TYPE_BIND change the layout
     * in initPage.
     */
    private int loginType;
    private EditText passwordEdit;
    private ImageView weixinButton;
    /**
     * Created in initPage or lazily on the WeChat click. It is set to null on destroy so later
     * callbacks skip it.
     */
    private UMShareAPI shareApi;
    /**
     * Stays null when initPage finishes early, which is why onDestroy checks it.
     */
    private BaseDialogView loadingDialog;

    /**
     * Validates the input, then sends either a bind request or a plain login. The phone is checked
     * before the password, so only the first missing field is reported. Both values are trimmed
     * before the empty check.
     */
    private void attemptLogin() {
        KeyboardUtils.hideSoftInputForActivity(this);
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.getInstance().show("请输入手机号");
        } else {
            String password = passwordEdit.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                ToastHelper.getInstance().show("请输入密码");
            } else {
                passwordEdit.clearFocus();
                phoneEdit.clearFocus();
                if (loginType == TYPE_BIND) {
                    // In bind mode the WeChat openid, nickname and avatar URL are read back from
                    // this screen's launching extras under the KEY_ constants.
                    Intent intent = getIntent();
                    String openid = intent.getStringExtra(KEY_OPENID);
                    String nickname = intent.getStringExtra(KEY_NICKNAME);
                    String iconUrl = intent.getStringExtra(KEY_ICON_URL);
                    WxBindReq wxBindReq = new WxBindReq();
                    wxBindReq.setMobile(phone);
                    wxBindReq.setPlatform("android");
                    wxBindReq.setOpenid(openid);
                    wxBindReq.setPassword(password);
                    wxBindReq.setWxNickName(EmojiTextUtils.escapeUnicode(nickname));
                    AppLogger.error("-----" + iconUrl);
                    wxBindReq.setWxHeadImg(iconUrl);
                    // The phone and password are handed to AutoLoginCallback together with the
                    // bind request.
                    RxUtils.subscribe2(tag,
                           ApiFactory.getInstance().wxBind(wxBindReq),
                            new AutoLoginCallback(this, phone, password));
                } else {
                    loginWithPassword(phone, password);
                }
            }
        }
    }

    @Override
    protected void bindListeners() {
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        weixinButton.setOnClickListener(this);
    }

    @Override
    protected void bindViews() {
        phoneEdit = findViewById(R.id.aty_login_et_phone);
        passwordEdit = findViewById(R.id.aty_login_et_password);
        titleView = findViewById(R.id.tv_title);
        weixinButton = findViewById(R.id.iv_weixin);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareApi != null) {
            // The share SDK receives activity results here so that an authorization started by
            // getPlatformInfo can finish.
            shareApi.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget_pwd:
                ActivityNav.start(this, ResetPwdActivity.class);
                break;
            case R.id.tv_register:
                // The launching extras are passed on unchanged.
                ActivityNav.startWithExtras(this, RegisterActivity.class,
                        getIntent().getExtras());
                break;
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.iv_weixin:
                // shareApi can be null here when initPage returned early or after onDestroy
                // released it.
                if (shareApi == null) {
                    shareApi = UMShareAPI.get(this);
                }
                // Installation is checked before version support, so a missing client and an
                // outdated one get different messages.
                if (!shareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    ToastHelper.getInstance().show("请安装微信客户端");
                } else if (!shareApi.isSupport(this, SHARE_MEDIA.WEIXIN)) {
                    ToastHelper.getInstance().show("当前微信版本过低，请更新微信客户端");
                } else {
                    shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN,
                            new WechatAuthListener());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
        if (shareApi != null) {
            // Released and cleared so that onActivityResult and onSaveInstanceState no longer
            // forward to it.
            shareApi.release();
            shareApi = null;
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (shareApi != null) {
            // Pairs with fetchAuthResultWithBundle in initPage, which gets this saved state back
            // after the activity is recreated.
            shareApi.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Without extras the mode cannot be known, so the screen closes before any field is set
        // up. Later methods must therefore tolerate shareApi and loadingDialog being null.
        if (bundle == null) {
            finish();
            return;
        }
        setToolbarTitle(" ");
        setStatusBarColor(R.color.color_white);
        // Any other value, including TYPE_NONE, leaves the title and buttons as the layout defines
        // them.
        loginType = bundle.getInt(KEY_TYPE, -1);
        switch (loginType) {
            case TYPE_LOGIN:
                titleView.setText("手机号登录");
                weixinButton.setVisibility(View.VISIBLE);
                break;

            case TYPE_BIND:
                titleView.setText("绑定手机号");
                weixinButton.setVisibility(View.GONE);
                findViewById(R.id.tv_register).setVisibility(View.GONE);
                // A known phone number is prefilled, and focus moves to the password field.
                String phone = bundle.getString("phone");
                if (phone != null) {
                    phoneEdit.setText(phone);
                    passwordEdit.requestFocus();
                }
                break;
        }
        shareApi = UMShareAPI.get(this);
        // Collects the result of an authorization that was in progress when the activity was
        // recreated, and delivers it to a new WechatAuthListener.
        shareApi.fetchAuthResultWithBundle(this, savedInstanceState,
                new WechatAuthListener());
        loadingDialog = new BaseDialogView(this);
    }

    /**
     * Plain phone-and-password login; the callback receives the API view and the loading text.
     */
    final void loginWithPassword(String phone, String password) {
        LoginReq loginReq = new LoginReq();
        loginReq.setMobile(phone);
        loginReq.setPassword(password);
        RxUtils.subscribe2(tag, ApiFactory.getInstance().login(loginReq),
                new LoginSuccessCallback(this, getApiView(), "正在登录..."));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Receives WeChat authorization events and turns a success into a thirdLogin request.
     */
    private class WechatAuthListener implements UMAuthListener {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            loadingDialog.showToast("等待微信授权...");
        }

        /**
         * Reads the map keys "uid", "iconurl" and "name". Only the uid goes to the server, as
         * openid; the avatar and nickname ride along in the observer for a later bind.
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action,
                               Map<String, String> data) {
            loadingDialog.hideLoading();
            String openid = data.get("uid");
            String iconUrl = data.get("iconurl");
            String nickname = data.get("name");
            ThirdLoginReq loginReq = new ThirdLoginReq();
            loginReq.setOpenid(openid);
            // The request runs on the IO scheduler, and results are handled on the main thread,
            // where the dialog and navigation calls are made.
            ApiFactory.getInstance().thirdLogin(loginReq).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoginObserver("正在登录...", openid, iconUrl, nickname));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            loadingDialog.hideLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // A cancel is only logged, and the dialog is closed just as on error.
            AppLogger.info("用户取消登录");
            loadingDialog.hideLoading();
        }
    }

    /**
     * Handles the thirdLogin response. It keeps the WeChat identity so that a bind can be started
     * without asking for it again.
     */
    private class LoginObserver extends DisposableObserver<BaseResponse<LoginResp>> {
        private String loadingMessage;
        private String openid;
        private String iconUrl;
        private String nickname;

        LoginObserver(String message, String openid, String iconUrl, String nickname) {
            loadingMessage = message;
            this.openid = openid;
            this.iconUrl = iconUrl;
            this.nickname = nickname;
        }

        @Override
        protected void onStart() {
            super.onStart();
            // When offline, no loading message is shown and the user gets a disconnected toast
            // instead, but the request still goes ahead.
            if (NetworkMonitor.getInstance().isConnected()) {
                loadingDialog.showToast(loadingMessage);
            } else {
                ToastHelper.getInstance().show("网络已断开");
            }
        }

        @Override
        public void onNext(BaseResponse<LoginResp> baseResponse) {
            if (baseResponse == null) {
                return;
            }
            // Code 0 is success, code 1013 starts binding, and any other code shows the server
            // message.
            int code = baseResponse.code;
            switch (code) {
                case 0:
                    // A success without data returns silently; the loading dialog is still closed
                    // in onComplete.
                    if (baseResponse.data == null) {
                        return;
                    }
                    MyApp.setPushAlias(baseResponse.data);
                    // Every open GuideActivity, CourtActivity and SignCourtActivity is closed so
                    // none remains under the next page.
                    for (Activity activity : MyApp.getInstance().getActivities()) {
                        if (activity instanceof GuideActivity) {
                            activity.finish();
                        } else if (activity instanceof CourtActivity) {
                            activity.finish();
                        } else if (activity instanceof SignCourtActivity) {
                            activity.finish();
                        }
                    }
                    // SplashActivity chooses the next page, and this screen then finishes.
                    SplashActivity.gotoNextStepPage(LoginActivity.this);
                    finish();
                    break;
                case 1013:
                    // Starts RegisterActivity in bind mode with the WeChat identity, under the
                    // same extra keys this activity reads in attemptLogin. This screen stays open.
                    Bundle bundle = new Bundle();
                    bundle.putString(KEY_OPENID, openid);
                    bundle.putString(KEY_ICON_URL, iconUrl);
                    bundle.putString(KEY_NICKNAME, nickname);
                    bundle.putInt(KEY_TYPE, TYPE_BIND);
                    ActivityNav.startWithExtras(LoginActivity.this, RegisterActivity.class,
                            bundle);
                    break;
                default:
                    ToastHelper.getInstance().show(baseResponse.msg);
                    break;
            }
        }

        @Override
        public void onError(Throwable e) {
            loadingDialog.hideLoading();
            // When offline the user already got the disconnected toast in onStart, so no second
            // message is shown.
            if (!NetworkMonitor.getInstance().isConnected()) {
                return;
            }
            ToastHelper.getInstance().show("网络出错");
        }

        @Override
        public void onComplete() {
            loadingDialog.hideLoading();
        }
    }
}
