/*
 * Checks the update prompt that GuideActivity shows as it opens. A server version above the app's
 * shows a dialog with the new version name and the server's release text. An equal version shows
 * no dialog and leaves the guide open.
 */
package com.norronex.walker;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.norronex.walker.activity.GuideActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * J04 the update check (run by the guide page as it opens; the app is version code 215).
 */
public class UpdateCheckTest extends AppTestBase {

    @Test
    public void newerServerVersionShowsTheUpdateDialog() {
        // 216 is one above the app's version code 215, so the server's version counts as newer.
        server.state().data.appVersion.setVersion("216");
        server.state().data.appVersion.setVersionName("2.1.6");

        launch(GuideActivity.class);

        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = visibleTexts(dialog.getWindow().getDecorView());
        assertTrue(dialog.isShowing());
        assertTrue(texts.toString(), texts.contains("2.1.6"));
        assertTrue(texts.toString(), texts.contains(server.state().data.appVersion.getContent()));
    }

    @Test
    public void sameVersionShowsNothing() {
        GuideActivity guide = launch(GuideActivity.class);
        // Without a dialog there is nothing to wait for, so 1.5 s of app time passes for the
        // check's answer to arrive before absence is asserted.
        letTimePass(1500);

        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(!guide.isFinishing());
    }
}
