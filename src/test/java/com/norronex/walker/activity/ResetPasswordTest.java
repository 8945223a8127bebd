/*
 * Checks the forgot-password flow from the login screen through the stub server. openReset reaches
 * the reset screen through the login screen's link, and submit fills the code and new password and
 * presses the button. The success test then logs in with the new password. The failure test walks
 * through each refusal and checks that the server-side password never changes. Countdowns started
 * by the send button are ended after each test with the shared helper from the register tests.
 */
package com.norronex.walker.activity;

import static com.norronex.walker.activity.LoginTest.PHONE;
import static com.norronex.walker.activity.LoginTest.assertOpens;
import static com.norronex.walker.activity.LoginTest.loginScreen;
import static com.norronex.walker.activity.LoginTest.text;
import static com.norronex.walker.activity.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norronex.walker.AppTestBase;
import com.norronex.walker.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/**
 * J09 reset the password; its error paths.
 */
public class ResetPasswordTest extends AppTestBase {

    private static final String OLD_PASSWORD = "old-secret";
    private static final String NEW_PASSWORD = "new-secret";

    private ResetPwdActivity openReset() {
        LoginActivity login = launch(loginScreen(app(), LoginActivity.TYPE_LOGIN));
        login.findViewById(R.id.tv_forget_pwd).performClick();
        // The reset screen is started on the click itself, so the Intent is read at once rather
        // than waited for.
        Intent reset = nextStartedActivity();
        assertOpens(ResetPwdActivity.class, reset);
        return launch(reset);
    }

    private void submit(ResetPwdActivity reset, String captcha, String password) {
        type(reset, R.id.aty_resetPwd_et_captcha, captcha);
        type(reset, R.id.aty_resetPwd_et_password, password);
        reset.findViewById(R.id.aty_reset_pwd_send).performClick();
    }

    @After
    public void endTheCountdown() {
        RegisterTest.endCountdowns();
    }

    @Test
    public void resetThePasswordThenLogInWithTheNewOne() {
        server.addUser(PHONE, OLD_PASSWORD);
        ResetPwdActivity reset = openReset();

        type(reset, R.id.aty_resetPwd_et_phone, PHONE);
        reset.findViewById(R.id.aty_resetPwd_tv_send_captcha).performClick();
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("60s", text(reset, R.id.aty_resetPwd_tv_send_captcha));

        submit(reset, server.lastSmsCode(PHONE), NEW_PASSWORD);
        Intent back = waitForStartedActivity();
        assertOpens(LoginActivity.class, back);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // On success the reset screen finishes and goes back to a fresh login screen. The test
        // launches that screen to show the new password works there.
        assertTrue(reset.isFinishing());

        LoginActivity login = launch(back);
        assertFalse(login.isFinishing());
        type(login, R.id.aty_login_et_phone, PHONE);
        type(login, R.id.aty_login_et_password, NEW_PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        assertOpens(CourtActivity.class, waitForStartedActivity());
    }

    @Test
    public void emptyFieldsUnknownPhoneAndWrongCaptchaKeepThePassword() {
        // The returned server-side user is kept, so its password can be read after all the refused
        // attempts.
        State.User user = server.addUser(PHONE, OLD_PASSWORD);
        ResetPwdActivity reset = openReset();

        reset.findViewById(R.id.aty_resetPwd_tv_send_captcha).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.aty_resetPwd_et_phone, "13900000009");
        reset.findViewById(R.id.aty_resetPwd_tv_send_captcha).performClick();
        waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused send, the test waits until the send label reads its resend text again
        // before it sends a second time.
        waitUntil(() -> "重新获取".equals(text(reset, R.id.aty_resetPwd_tv_send_captcha)));

        type(reset, R.id.aty_resetPwd_et_phone, PHONE);
        reset.findViewById(R.id.aty_resetPwd_tv_send_captcha).performClick();
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        submit(reset, "", NEW_PASSWORD);
        // The empty-code toast is read without waiting, which shows the screen rejects it before
        // any request. The empty-password case that follows uses a real code, so only the password
        // is missing.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        submit(reset, server.lastSmsCode(PHONE), "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        String code = server.lastSmsCode(PHONE);
        // Uses the same rule as the register test: "1111" if the real code is "0000", else "0000",
        // so the code is always wrong.
        submit(reset, code.equals("0000") ? "1111" : "0000", NEW_PASSWORD);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The password is still the old one, no screen was started, and the reset screen stayed
        // open after every refusal.
        assertEquals(OLD_PASSWORD, user.password);
        assertNull(nextStartedActivity());
        assertFalse(reset.isFinishing());
    }
}
