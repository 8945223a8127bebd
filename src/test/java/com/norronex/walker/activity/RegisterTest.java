/*
 * Drives the registration flow through the stub server: the register screen sends the phone, the
 * captcha screen takes the code the server recorded, and the set-password screen finishes with a
 * login. Each step clicks a view, waits for the next started Intent, asserts its target and
 * launches it, so the helpers must run in that order. The tests then check the server's user
 * record and the stored login response. Every captcha screen starts a countdown thread, and the
 * after-method ends them all before the next test begins.
 */
package com.norronex.walker.activity;

import static com.norronex.walker.activity.LoginTest.assertOpens;
import static com.norronex.walker.activity.LoginTest.text;
import static com.norronex.walker.activity.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.norronex.walker.AppTestBase;
import com.norronex.walker.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import unnamed.UserManager;

/**
 * J08 register with an SMS captcha (and with binding WeChat); its error paths.
 */
public class RegisterTest extends AppTestBase {

    private static final String PHONE = "13800000002";
    private static final String PASSWORD = "secret2";

    /**
     * The "type" extra picks the screen's mode: the plain tests pass 0, and the bind test passes
     * LoginActivity.TYPE_BIND along with the WeChat extras.
     */
    private Intent registerScreen(int type) {
        return new Intent(app(), RegisterActivity.class).putExtra("type", type);
    }

    /** From the register screen to the captcha screen: the phone is sent, the server sends a code. */
    private CaptchaActivity sendCaptcha(RegisterActivity register) {
        type(register, R.id.aty_register_phone, PHONE);
        register.findViewById(R.id.btn_send).performClick();
        // The captcha screen opens only after the server has answered, so the test waits for the
        // Intent instead of reading it at once.
        Intent captcha = waitForStartedActivity();
        assertOpens(CaptchaActivity.class, captcha);
        return launch(captcha);
    }

    private void enterCode(CaptchaActivity captcha, String code) {
        type(captcha, R.id.edit_text_view, code);
        captcha.findViewById(R.id.aty_pwd_next_btn).performClick();
    }

    private void setPassword(SetPasswordActivity setPassword) {
        type(setPassword, R.id.aty_setPwd_et_password, PASSWORD);
        setPassword.findViewById(R.id.aty_pwd_done).performClick();
    }

    /**
     * Runs after every test, including a failing one, so a countdown left by an assertion error
     * still ends.
     */
    @After
    public void endTheCountdowns() {
        endCountdowns();
    }

    /**
     * Ends each captcha countdown that a test started (the app's own runs 60 s): its screen's
     * counter goes to 0, the thread wakes and sees it, so that no tick reaches a later test.
     */
    static void endCountdowns() {
        // Scans every live thread in the JVM, not only those of this test, so countdowns started
        // by other test classes are ended too.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof CountdownThread) {
                CountdownThread countdown = (CountdownThread) thread;
                // A countdown belongs either directly to a screen or to a screen reached through
                // its callback. Both counters are set to zero before the interrupt, so the woken
                // thread finds nothing left to count.
                if (countdown.activity != null) {
                    countdown.activity.secondsRemaining = 0;
                } else {
                    countdown.callback.activity.countdown = 0;
                }
                countdown.interrupt();
                try {
                    // Joins so that the thread has exited before the next test starts. An
                    // interrupt of this waiting thread becomes a test failure.
                    countdown.join();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    @Test
    public void registerWithTheSmsCaptchaSetsThePasswordAndLogsIn() {
        RegisterActivity register = launch(registerScreen(0));
        assertEquals("手机号注册", text(register, R.id.tv_title));

        CaptchaActivity captcha = sendCaptcha(register);
        assertEquals("验证码已发送至：" + PHONE, text(captcha, R.id.aty_pwd_tv_phone));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertEquals("60s", text(captcha, R.id.aty_pwd_tv_send_captcha));
        // Waiting for "59s" shows the countdown really ticks, and is not just the initial label.
        waitUntil(() -> "59s".equals(text(captcha, R.id.aty_pwd_tv_send_captcha)));

        String code = server.lastSmsCode(PHONE);
        enterCode(captcha, code);
        // The code is checked against the last digit box. For a four-character code "1234",
        // substring(3) is "4".
        assertEquals(code.substring(3), text(captcha, R.id.tv_3));
        Intent next = waitForStartedActivity();
        assertOpens(SetPasswordActivity.class, next);
        // The set-password screen gets the code through its Intent, so it must match exactly what
        // the server sent.
        assertEquals(code, next.getStringExtra("captcha"));
        setPassword(launch(next));

        assertOpens(CourtActivity.class, waitForStartedActivity());
        State.User user = server.state().userByMobile(PHONE);
        assertEquals(PASSWORD, user.password);
        // The stored login response must carry the server's id for the new user, which shows the
        // flow ended in a login.
        assertEquals(user.id, (int) UserManager.getInstance().getLoginResp().getUserId());
    }

    @Test
    public void registerInBindModeBindsTheWechatAccountWithTheCaptcha() {
        Intent bindMode = registerScreen(LoginActivity.TYPE_BIND)
                .putExtra("openid", LoginTest.OPENID)
                .putExtra("nickname", "小王")
                .putExtra("iconUrl", "http://127.0.0.1:18080/img/wx.png");
        CaptchaActivity captcha = sendCaptcha(launch(bindMode));
        enterCode(captcha, server.lastSmsCode(PHONE));
        setPassword(launch(waitForStartedActivity()));

        assertOpens(CourtActivity.class, waitForStartedActivity());
        State.User user = server.state().userByMobile(PHONE);
        assertEquals(LoginTest.OPENID, user.wxOpenid);
        assertEquals("http://127.0.0.1:18080/img/wx.png", user.wxHeadImg);
        assertEquals(user.id, (int) UserManager.getInstance().getLoginResp().getUserId());
    }

    @Test
    public void emptyOrRegisteredPhoneGetsNoCaptcha() {
        // The phone is registered first so that the second send is refused by the server.
        server.addUser(PHONE, PASSWORD);
        RegisterActivity register = launch(registerScreen(0));

        register.findViewById(R.id.btn_send).performClick();
        // The empty-phone toast is read at once, with no wait, which shows the check happens on
        // the screen before any request.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(register, R.id.aty_register_phone, PHONE);
        register.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        // No SMS code was recorded and no screen was started, so neither refusal reached the
        // captcha step.
        assertNull(server.lastSmsCode(PHONE));
        assertNull(nextStartedActivity());
    }

    @Test
    public void emptyOrWrongCaptchaStaysOnTheCaptchaScreen() {
        CaptchaActivity captcha = sendCaptcha(launch(registerScreen(0)));

        captcha.findViewById(R.id.aty_pwd_next_btn).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        String code = server.lastSmsCode(PHONE);
        // Picks a code that surely differs from the real one: "1111" when the real code is "0000",
        // and "0000" otherwise.
        enterCode(captcha, code.equals("0000") ? "1111" : "0000");
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(nextStartedActivity());
        assertFalse(captcha.isFinishing());
        assertNull(server.state().userByMobile(PHONE));
    }

    /** A code sent again from the captcha screen locks the send button for its own countdown. */
    @Test
    public void aCodeSentAgainLocksTheSendButtonForItsCountdown() {
        CaptchaActivity captcha = sendCaptcha(launch(registerScreen(0)));
        // Dropping the counter to 1 ends the countdown within a tick, so the resend label appears
        // without waiting 60 s.
        captcha.secondsRemaining = 1;
        waitUntil(() -> "重新获取".equals(text(captcha, R.id.aty_pwd_tv_send_captcha)));

        captcha.findViewById(R.id.aty_pwd_tv_send_captcha).performClick();
        // The new countdown shows "60s" and the progress bar is hidden once the resend request has
        // finished.
        waitUntil(() -> "60s".equals(text(captcha, R.id.aty_pwd_tv_send_captcha))
                && captcha.progressBar.getVisibility() == View.GONE);
        captcha.findViewById(R.id.aty_pwd_tv_send_captcha).performClick();

        // The click during the new countdown left the progress bar hidden, so it started no
        // request.
        assertEquals(View.GONE, captcha.progressBar.getVisibility());
    }
}
