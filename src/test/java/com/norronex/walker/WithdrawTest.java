/*
 * Signs a user in before each test and drives PayeeActivity against that user's state on the
 * server. Alipay authorisation is answered by a result set on AuthTask beforehand. When
 * authorisation succeeds, the page binds the account and then sends the withdrawal. The tests
 * cover a bound and sent withdrawal, amounts refused on the page, and a failed authorisation. The
 * After method clears the result so it cannot carry over into other tests.
 */
package com.norronex.walker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.norronex.walker.activity.PayeeActivity;
import com.norronex.walker.view.ClearEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import stubserver.State;

/**
 * J29 withdrawing money: Alipay authorisation binds the account, then the withdrawal is sent.
 */
public class WithdrawTest extends AppTestBase {

    private static final String MOBILE = "13900000029";

    private State.User user;

    @Before
    public void signIn() {
        login(MOBILE, "pass29");
        user = server.state().userByMobile(MOBILE);
    }

    @After
    public void forgetAuthorisation() {
        AuthTask.setAuthResult(null);
    }

    @Test
    public void authorisedAlipayIsBoundAndTheMoneyWithdrawn() {
        Map<String, String> authorised = new HashMap<>();
        authorised.put("resultStatus", "9000");
        // The result string carries the auth_code and alipay_open_id that end up stored on the
        // server's user, as the checks below show.
        authorised.put("result", "success=true&result_code=200&app_id=stub&auth_code=AC29&alipay_open_id=OPEN29&user_id=2088029");
        AuthTask.setAuthResult(authorised);

        PayeeActivity payee = launch(PayeeActivity.class);
        // A new user's 500 coins show as 5.00; withdrawing 2 later leaves 300 coins, so 100 coins
        // make one unit.
        waitUntil(() -> text(payee, R.id.aty_payee_tv_release).startsWith("可用余额 5.00元"));
        assertEquals("未绑定", text(payee, R.id.aty_payee_iv_binder));

        ((ClearEditText) payee.findViewById(R.id.aty_payee_et_money)).setText("2");
        payee.findViewById(R.id.aty_payee_tv_submit).performClick();

        waitUntil(() -> "提现成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已绑定", text(payee, R.id.aty_payee_iv_binder));
        assertEquals("OPEN29", user.alipayOpenId);
        assertEquals("AC29", user.alipayAuthCode);
        assertEquals(1, user.withdraws.size());
        // compareTo rather than equals, so 2 and 2.00 count as the same amount.
        assertEquals(0, new BigDecimal("2").compareTo(user.withdraws.get(0).getAmount()));
        assertEquals("CHL0001", user.withdraws.get(0).getChannel());
        assertEquals(0, BigDecimal.valueOf(300).compareTo(user.coin));
        // The page closes itself after a successful withdrawal.
        waitUntil(payee::isFinishing);
    }

    @Test
    public void amountAboveTheBalanceOrBelowOneIsRefused() {
        // With the open id already set on the server, the page shows the account as bound from the
        // start.
        user.alipayOpenId = "OPEN29";
        PayeeActivity payee = launch(PayeeActivity.class);
        waitUntil(() -> "已绑定".equals(text(payee, R.id.aty_payee_iv_binder)));
        ClearEditText money = payee.findViewById(R.id.aty_payee_et_money);

        // 6 is above the 5.00 balance; the toast shows it parsed as 6.0.
        money.setText("6");
        payee.findViewById(R.id.aty_payee_tv_submit).performClick();
        assertEquals("可提现金额不足6.0元,无法提现", ShadowToast.getTextOfLatestToast());

        // 0.5 is below the minimum of 1 that the toast names.
        money.setText("0.5");
        payee.findViewById(R.id.aty_payee_tv_submit).performClick();
        assertEquals("1元起提,继续加油!", ShadowToast.getTextOfLatestToast());

        // 300 ms of app time would let any request sent by the taps reach the server before the
        // checks below.
        letTimePass(300);
        assertTrue(user.withdraws.isEmpty());
        assertEquals(0, BigDecimal.valueOf(500).compareTo(user.coin));
    }

    @Test
    public void withoutAlipayAuthorisationNothingIsBoundOrWithdrawn() {
        PayeeActivity payee = launch(PayeeActivity.class);
        waitUntil(() -> "未绑定".equals(text(payee, R.id.aty_payee_iv_binder)));

        // The all button fills in the whole balance, so the amount is acceptable; no AuthTask
        // result is set, so authorisation fails.
        payee.findViewById(R.id.aty_payee_tv_all).performClick();
        payee.findViewById(R.id.aty_payee_tv_submit).performClick();

        waitUntil(() -> "授权失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(user.alipayOpenId);
        assertTrue(user.withdraws.isEmpty());
        assertEquals("未绑定", text(payee, R.id.aty_payee_iv_binder));
    }

    private static String text(PayeeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
