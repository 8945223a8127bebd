/*
 * Makes the server forget a session and checks that the app shows the message, clears the stored
 * login and starts the splash screen in a cleared task. The first test loses the session right
 * after login. The second stores a login the server never issued, then opens two screens that load
 * through different callback kinds. Toasts are reset between them so each check sees its own
 * toast.
 */
package com.norronex.walker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import cn.zz.facade.resp.LoginResp;

import com.norronex.walker.activity.SignCourtActivity;
import com.norronex.walker.activity.SplashActivity;
import com.norronex.walker.activity.WalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserManager;

/**
 * J35: an answer with code 1001 (the session is gone) shows its message and starts the app over.
 */
public class SessionExpiryTest extends AppTestBase {

    private static final String SESSION_LOST = "登录已失效，请重新登录";

    @Test
    public void lostSessionShowsTheMessageAndStartsOverAtTheSplash() {
        login("13800000002", "secret2");
        // the server forgets the session before the app reports its push alias (a ResponseSubscriber)
        server.state().tokens.clear();

        // Nothing is tapped; the app's own request after login is the one that meets the lost
        // session.
        Intent started = waitForStartedActivity();
        assertEquals(SESSION_LOST, ShadowToast.getTextOfLatestToast());
        assertNull(UserManager.getInstance().getLoginResp());
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // Masking with the flag checks that CLEAR_TASK is set, whatever other flags come with it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void itemAndApiCallbacksStartOverToo() {
        // the wallet loads through an ItemViewHolder (AccountDetailCallback)
        keepLoginTheServerDoesNotKnow();
        launch(WalletActivity.class);
        waitUntilStartedOver();

        // the sign-in screen checks the community through an ApiCallback (CourtValidateCallback)
        keepLoginTheServerDoesNotKnow();
        launch(SignCourtActivity.class);
        waitUntilStartedOver();
    }

    private void keepLoginTheServerDoesNotKnow() {
        LoginResp login = new LoginResp();
        login.setUserId(10001);
        // The token "expired" is not among the server's tokens, so the first request these screens
        // make is refused.
        login.setToken("expired");
        login.setNextStep("3");
        UserManager.getInstance().saveLoginResp(login);
        // The reset lets the later check see only the toast that the next screen causes.
        ShadowToast.reset();
    }

    private void waitUntilStartedOver() {
        // Polls the started intents until one targets the splash screen; a null means nothing new
        // was started yet.
        waitUntil(() -> {
            Intent started = nextStartedActivity();
            return started != null && SplashActivity.class.getName().equals(started.getComponent().getClassName());
        });
        assertEquals(SESSION_LOST, ShadowToast.getTextOfLatestToast());
        assertNull(UserManager.getInstance().getLoginResp());
    }
}
