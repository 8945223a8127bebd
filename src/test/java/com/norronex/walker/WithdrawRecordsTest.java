/*
 * Puts one withdrawal record on a signed-in user and opens the withdrawal page. It picks the
 * page's toolbar item for the records, then checks that the records screen shows the amount, the
 * channel text and the pending status.
 */
package com.norronex.walker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import cn.zz.facade.resp.WithdrawResp;

import com.norronex.walker.activity.PayeeActivity;
import com.norronex.walker.activity.PayeeDetailActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Date;

import stubserver.State;

/**
 * J30 the withdrawal records, opened from the withdrawal page's "明细".
 */
public class WithdrawRecordsTest extends AppTestBase {

    @Test
    public void recordsOpenFromTheWithdrawalPage() {
        login("13900000030", "pass30");
        State.User user = server.state().userByMobile("13900000030");
        WithdrawResp record = new WithdrawResp();
        // The channel CHL0001 and status "0" are shown as the Alipay channel and as pending, the
        // texts asserted below; an amount of 3.5 is shown as 3.5元.
        record.setChannel("CHL0001");
        record.setAmount(new BigDecimal("3.5"));
        record.setCreateTime(new Date());
        record.setStatus("0");
        user.withdraws.add(record);

        PayeeActivity payee = launch(PayeeActivity.class);
        ToolbarMenus.clickMenu(payee.getWindow().getDecorView(), "明细");
        Intent details = nextStartedActivity();
        assertEquals(PayeeDetailActivity.class.getName(), details.getComponent().getClassName());

        PayeeDetailActivity detail = launch(details);
        waitUntil(() -> findText(detail, "3.5元") != null);
        assertNotNull(findText(detail, "提现到支付宝"));
        assertNotNull(findText(detail, "处理中"));
    }
}
