/*
 * Landing screen for users who are not signed in. It shows an auto-scrolling two-page banner and
 * offers register, password login and WeChat login through the UMeng UMShareAPI. A WeChat tap
 * checks the client, asks the SDK for the user's profile, and WeixinAuthListener sends the
 * returned uid as openid to the third-party login API. LoginObserver then either finishes into the
 * app, opens registration in bind mode with the WeChat profile, or shows the server message. Both
 * inner classes share one loading dialog, and the activity forwards its result and saved-state
 * callbacks to the SDK so authorisation can complete.
 */
package com.norronex.walker.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.zz.facade.req.ThirdLoginReq;
import cn.zz.facade.resp.LoginResp;

import com.norronex.walker.MyApp;
import com.norronex.walker.R;
import com.norronex.walker.bean.Banner;
import com.norronex.walker.bean.BaseResponse;
import com.norronex.walker.view.banner.CircleFlowIndicator;
import com.norronex.walker.view.banner.GuideBannerAdapter;
import com.norronex.walker.view.banner.ViewFlow;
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
import unnamed.BaseDialogView;
import unnamed.NetworkMonitor;
import androidx.annotation.NonNull;
import unnamed.ToastHelper;
import unnamed.UpdateDialogHelper;

public class GuideActivity extends AppCompatActivity implements View.OnClickListener {
    private ViewFlow bannerFlow;
    private CircleFlowIndicator flowIndicator;
    private UMShareAPI shareApi;
    private BaseDialogView loadingDialog;
    private UpdateDialogHelper updateHelper;

    /**
     * Builds the banners from two parallel arrays; both must have the same length.
     */
    private void initBanner() {
        String[] labels = new String[]{"小区社交", "真实邻居"};
        String[] texts = new String[]{"与邻居也能成为好朋友", "连续签到，才能通过认证"};
        Banner[] banners = new Banner[labels.length];
        for (int i = 0; i < labels.length; i++) {
            Banner banner = new Banner();
            banner.setDesc(texts[i]);
            banner.setOrder(labels[i]);
            banner.setImgUrl("file:///android_asset/" + (i + 11) + ".png");
            banners[i] = banner;
        }
        GuideBannerAdapter adapter = new GuideBannerAdapter(this, banners);
        adapter.setLoop(true);
        bannerFlow.setAdapter(adapter);
        bannerFlow.setSideBuffer(banners.length);
        bannerFlow.setTimeSpan(5000L);
        // Starts at position 2000, a multiple of the banner count and far from zero, so the
        // looping adapter can be swiped backwards from the start.
        bannerFlow.setSelection(banners.length * 1000);
        bannerFlow.setFlowIndicator(flowIndicator);
        // Stopping before starting restarts the 5000 ms timer instead of stacking a second one.
        bannerFlow.stopAutoFlow();
        bannerFlow.startAutoFlow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareApi != null) {
            // The SDK needs this result to finish WeChat authorisation and call the listener.
            shareApi.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_weixn:
                if (shareApi == null) {
                    shareApi = UMShareAPI.get(this);
                }
                // Checks both install and version before asking for authorisation, showing a toast
                // for each case.
                if (!shareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {

                    ToastHelper.getInstance().show("请安装微信客户端");
                    return;
                }
                if (!shareApi.isSupport(this, SHARE_MEDIA.WEIXIN)) {
                    ToastHelper.getInstance().show("当前微信版本过低，请更新微信客户端");
                    return;
                }
                // Goes straight to the profile request, whose completion carries the uid, avatar
                // and name used below.
                shareApi.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new WeixinAuthListener());
                break;
            case R.id.tv_register:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                ActivityNav.startActivity(this, RegisterActivity.class, bundle);
                break;
            case R.id.tv_login:
                bundle = new Bundle();
                bundle.putInt(LoginActivity.KEY_TYPE, LoginActivity.TYPE_LOGIN);
                ActivityNav.startActivity(this, LoginActivity.class, bundle);
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come before setContentView, which runs later in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // Light status-bar icons on a white bar need API 23 (Build.VERSION_CODES.M); older devices
        // keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(getColor(R.color.color_white));
        }

        setContentView(R.layout.activity_guide);
        bannerFlow = findViewById(R.id.fmt_home_banner_viewFlow);
        flowIndicator = findViewById(R.id.fmt_home_banner_flowIndicator);
        initBanner();

        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_login_weixn).setOnClickListener(this);

        shareApi = UMShareAPI.get(this);
        // Passes the saved state to the SDK with a fresh listener, so an authorisation restored
        // after recreation still reaches the login path.
        shareApi.fetchAuthResultWithBundle(this, savedInstanceState, new WeixinAuthListener());

        loadingDialog = new BaseDialogView(this);
        updateHelper = new UpdateDialogHelper(loadingDialog);
        updateHelper.checkUpdate(false, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the banner timer, hides the dialog, and releases the SDK and the update helper so
        // none outlives the activity.
        if (bannerFlow != null) {
            bannerFlow.stopAutoFlow();
        }
        loadingDialog.hideLoading();
        if (shareApi != null) {
            shareApi.release();
            shareApi = null;
        }
        updateHelper.release();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (shareApi != null) {
            shareApi.onSaveInstanceState(outState);
        }
    }


    /**
     * Handles the third-party login response on the main thread. It keeps the WeChat profile so
     * that the bind case can pass it on to registration.
     */
    private class LoginObserver extends DisposableObserver<BaseResponse<LoginResp>> {

        private String loadingMessage;
        private String openid;
        private String iconUrl;
        private String nickname;

        LoginObserver(String loadingMessage, String openid, String iconUrl, String nickname) {
            super();
            this.loadingMessage = loadingMessage;
            this.openid = openid;
            this.iconUrl = iconUrl;
            this.nickname = nickname;
        }

        @Override
        public void onNext(BaseResponse<LoginResp> t) {
            if (t == null) {
                return;
            }
            // Code 0 is success, but a null payload returns without navigating and leaves the user
            // here.
            if (t.code == 0) {
                if (t.data == null) {
                    return;
                }
                // Registers the push alias from the login result before moving on, then finishes
                // so Back does not return to the guide.
                MyApp.setPushAlias(t.data);
                SplashActivity.gotoNextStepPage(GuideActivity.this);
                finish();
            } else if (t.code == 1013) {
                Bundle bundle = new Bundle();
                bundle.putString(LoginActivity.KEY_OPENID, openid);
                bundle.putString(LoginActivity.KEY_ICON_URL, iconUrl);
                bundle.putString(LoginActivity.KEY_NICKNAME, nickname);
                bundle.putInt(LoginActivity.KEY_TYPE, LoginActivity.TYPE_BIND);
                ActivityNav.startActivity(GuideActivity.this, RegisterActivity.class, bundle);
            } else {
                ToastHelper.getInstance().show(t.msg);
            }
        }

        @Override
        public void onError(Throwable e) {
            // The toast appears only while connected, because onStart already showed a
            // "disconnected" toast when offline.
            loadingDialog.hideLoading();
            if (NetworkMonitor.getInstance().isConnected()) {
                ToastHelper.getInstance().show("网络出错");
            }
        }

        @Override
        public void onComplete() {
            loadingDialog.hideLoading();
        }

        @Override
        protected void onStart() {
            // Runs when the subscription starts, before the request result arrives.
            super.onStart();
            if (NetworkMonitor.getInstance().isConnected()) {
                loadingDialog.showToast(loadingMessage);
            } else {
                ToastHelper.getInstance().show("网络已断开");
            }
        }
    }

    private class WeixinAuthListener implements UMAuthListener {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            loadingDialog.showToast("等待微信授权...");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            loadingDialog.hideLoading();
            // The SDK's uid is sent as the openid. The avatar and name go only to the observer,
            // for the bind screen.
            String openid = data.get("uid");
            String avatar = data.get("iconurl");
            String nickname = data.get("name");
            ThirdLoginReq loginReq = new ThirdLoginReq();
            loginReq.setOpenid(openid);
            // The request runs on the io scheduler, and the result is observed on the main thread
            // so the observer can touch views.
            ApiFactory.getInstance().thirdLogin(loginReq).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginObserver("正在登录...", openid, avatar, nickname));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            loadingDialog.hideLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            AppLogger.info("用户取消登录");
            loadingDialog.hideLoading();
        }
    }
}
