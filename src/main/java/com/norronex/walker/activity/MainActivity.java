/*
 * Hosts the app's three bottom tabs and switches between their fragments by hiding and showing
 * them inside R.id.translate_page rather than replacing them. Fragments are cached in an array
 * indexed like TAB_TAGS and fragmentClasses. A fragment is recovered from the FragmentManager by
 * tag after recreation, or created by reflection on first use, and the current index is saved
 * across recreation. On start the screen checks for an app update, and when notifications appear
 * disabled it offers to open the system notification settings. A new intent returns the user to
 * the home tab and refreshes it.
 */
package com.norronex.walker.activity;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norronex.walker.R;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.AppLogger;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.CycleFragment;
import unnamed.DefaultDialog;
import unnamed.HomeFragment;
import unnamed.MineFragment;
import androidx.annotation.NonNull;
import unnamed.UpdateDialogHelper;


public class MainActivity extends BaseActivity {
    /**
     * Index i of TAB_TAGS, fragmentClasses and fragments all describe the same tab, and
     * bindListeners maps the menu ids to 0, 1 and 2. Reordering one of them requires reordering
     * all.
     */
    public static final String[] TAB_TAGS = { "HomeA", "HomeB", "HomeC"};
    private static final String KEY_CURRENT_ID = "currentId";
    private final Class[] fragmentClasses = new Class[]{
            HomeFragment.class, CycleFragment.class, MineFragment.class,};
    /**
     * Filled lazily by showFragment; a slot stays null until that tab has been shown once.
     */
    private final BaseFragment[] fragments = new BaseFragment[TAB_TAGS.length];
    private int currentIndex = 0;
    private BottomNavigationView bottomNav;
    private UpdateDialogHelper updateHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Picks the settings screen by API level. Level 26 and up passes the package under the
     * android.provider extra key, levels 21 to 25 pass the package and uid under older keys, and
     * anything older opens the app details page instead.
     */
    private void openNotificationSettings() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Reads the post-notification app op through reflection on AppOpsManager and returns true only
     * when its mode is MODE_ALLOWED. Any reflection failure is logged and gives false, which makes
     * initPage show the enable-notifications dialog.
     */
    private boolean areNotificationsEnabled() {
        AppOpsManager mAppOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = getApplicationInfo();
        String pkg = getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try {
            // Query the hidden OP_POST_NOTIFICATION app op through reflection
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE,
                    Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // The field is static, so the argument given to get is ignored.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A tap on the tab already shown is ignored. currentIndex is updated only after showFragment,
     * because showFragment hides the fragment at the old index.
     */
    private void switchTab(int newId) {
        if (newId == currentIndex) {
            return;
        }
        showFragment(newId);
        currentIndex = newId;
    }

    /**
     * Finds the fragment in three steps. It checks the cache first, then the FragmentManager by
     * tag, which finds fragments restored after recreation. Last, it builds a new instance by
     * reflection, which needs a public no-argument constructor. If none is obtained, nothing is
     * committed.
     */
    private void showFragment(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        BaseFragment newFragment = fragments[index];
        if (newFragment == null) {
            newFragment = (BaseFragment) fragmentManager.findFragmentByTag(TAB_TAGS[index]);
            if (newFragment == null) {
                try {
                    newFragment = (BaseFragment) fragmentClasses[index].newInstance();
                } catch (IllegalAccessException | InstantiationException e) {
                    e.printStackTrace();
                }
            }
            if (newFragment == null) {
                return;
            }
            fragments[index] = newFragment;
        }
        // On the first call from initPage, index equals currentIndex, so the same fragment is
        // hidden and then shown in one transaction and ends up visible.
        if (newFragment.isAdded()) {
            transaction.hide(fragments[currentIndex]);
            transaction.show(newFragment);
        } else {
            transaction.hide(fragments[currentIndex]);
            // Adding with the tab tag lets findFragmentByTag recover this fragment after
            // recreation.
            transaction.add(R.id.translate_page, newFragment, TAB_TAGS[index]);
            transaction.show(newFragment);
        }
        transaction.commit();
    }

    @Override
    protected void bindListeners() {
        // Each menu item maps to its tab index, and returning true keeps the tapped item shown as
        // selected.
        bottomNav.setOnNavigationItemSelectedListener(item -> {
            int newId;
            switch (item.getItemId()) {
                default:
                    newId = -1;
                    break;
                case R.id.aty_menu_home:
                    newId = 0;
                    break;
                case R.id.aty_menu_cycle:
                    newId = 1;
                    break;
                case R.id.aty_menu_mine:
                    newId = 2;
                    break;
            }
            switchTab(newId);
            return true;
        });
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setupWindow();
        setNavigationBarColor(R.color.color_white);
        bottomNav.setItemIconTintList(null);
        updateHelper = new UpdateDialogHelper(getApiView());
        updateHelper.checkUpdate(false, null);
        // The dialog's positive button opens the notification settings.
        if (!areNotificationsEnabled()) {
            DefaultDialog.showDialog(this, "开启", "通知未开启",
                    "当前通知没开启,\"走走小区\"无法给您发送通知,是否开启?",
                    (dialogInterface, i) -> openNotificationSettings());
        }
        if (savedInstanceState != null) {
            // Only a saved index from 0 to 2 is accepted; anything else keeps tab 0.
            int newId = savedInstanceState.getInt(KEY_CURRENT_ID, 0);
            if (newId >= 0 && newId <= 2) {
                currentIndex = newId;
            }
        }
        showFragment(currentIndex);
    }

    @Override
    protected void bindViews() {
        bottomNav = findViewById(R.id.aty_main_bng);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request code 10 go to the home fragment only when it is the current tab and
        // the result is OK. The fragment is non-null then, because the current tab has been shown.
        // All other request codes go to the share SDK.
        if (requestCode == 10) {
            if (currentIndex == 0) {
                if (resultCode == RESULT_OK) {
                    BaseFragment baseFragment = fragments[0];
                    baseFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        updateHelper.release();
        UMShareAPI.get(this).release();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLogger.error("--------onNewIntent------");
        // Selecting the home item fires the navigation listener, which switches to tab 0.
        if (bottomNav != null && currentIndex != 0) {
            bottomNav.setSelectedItemId(R.id.aty_menu_home);
        }
        // Skipped when the home fragment has not been created, since instanceof is false for null.
        BaseFragment fragment = fragments[0];
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).refreshData();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // initPage reads this back to reopen the same tab.
        outState.putInt(KEY_CURRENT_ID, currentIndex);
    }
}
