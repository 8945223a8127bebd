/*
 * Launches the guide screen, checks that its banner holds two pages and turns from the first to
 * the second by itself, then taps the register and login entries. For each entry it checks the
 * started intent's target activity and its "type" extra.
 */
package com.norronex.walker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norronex.walker.activity.GuideActivity;
import com.norronex.walker.activity.LoginActivity;
import com.norronex.walker.activity.RegisterActivity;
import com.norronex.walker.view.banner.ViewFlow;

import org.junit.Test;

/**
 * J03 the guide pages and the entry buttons.
 */
public class GuideTest extends AppTestBase {

    @Test
    public void guidePagesTurnAndButtonsOpenRegisterAndLogin() {
        GuideActivity guide = launch(GuideActivity.class);
        ViewFlow pages = guide.findViewById(R.id.fmt_home_banner_viewFlow);

        assertEquals(2, pages.getViewsCount());
        assertTrue(visibleTexts(pages.getSelectedView()).contains("与邻居也能成为好朋友"));
        // This polls instead of asserting, because the page turns later; the second page's text
        // must appear on the selected view.
        waitUntil(() -> visibleTexts(pages.getSelectedView()).contains("连续签到，才能通过认证"));

        guide.findViewById(R.id.tv_register).performClick();
        Intent register = nextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        // With a default of -1, a missing "type" extra fails instead of passing as 0.
        assertEquals(0, register.getIntExtra("type", -1));

        guide.findViewById(R.id.tv_login).performClick();
        Intent login = nextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2, login.getIntExtra("type", -1));
    }
}
