/*
 * Launch screen that requests all permissions on every start; once all are granted, it asks the
 * server for a launch advert and schedules a fallback jump two seconds later. A Handler that uses
 * this activity as its callback receives MSG_ADVERT and MSG_JUMP. handleMessage re-posts either
 * message until its minimum wait since the advert request has passed, then opens AdvertActivity or
 * the guide or next-step page. The static helpers choose the next screen from whether the guide
 * was shown and from the saved nextStep value. onDestroy clears pending messages, the permission
 * dialog and the requests tagged with TAG.
 */
package com.norronex.walker.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Size;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.zz.facade.req.LaunchAdvertReq;

import com.norronex.walker.MyApp;
import com.norronex.walker.R;

import unnamed.ActivityNav;
import unnamed.ApiFactory;
import unnamed.AppLogger;
import unnamed.PermissionHelper;
import unnamed.RxUtils;
import unnamed.UserManager;

public class SplashActivity extends AppCompatActivity implements Handler.Callback {

    /**
     * Tag under which the advert request is registered and later unsubscribed.
     */
    private final String TAG = SplashActivity.class.getSimpleName();

    static final int MSG_ADVERT = 1;
    static final int MSG_JUMP = 2;

    /**
     * Minimum milliseconds after startSplash before an advert or a jump may be handled;
     * DELAY_TOTAL is when the fallback jump is posted.
     */
    private static final long MIN_WAIT_ADVERT = 600;
    private static final long MIN_WAIT_JUMP = 1000;
    private static final long DELAY_TOTAL = 2000;

    Handler handler;
    private long startTime;
    private PermissionHelper permissionHelper;
    private PermissionHelper.PermissionCallback permissionCallback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features have to be requested before the content is created, so this runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Dark status-bar icons on a white bar need API 23, so older versions keep the default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
            getWindow().setStatusBarColor(getColor(R.color.color_white));
        }
        getWindow().setBackgroundDrawableResource(R.drawable.ic_splash);
        handler = new Handler(this);
        permissionHelper = new PermissionHelper();
        permissionCallback = new PermissionListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending messages stops a delayed advert or jump from starting another activity
        // after this one is destroyed.
        handler.removeMessages(MSG_ADVERT);
        handler.removeMessages(MSG_JUMP);
        permissionHelper.dismissDialog();
        RxUtils.unsubscribe(TAG);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults, permissionCallback);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // startSplash runs only when the helper reports REQUEST_ALL as granted.
        permissionHelper.requestAll(this, permissionCallback);
    }

    /**
     * The empty body keeps the back key from leaving the launch screen before it navigates.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * 权限回调事件
     */
    private class PermissionListener implements PermissionHelper.PermissionCallback {

        @Override
        public void onGranted(int type) {
            switch (type) {
                case PermissionHelper.INDEX_PHONE_STATE:
                    // Single grants are only logged; navigation waits for the REQUEST_ALL case.
                    AppLogger.error("获取手机状态成功！");
                    break;
                case PermissionHelper.INDEX_FINE_LOCATION:
                    AppLogger.error("位置权限成功！");
                    break;
                case PermissionHelper.INDEX_COARSE_LOCATION:
                    AppLogger.error("定位权限成功！");
                    break;
                case PermissionHelper.INDEX_READ_STORAGE:
                    AppLogger.error("读sd卡成功！");
                    break;
                case PermissionHelper.INDEX_WRITE_STORAGE:
                    AppLogger.error("写sd卡成功！");
                    break;

                case PermissionHelper.REQUEST_ALL:
                    AppLogger.error("获取全部权限成功！");
                    startSplash();
                    break;
            }
        }
    }

    /**
     * 获取所有权限后，请求启动广告
     */
    private void startSplash() {
        LaunchAdvertReq req = new LaunchAdvertReq();
        req.setDevice("android");
        RxUtils.subscribe2(TAG, ApiFactory.getInstance().launchAdvert(req), new AdvertLoadCallback(this));
        // startTime is the reference point for both minimum waits in handleMessage.
        startTime = System.currentTimeMillis();
        handler.sendMessageDelayed(handler.obtainMessage(MSG_JUMP), DELAY_TOTAL); // 有可能无响应，用此兜底确保也能跳转
    }

    @Override
    public boolean handleMessage(Message msg) {
        long duration = System.currentTimeMillis() - startTime;
        switch (msg.what) {
            case MSG_ADVERT: {
                // Example: an advert message handled 200 ms after startSplash is re-posted with
                // its Bundle copied and a 400 ms delay, so the advert opens at about 600 ms.
                if (duration < MIN_WAIT_ADVERT) {
                    Message m = handler.obtainMessage();
                    m.what = msg.what;
                    m.setData(msg.getData());
                    handler.sendMessageDelayed(m, MIN_WAIT_ADVERT - duration);
                    return false;
                }
                gotoAdvert(msg.getData());
                return true;
            }
            case MSG_JUMP: {
                // The fallback is posted at 2000 ms, already past the 1000 ms minimum, so it
                // normally goes straight to gotoNext.
                if (duration < MIN_WAIT_JUMP) {
                    Message m = handler.obtainMessage();
                    m.what = msg.what;
                    m.setData(msg.getData());
                    handler.sendMessageDelayed(m, MIN_WAIT_JUMP - duration);
                    return false;
                }
                gotoNext();
                return true;
            }
        }
        return true;
    }

    private void gotoNext() {
        gotoHomeOrGuide(this);
    }

    /**
     * 分析尺寸
     */
    final Size parseSize(String info) {
        try {
            // Drops the first eight characters and expects width*height. For example, a remaining
            // "1920*1080" gives Size(1080, 1920), with the smaller value as width. Any failure,
            // such as a short string or a missing number, yields null.
            String str = info.substring(8);
            String[] split = str.split("\\*");
            int w = Integer.parseInt(split[0]);
            int h = Integer.parseInt(split[1]);
            return new Size(Math.min(w, h), Math.max(w, h));
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * 判断是否类似的屏幕尺寸(偏差在100px内)
     */
    final boolean isSimilarScreen(Size size) {
        if (size == null) {
            return false;
        }
        int diffH = size.getHeight() - MyApp.screenHeight;
        int diffW = size.getWidth() - MyApp.screenWidth;
        // Example: Size(1080, 1920) on a 1080×2340 screen gives diffW 0, so it counts as similar
        // despite a 420 px height gap.
        return Math.abs(diffH) < 100 || Math.abs(diffW) < 100; // 有一个方向比较接近都算
    }

    public void gotoAdvert(Bundle bundle) {
        ActivityNav.startWithBundle(this, AdvertActivity.class, bundle);
        finish();
        // Zero animations make the switch to the advert immediate.
        overridePendingTransition(0, 0);
    }

    public static void gotoHomeOrGuide(Activity activity) {
        if (!UserManager.isGuideShown()) {
            ActivityNav.start(activity, GuideActivity.class);
        } else {
            gotoNextStepPage(activity);
        }
        // The caller is finished in both branches, even when gotoNextStepPage started nothing.
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void gotoNextStepPage(Activity activity) {
        String nextStep = UserManager.getInstance().getLoginResp().getNextStep();
        // parseInt throws on a null or non-numeric step, and numbers other than 1, 2 and 3 start
        // no activity.
        int step = Integer.parseInt(nextStep);
        switch (step) {
            case 1:
                //选择球场
                ActivityNav.start(activity, CourtActivity.class);
                break;
            case 2:
                //个人签到
                ActivityNav.start(activity, SignCourtActivity.class);
                break;
            case 3:
                //正常主页
                ActivityNav.start(activity, MainActivity.class);
                break;
        }
    }
}
