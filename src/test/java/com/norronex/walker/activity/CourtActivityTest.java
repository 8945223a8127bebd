/*
 * Drives CourtActivity, where a signed-in user picks a community, a building address and a house
 * status on picker screens, then sends them with the next-step button. The first test goes through
 * each picker as a user would. It then checks what the server stored on the user and the login
 * response UserManager keeps. The second test answers the pickers directly with intents, to show
 * that each missing field stops the send with its own toast.
 */
package com.norronex.walker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norronex.walker.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import unnamed.UserManager;

public class CourtActivityTest extends CommunityTestBase {

    /** J11: community, building and house status picked on their screens, sent with btn_nextStep. */
    @Test
    public void choosesCommunityBuildingAndHouseStatus() {
        int userId = login("13800000011", "secret1").getUserId();
        CourtActivity court = launch(CourtActivity.class);

        // the community: the nearby list gives way to the search for "金桂"; take its row
        SearchCourtActivity search = open(court, R.id.tv_court_name, SearchCourtActivity.class);
        RecyclerView results = search.findViewById(R.id.recyclerview);
        // Three nearby communities load first; the search then narrows the list to one.
        waitUntil(() -> results.getAdapter().getItemCount() == 3);
        EditText input = search.findViewById(R.id.et_search);
        input.setText("金桂");
        // Runs the keyboard's search action, as pressing its search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> results.getAdapter().getItemCount() == 1);
        clickRow(results, "金桂小区");
        // The search screen has to be finished before its result is handed back to the court
        // screen.
        returnResult(court, search);

        // building, unit and room
        AddressDetailActivity address = open(court, R.id.tv_court_num, AddressDetailActivity.class);
        ((EditText) address.findViewById(R.id.et_floor)).setText("3");
        ((EditText) address.findViewById(R.id.et_unit)).setText("2");
        ((EditText) address.findViewById(R.id.et_house)).setText("501");
        address.findViewById(R.id.btn_ok).performClick();
        returnResult(court, address);

        // house status: the third label
        HouseStatusActivity status = open(court, R.id.tv_court_state, HouseStatusActivity.class);
        clickRow(status.findViewById(R.id.recyclerview), "空置中");
        returnResult(court, status);

        assertEquals("金桂小区", text(court, R.id.tv_court_name));
        // The screen joins the three fields with their suffixes: 3, 2 and 501 become the same
        // three strings the server stores in building, unit and room.
        assertEquals("3号楼 2单元 501室", text(court, R.id.tv_court_num));
        assertEquals("空置中", text(court, R.id.tv_court_state));

        court.findViewById(R.id.btn_nextStep).performClick();
        waitUntil(court::isFinishing);

        State.User user = server.state().users.get(userId);
        // 2 is the server's id for the community found by the search.
        assertEquals(Integer.valueOf(2), user.courtId);
        assertEquals("3号楼", user.building);
        assertEquals("2单元", user.unit);
        assertEquals("501室", user.room);
        // The third label is sent as status "2", so the labels are counted from 0.
        assertEquals("2", user.houseStatus);
        assertEquals(SignCourtActivity.class.getName(),
                shadowOf(court).getNextStartedActivity().getComponent().getClassName());
        // The kept login response moves the user on to step 2, and SignCourtActivity is the screen
        // that opens next.
        assertEquals("2", UserManager.getInstance().getLoginResp().getNextStep());
    }

    /** Each empty field in turn shows its toast, and nothing is sent while one is empty. */
    @Test
    public void aMissingFieldShowsItsToastAndSendsNothing() {
        int userId = login("13800000021", "secret1").getUserId();
        CourtActivity court = launch(CourtActivity.class);
        View next = court.findViewById(R.id.btn_nextStep);

        next.performClick();
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());

        // court_name and court_id are the extras the community picker answers with; picked
        // delivers them without opening the picker.
        Intent community = new Intent().putExtra("court_name", "翠湖花园").putExtra("court_id", 1);
        picked(court, R.id.tv_court_name, community);
        next.performClick();
        assertEquals("请填写楼牌信息", ShadowToast.getTextOfLatestToast());

        // With an empty house the label shows only the building and the unit, and the building
        // counts as filled, because the next toast asks for the house status.
        Intent building = new Intent().putExtra("floor", "1").putExtra("unit", "1").putExtra("house", "");
        picked(court, R.id.tv_court_num, building);
        assertEquals("1号楼 1单元", text(court, R.id.tv_court_num));
        next.performClick();
        assertEquals("请选择房屋状态", ShadowToast.getTextOfLatestToast());

        // 500 ms of app time would let a send, had one been made, show up as a finished screen and
        // in the server state.
        letTimePass(500);
        assertFalse(court.isFinishing());
        // No picker request is left pending, since picked took each one it made.
        assertNull(shadowOf(court).getNextStartedActivityForResult());
        State.User user = server.state().users.get(userId);
        assertNull(user.courtId);
        // The user is still at step 1, as before the screen opened.
        assertEquals("1", user.nextStep);
    }
}
