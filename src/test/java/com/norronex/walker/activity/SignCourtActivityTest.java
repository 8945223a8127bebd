/*
 * Tests the sign-in screen for a user who has already chosen community 1, set up by
 * userOfCommunity on both the server and the local login response. The screen loads the community
 * and the user's flat, then counts sign-ins made at the device's position. The server counts each
 * one and refuses those out of range. Once enough sign-ins are counted, the next-step button leads
 * to the main screen and moves the user's next step from "2" to "3", both locally and on the
 * server.
 */
package com.norronex.walker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.baidu.location.LocationClient;
import com.norronex.walker.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.zz.facade.resp.LoginResp;
import stubserver.State;
import unnamed.UserManager;

public class SignCourtActivityTest extends CommunityTestBase {

    /** J13: three sign-ins at 翠湖花园 (where the device stands) verify the user. */
    @Test
    public void signsInUntilVerified() {
        State.User user = userOfCommunity("13800000013", 1);
        SignCourtActivity sign = launch(SignCourtActivity.class);
        waitUntil(() -> "翠湖花园".equals(text(sign, R.id.tv_court_name)));
        assertEquals("3号楼2单元501室", text(sign, R.id.tv_court_num));
        assertEquals("还差3次，继续加油", text(sign, R.id.btn_nextStep));

        int[] slots = {R.id.iv_sign_1, R.id.iv_sign_2, R.id.iv_sign_3};
        // For each slot: the next-step button must still have no listener, and the slot is
        // clicked. Then the test waits until the server has counted that sign-in and the slot has
        // lost its listener, which shows it cannot count twice.
        for (int i = 0; i < slots.length; i++) {
            // A final copy of the expected count, so the lambda can capture it.
            final long count = i + 1;
            assertFalse(sign.findViewById(R.id.btn_nextStep).hasOnClickListeners());
            sign.findViewById(slots[i]).performClick();
            waitUntil(() -> user.signCount == count && !sign.findViewById(slots[(int) count - 1]).hasOnClickListeners());
        }
        assertEquals("认证通过，下一步", text(sign, R.id.btn_nextStep));

        sign.findViewById(R.id.btn_nextStep).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(sign).getNextStartedActivity().getComponent().getClassName());
        // Leaving the screen stores next step "3" in the local login response as well as on the
        // server.
        assertEquals("3", UserManager.getInstance().getLoginResp().getNextStep());
        assertEquals("3", user.nextStep);
    }

    /** More sign-ins than the community requires (it asked for more before) still verify the user. */
    @Test
    public void moreSignInsThanRequiredLeadOn() {
        State.User user = userOfCommunity("13800000033", 1);
        // Four sign-ins are already recorded, which is more than the three required, and the
        // button should still show as verified on the first load.
        user.signCount = 4;
        SignCourtActivity sign = launch(SignCourtActivity.class);
        waitUntil(() -> "认证通过，下一步".equals(text(sign, R.id.btn_nextStep)));

        sign.findViewById(R.id.btn_nextStep).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(sign).getNextStartedActivity().getComponent().getClassName());
    }

    /** Far from the community the server refuses the sign-in with its message; nothing is counted. */
    @Test
    public void aSignInOutOfRangeIsRefusedWithTheServersMessage() {
        State.User user = userOfCommunity("13800000023", 1);
        LocationClient.setDevicePosition(31.2304, 121.4737);
        SignCourtActivity sign = launch(SignCourtActivity.class);
        // Also waits for a nonzero latitude, so the click is made only after the far position has
        // been received.
        waitUntil(() -> "翠湖花园".equals(text(sign, R.id.tv_court_name)) && sign.latitude != 0);

        sign.findViewById(R.id.iv_sign_1).performClick();
        waitUntil(() -> "您不在翠湖花园范围内，签到失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, user.signCount);
        assertEquals("2", user.nextStep);
        // A refused sign-in leaves the slot clickable and the remaining count unchanged.
        assertTrue(sign.findViewById(R.id.iv_sign_1).hasOnClickListeners());
        assertEquals("还差3次，继续加油", text(sign, R.id.btn_nextStep));
    }

    /** A user who has chosen the community as J11 does. */
    State.User userOfCommunity(String mobile, int courtId) {
        // Logs in, then edits the server's record for that user and the local login response in
        // the same way, so both show the community chosen and next step "2".
        LoginResp login = login(mobile, "secret1");
        State.User user = server.state().users.get(login.getUserId());
        user.courtId = courtId;
        user.building = "3号楼";
        user.unit = "2单元";
        user.room = "501室";
        user.nextStep = "2";
        login.setNextStep("2");
        // The edited response is saved again, so the screen reads next step "2" rather than the
        // value the login returned.
        UserManager.getInstance().saveLoginResp(login);
        return user;
    }
}
