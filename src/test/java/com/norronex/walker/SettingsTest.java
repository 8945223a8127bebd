/*
 * Logs in with a different mobile for each test and drives the settings screen. It covers logout
 * through its confirm dialog, followed by a splash restart that passes the advert and ends on the
 * guide, and the address, about and help entries. It also covers the manual update check against a
 * newer version set on the server.
 */
package com.norronex.walker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norronex.walker.activity.AboutActivity;
import com.norronex.walker.activity.AdvertActivity;
import com.norronex.walker.activity.GuideActivity;
import com.norronex.walker.activity.HelpActivity;
import com.norronex.walker.activity.MainActivity;
import com.norronex.walker.activity.MyAddressActivity;
import com.norronex.walker.activity.SettingActivity;
import com.norronex.walker.activity.SplashActivity;
import com.norronex.walker.activity.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserManager;

/**
 * J32 settings: address, update check, about, help, logout.
 */
public class SettingsTest extends AppTestBase {

    @Test
    public void logoutLeadsToTheGuideAndARestartShowsIt() {
        // The token is kept so the test can check that the server dropped it at logout.
        String token = login("13900000032", "pass32").getToken();
        MainActivity main = launch(MainActivity.class);
        // The main screen is opened first so the test can see logout finish it as well as
        // settings.
        SettingActivity settings = launch(SettingActivity.class);

        settings.findViewById(R.id.btn_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog's text may appear later, so the test waits before pressing OK.
        waitUntil(() -> visibleTexts(confirm.getWindow().getDecorView()).contains("确定要退出吗?"));
        confirm.findViewById(R.id.btn_ok).performClick();

        Intent next = waitForStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        assertNull(UserManager.getInstance().getLoginResp());
        assertFalse(server.state().tokens.containsKey(token));

        // The splash in this test runs with all permissions granted, and its path must lead to the
        // advert.
        grantAllPermissions();
        launch(SplashActivity.class);
        Intent advert = waitForStartedActivity();
        assertEquals(AdvertActivity.class.getName(), advert.getComponent().getClassName());
        // The advert is launched from its intent and must lead on to the guide, because no login
        // is stored after logout.
        launch(advert);
        Intent afterRestart = waitForStartedActivity();
        assertEquals(GuideActivity.class.getName(), afterRestart.getComponent().getClassName());
        GuideActivity guide = launch(afterRestart);
        assertFalse(guide.isFinishing());
    }

    @Test
    public void entriesOpenAddressAboutAndHelp() {
        login("13900000033", "pass33");
        SettingActivity settings = launch(SettingActivity.class);
        assertNotNull(findText(settings, "设置"));

        settings.findViewById(R.id.aty_setting_item_1).performClick();
        // Only the target activity is checked; the address screen itself is never launched.
        assertEquals(MyAddressActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.aty_setting_item_3).performClick();
        AboutActivity about = launch(nextStartedActivity());
        assertNotNull(findText(about, "v2.1.5"));
        about.findViewById(R.id.aty_about_item_2).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The about item copies "示例小站" to the clipboard and shows a toast.
        assertEquals("示例小站", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        about.findViewById(R.id.aty_about_item_1).performClick();
        Intent agreement = nextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("走走用户协议", agreement.getStringExtra(WebActivity.EXTRA_TITLE));

        settings.findViewById(R.id.aty_setting_item_4).performClick();
        HelpActivity help = launch(nextStartedActivity());
        RecyclerView entries = help.findViewById(R.id.aty_help_recycle);
        // The adapter's count is checked rather than the visible children, so all ten entries
        // count even if not laid out.
        assertEquals(10, entries.getAdapter().getItemCount());
        assertNotNull(findText(help, "走走小区是什么?"));
    }

    @Test
    public void manualUpdateCheckShowsTheNewerVersion() {
        login("13900000034", "pass34");
        // The server's version is raised to 216, or "2.1.6", before the screen opens; the about
        // screen shows v2.1.5, so the check should find this version newer.
        server.state().data.appVersion.setVersion("216");
        server.state().data.appVersion.setVersionName("2.1.6");
        SettingActivity settings = launch(SettingActivity.class);

        settings.findViewById(R.id.aty_setting_item_2).performClick();

        // The dialog opens only after the request returns, so the test polls for it and for the
        // new version name inside it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("2.1.6"));
    }
}
