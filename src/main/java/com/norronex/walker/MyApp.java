/*
 * The application singleton. In onCreate it records the real screen size, installs the activity
 * tracker, and starts the push and map SDKs; later code reaches it through getInstance. restartApp
 * uses the tracked activity list to close every screen once the session is cleared. setPushAlias
 * and refreshPushAlias register the logged-in user's alias with the push service and give each
 * request its own sequence number.
 */
package com.norronex.walker;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;
import cn.zz.facade.resp.LoginResp;

import com.baidu.mapapi.SDKInitializer;

import java.util.List;

import unnamed.ActivityStack;
import unnamed.UserManager;

/**
 * The application: screen size, the live activities, the session and the push alias.
 */
public class MyApp extends Application {

    /**
     * The full physical screen in pixels, navigation bar included.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Set in onCreate and null before it, so getInstance and refreshPushAlias depend on the
     * Application having been created.
     */
    private static MyApp instance;

    /**
     * Pre-incremented before each request, so the first alias request sends 1 and the second sends
     * 2.
     */
    private static int aliasSequence;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        ActivityStack.install(this);
        JPushInterface.init(this);
        SDKInitializer.initialize(this);
    }

    public List<Activity> getActivities() {
        return ActivityStack.getInstance().getActivities();
    }

    /**
     * The session is no longer valid: forget the login, close every screen and start over at the
     * launcher screen (the splash).
     */
    public void restartApp() {
        UserManager.getInstance().clear();
        for (Activity activity : getActivities()) {
            activity.finish();
        }
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // NEW_TASK is needed when starting from the Application context; CLEAR_TASK drops whatever
        // is left of the old task, so the launcher screen starts alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Called right after each login: keeps the login, then asks the push service for the user's
     * alias (the answer arrives in MyJPushCallbackReceiver).
     */
    public static void setPushAlias(LoginResp loginResp) {
        // Saving first matters, because refreshPushAlias reads the alias back from the stored
        // login.
        UserManager.getInstance().saveLoginResp(loginResp);
        refreshPushAlias();
    }

    /**
     * Asks again for the alias of the login kept.
     */
    public static void refreshPushAlias() {
        LoginResp loginResp = UserManager.getInstance().getLoginResp();
        // With no stored login or no alias, nothing is sent and the sequence number does not
        // advance.
        if (loginResp != null && loginResp.getPushAlias() != null) {
            JPushInterface.setAlias(instance, ++aliasSequence, loginResp.getPushAlias());
        }
    }
}
