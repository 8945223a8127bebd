/*
 * Logs in and turns the app's post-notification op off through the shadow AppOpsManager, then
 * launches the main screen. That screen must show a dialog, and its OK button must start the
 * platform's app notification settings for this package.
 */
package com.norronex.walker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.norronex.walker.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * J34 the main screen asks to turn notifications on when they are off.
 */
public class NotificationPromptTest extends AppTestBase {

    /** AppOpsManager.OP_POST_NOTIFICATION, the op the main screen checks */
    private static final int OP_POST_NOTIFICATION = 11;

    @Test
    public void notificationsOffPromptOpensTheirSettings() {
        login("13900000034", "pass34");
        AppOpsManager appOps = (AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE);
        // The mode is keyed on the app's uid and package name, so both must match the ones the
        // main screen checks; MODE_IGNORED is how notifications read as off.
        shadowOf(appOps).setMode(OP_POST_NOTIFICATION, app().getApplicationInfo().uid,
                app().getPackageName(), AppOpsManager.MODE_IGNORED);

        // The op is set before launch because the dialog is looked for right after launch, so the
        // check runs as the screen starts.
        MainActivity main = launch(MainActivity.class);

        Dialog prompt = ShadowDialog.getLatestDialog();
        List<String> texts = visibleTexts(prompt.getWindow().getDecorView());
        // texts.toString() is the failure message, so a failure lists what the dialog did show.
        assertTrue(texts.toString(), texts.contains("通知未开启"));
        prompt.findViewById(R.id.btn_ok).performClick();

        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app().getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
