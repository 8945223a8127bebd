/*
 * Signs a user in before each test, then opens WalletActivity and checks its balance header and
 * coin history against that user's state on the server. The second test adds twenty entries to the
 * history, so the list has to load a second page as it is scrolled. The user's original reward
 * entry appears only on that page.
 */
package com.norronex.walker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import cn.zz.facade.resp.UserAccountDetailResp;

import com.norronex.walker.activity.PayeeActivity;
import com.norronex.walker.activity.WalletActivity;
import com.norronex.walker.view.xrecycler.XRecyclerView;

import org.junit.Before;
import org.junit.Test;

import java.math.BigDecimal;
import java.util.Date;

import stubserver.State;

/**
 * J28 the wallet: coin balance and the coin history, a page of 15 at a time.
 */
public class WalletTest extends AppTestBase {

    private static final String MOBILE = "13900000028";

    private State.User user;

    /**
     * Runs before each test and keeps the server's record of the user, so a test can change its
     * history and balance before the screen opens.
     */
    @Before
    public void signIn() {
        login(MOBILE, "pass28");
        user = server.state().userByMobile(MOBILE);
    }

    @Test
    public void balanceAndHistoryAreShown() {
        WalletActivity wallet = launch(WalletActivity.class);

        TextView balance = wallet.findViewById(R.id.aty_wallet_tv_zcoin);
        waitUntil(() -> findText(wallet, "新用户奖励") != null);
        // A newly signed-up user has 500 coins, matching the single +500 entry in the history.
        assertEquals("500", balance.getText().toString());
        assertNotNull(findText(wallet, "+500"));

        ToolbarMenus.clickMenu(wallet.getWindow().getDecorView(), "提现");
        assertEquals(PayeeActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void historyPagesInAsTheListIsScrolled() {
        // Twenty entries of 10 coins plus the existing reward make 21 rows: 15 on the first page
        // and 6 on the second, where the reward turns up.
        for (int i = 1; i <= 20; i++) {
            UserAccountDetailResp entry = new UserAccountDetailResp();
            entry.setDescription("发布动态 " + i);
            entry.setCoin(BigDecimal.TEN);
            entry.setCalculateType("1");
            entry.setCreateTime(new Date());
            user.coinHistory.add(entry);
        }
        // The balance is kept in line with the entries: 500 + 20 × 10 = 700.
        user.coin = user.coin.add(BigDecimal.valueOf(200));

        WalletActivity wallet = launch(WalletActivity.class);
        XRecyclerView list = wallet.findViewById(R.id.aty_wallet_rv);
        // the wrapped list: refresh header, balance header, rows, footer
        waitUntil(() -> list.getAdapter().getItemCount() - 3 == 15);
        assertEquals("700", ((TextView) wallet.findViewById(R.id.aty_wallet_tv_zcoin)).getText().toString());
        assertNotNull(findText(wallet, "发布动态 20"));
        assertNull(findText(wallet, "新用户奖励"));

        // the screen asks for the first page twice (as it opens and by its auto refresh): both answers in
        letTimePass(500);
        // Scrolling to the last item is what makes the list ask for the second page, as the wait
        // below shows.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> list.getAdapter().getItemCount() - 3 > 15);
        // 21 shows that the second page added exactly the remaining 6 rows and no page was added
        // twice.
        assertEquals(21, list.getAdapter().getItemCount() - 3);

        // The jump brings the newly loaded last rows onto the screen, where findText can see the
        // reward and the footer's end text.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(findText(wallet, "新用户奖励"));
        assertNotNull(findText(wallet, "没有更多了"));
    }
}
