/*
 * Exercises phone login, WeChat login and binding WeChat to a registered phone through
 * LoginActivity, GuideActivity and RegisterActivity. It runs against users added to the server and
 * a WeChat account set on UMShareAPI. Successful paths end on CourtActivity, with UserManager
 * holding the login response and the server holding its token. Error paths check the toasts and
 * that nothing was started, stored or sent. The After method removes the WeChat account again.
 */
package com.norronex.walker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.zz.facade.resp.LoginResp;

import com.norronex.walker.AppTestBase;
import com.norronex.walker.R;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stubserver.State;
import unnamed.UserManager;

/**
 * J05 phone login, J06 WeChat login, J07 binding WeChat to a registered phone; their error paths.
 */
public class LoginTest extends AppTestBase {

    static final String PHONE = "13800000001";
    static final String PASSWORD = "secret1";
    static final String OPENID = "wx-openid-1";

    @After
    public void takeWechatOffThePhone() {
        // Clearing the account makes the tests that set none behave as if WeChat were not
        // installed.
        UMShareAPI.setInstalledAccount(null);
    }

    /**
     * type is TYPE_LOGIN or TYPE_BIND and selects the screen's title and mode.
     */
    static Intent loginScreen(android.content.Context context, int type) {
        return new Intent(context, LoginActivity.class).putExtra(LoginActivity.KEY_TYPE, type);
    }

    static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fails with a clear message when nothing was started, instead of a NullPointerException from
     * getComponent.
     */
    static void assertOpens(Class<?> screen, Intent intent) {
        assertNotNull("no screen opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * uid becomes the openid the app looks up; the name and icon URL are carried on to
     * registration, as unboundWechatAccountOpensRegisterInBindMode checks.
     */
    private static void wechatAccountOnThePhone(String uid) {
        Map<String, String> account = new HashMap<>();
        account.put("uid", uid);
        account.put("name", "小王");
        account.put("iconurl", "http://127.0.0.1:18080/img/wx.png");
        UMShareAPI.setInstalledAccount(account);
    }

    @Test
    public void phoneLoginOpensTheNextStepPageAndIsKeptForTheNextStart() {
        // addUser returns the server's own record, so its id can be compared with what the app
        // keeps.
        State.User user = server.addUser(PHONE, PASSWORD);
        LoginActivity login = launch(loginScreen(app(), LoginActivity.TYPE_LOGIN));
        assertEquals("手机号登录", text(login, R.id.tv_title));

        type(login, R.id.aty_login_et_phone, PHONE);
        type(login, R.id.aty_login_et_password, PASSWORD);
        login.findViewById(R.id.btn_login).performClick();

        assertOpens(CourtActivity.class, waitForStartedActivity());
        assertTrue(login.isFinishing());
        LoginResp kept = UserManager.getInstance().getLoginResp();
        assertEquals(user.id, (int) kept.getUserId());
        // tokens maps each issued token to a user id; the token the app kept has to map to this
        // user.
        assertEquals(Integer.valueOf(user.id), server.state().tokens.get(kept.getToken()));

        // The app starts again: past the splash and its advert, straight to the next-step page.
        grantAllPermissions();
        launch(SplashActivity.class);
        AdvertActivity advert = launch(waitForStartedActivity());
        // Skipping the advert now opens the court page rather than the guide, because a login is
        // kept.
        advert.findViewById(R.id.tv_advert).performClick();
        assertOpens(CourtActivity.class, nextStartedActivity());
    }

    @Test
    public void wrongPasswordUnknownPhoneAndEmptyFieldsLogNobodyIn() {
        server.addUser(PHONE, PASSWORD);
        LoginActivity login = launch(loginScreen(app(), LoginActivity.TYPE_LOGIN));

        // Both fields are empty, so the phone's toast comes first; the password's toast shows only
        // once a phone is typed.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.aty_login_et_phone, PHONE);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Nothing was sent: no request showed its loading dialog.
        assertNull(ShadowDialog.getLatestDialog());

        type(login, R.id.aty_login_et_password, "wrong");
        login.findViewById(R.id.btn_login).performClick();
        // The toast comes from the server's answer, so the test waits for the round trip.
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The password field still holds "wrong"; the unknown number's error is the one that
        // shows.
        type(login, R.id.aty_login_et_phone, "13900000009");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(nextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(UserManager.getInstance().getLoginResp());
        // Neither failed attempt left a token on the server.
        assertTrue(server.state().tokens.isEmpty());
    }

    @Test
    public void wechatLoginFromTheGuideWithABoundAccountOpensTheNextStepPage() {
        State.User user = server.addUser(PHONE, PASSWORD);
        // The user on the server already carries the openid that the phone's WeChat account
        // reports, so the account counts as bound.
        user.wxOpenid = OPENID;
        wechatAccountOnThePhone(OPENID);
        GuideActivity guide = launch(GuideActivity.class);

        // WeChat login starts straight from the guide, without opening LoginActivity.
        guide.findViewById(R.id.tv_login_weixn).performClick();

        assertOpens(CourtActivity.class, waitForStartedActivity());
        assertTrue(guide.isFinishing());
        assertEquals(user.id, (int) UserManager.getInstance().getLoginResp().getUserId());
    }

    @Test
    public void wechatNotInstalledShowsItsMessageAndSendsNothing() {
        LoginActivity login = launch(loginScreen(app(), LoginActivity.TYPE_LOGIN));

        login.findViewById(R.id.iv_weixin).performClick();
        // No account is on the phone here; the 300 ms let any request show its loading dialog
        // before the checks that none did.
        letTimePass(300);

        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(nextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unboundWechatAccountOpensRegisterInBindMode() {
        wechatAccountOnThePhone(OPENID);
        LoginActivity login = launch(loginScreen(app(), LoginActivity.TYPE_LOGIN));

        login.findViewById(R.id.iv_weixin).performClick();

        Intent register = waitForStartedActivity();
        assertOpens(RegisterActivity.class, register);
        // Register opens in bind mode, with the account's openid, nickname and icon URL as extras,
        // and nobody is logged in yet.
        assertEquals(LoginActivity.TYPE_BIND, register.getIntExtra("type", -1));
        assertEquals(OPENID, register.getStringExtra("openid"));
        assertEquals("小王", register.getStringExtra("nickname"));
        assertEquals("http://127.0.0.1:18080/img/wx.png", register.getStringExtra("iconUrl"));
        assertNull(UserManager.getInstance().getLoginResp());
    }

    @Test
    public void bindingWechatToARegisteredPhoneGoesThroughLoginAndLogsIn() {
        State.User user = server.addUser(PHONE, PASSWORD);
        wechatAccountOnThePhone(OPENID);
        LoginActivity first = launch(loginScreen(app(), LoginActivity.TYPE_LOGIN));
        first.findViewById(R.id.iv_weixin).performClick();
        RegisterActivity register = launch(waitForStartedActivity());
        assertEquals("绑定手机号", text(register, R.id.tv_title));

        // The phone is registered already (1025): the dialog leads to the login in bind mode.
        type(register, R.id.aty_register_phone, PHONE);
        // Asking for a code for a phone that already has a user brings up the already-registered
        // dialog instead of a code.
        register.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && visibleTexts(
                ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("账号已经注册"));
        // The dialog's OK closes both the register screen and the first login screen, then opens a
        // login screen in bind mode with the phone filled in.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        Intent bind = nextStartedActivity();
        assertOpens(LoginActivity.class, bind);
        assertTrue(register.isFinishing());
        assertTrue(first.isFinishing());
        LoginActivity login = launch(bind);
        assertEquals("绑定手机号", text(login, R.id.tv_title));
        assertEquals(PHONE, text(login, R.id.aty_login_et_phone));

        type(login, R.id.aty_login_et_password, PASSWORD);
        login.findViewById(R.id.btn_login).performClick();

        assertOpens(CourtActivity.class, waitForStartedActivity());
        // Logging in from bind mode also stores the WeChat openid and nickname on the server's
        // user.
        assertEquals(OPENID, user.wxOpenid);
        assertEquals("小王", user.wxNickName);
        assertEquals(user.id, (int) UserManager.getInstance().getLoginResp().getUserId());
    }
}
