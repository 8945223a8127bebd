/*
 * Exercises finding and applying for a community, using the stub server and the stub location
 * client, whose device position each test may set. The search screen first lists the communities
 * near the device, and a keyword search narrows that list. An empty result offers an application
 * form. The form's address comes from the map screen through its activity result, and submitting
 * it records an application on the server. Helpers such as login, open, clickRow and returnResult
 * come from the shared base class.
 */
package com.norronex.walker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.zz.facade.req.CourtApplyReq;

import com.baidu.location.LocationClient;
import com.norronex.walker.R;
import com.norronex.walker.bean.MyLocation;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchCourtActivityTest extends CommunityTestBase {

    /** J12: no community of that name; apply for it with an address picked on the map. */
    @Test
    public void appliesForANewCommunityWhenTheSearchFindsNone() {
        int userId = login("13800000012", "secret1").getUserId();
        LocationClient.setDevicePosition(30.2606, 120.1408);
        SearchCourtActivity search = launch(SearchCourtActivity.class);
        RecyclerView.Adapter<?> results = ((RecyclerView) search.findViewById(R.id.recyclerview)).getAdapter();
        // Waiting for the nearby list to fill first means the later wait for zero rows reflects
        // the search, not a list that has not loaded yet.
        waitUntil(() -> results.getItemCount() > 0);
        EditText input = search.findViewById(R.id.et_search);
        input.setText("翡翠城");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> results.getItemCount() == 0);
        View empty = search.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());

        empty.performClick();
        // The apply screen is started on the click, so the Intent is read at once.
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(AddCourtActivity.class.getName(), started.getComponent().getClassName());
        AddCourtActivity apply = launch(started);
        ((EditText) apply.findViewById(R.id.et_court_name)).setText("翡翠城");

        // the map centres on the device, then lists the places around it
        ChooseMapAddressActivity map = open(apply, R.id.tv_address, ChooseMapAddressActivity.class);
        RecyclerView nearby = map.findViewById(R.id.recyclerview);
        waitUntil(() -> map.nearbyAdapter.getItemCount() > 0);
        assertEquals("杭州市", text(map, R.id.tv_city));
        clickRow(nearby, "阳光幼儿园");
        returnResult(apply, map);
        // The picked nearby place's address is returned to the form through the map screen's
        // result.
        assertEquals("杭州市上城区滨河路9号", text(apply, R.id.tv_address));

        apply.findViewById(R.id.btn_ok).performClick();
        waitUntil(apply::isFinishing);
        assertEquals("成功提交申请", ShadowToast.getTextOfLatestToast());
        // A successful submit also finishes the search screen under the form.
        assertTrue(search.isFinishing());
        assertEquals(1, server.state().courtApplications.size());
        assertEquals(userId, server.state().courtApplications.get(0).userId);
        CourtApplyReq sent = server.state().courtApplications.get(0).request;
        assertEquals("翡翠城", sent.getCourtName());
        assertEquals("杭州市上城区滨河路9号", sent.getCourtAddress());
        assertEquals("浙江省", sent.getProvince());
        assertEquals("杭州市", sent.getCity());
        // The sent coordinates equal the device position set at the start of the test, not
        // coordinates read from the picked place.
        assertEquals("30.2606", sent.getLatitude());
        assertEquals("120.1408", sent.getLongitude());
    }

    /** The screen opens on the communities within the radius of the phone; a row fills the form. */
    @Test
    public void listsTheCommunitiesNearThePhone() {
        login("13800000025", "secret1");
        CourtActivity court = launch(CourtActivity.class);
        SearchCourtActivity search = open(court, R.id.tv_court_name, SearchCourtActivity.class);
        RecyclerView list = search.findViewById(R.id.recyclerview);
        // Exactly three communities lie within range of the default device position, and clicking
        // one returns it to the court screen.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        clickRow(list, "翠湖花园");
        returnResult(court, search);
        assertEquals("翠湖花园", text(court, R.id.tv_court_name));

        LocationClient.setDevicePosition(39.9042, 116.4074);
        SearchCourtActivity far = launch(SearchCourtActivity.class);
        // A fixed wait is used here instead of waitUntil, because a wait for zero rows would pass
        // at once on a list that is still loading.
        letTimePass(1000);
        assertEquals(0, ((RecyclerView) far.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    /** An application without an address shows its toast and sends nothing. */
    @Test
    public void anApplicationWithoutAddressShowsItsToastAndSendsNothing() {
        login("13800000022", "secret1");
        AddCourtActivity apply = launch(AddCourtActivity.class);
        ((EditText) apply.findViewById(R.id.et_court_name)).setText("翡翠城");
        apply.findViewById(R.id.btn_ok).performClick();
        // The toast is read without waiting, so the missing address is caught on the screen
        // itself.
        assertEquals("请选择小区地址!", ShadowToast.getTextOfLatestToast());
        // Time is let pass so that any request the click had started could reach the server before
        // the tests below check that nothing arrived.
        letTimePass(500);
        assertFalse(apply.isFinishing());
        assertTrue(server.state().courtApplications.isEmpty());
    }

    /** The map's keyword search lists the matching places of the located city; a pick returns its address. */
    @Test
    public void theMapSearchFindsPlacesOfTheCityByKeyword() {
        login("13800000024", "secret1");
        ChooseMapAddressActivity map = launch(ChooseMapAddressActivity.class);
        // The search waits until the map has located its city, since the keyword search is limited
        // to that city.
        waitUntil(() -> "杭州市".equals(text(map, R.id.tv_city)));
        EditText input = map.findViewById(R.id.edt_address_search);
        input.performClick();
        RecyclerView results = map.findViewById(R.id.result_recyclerview);
        // Clicking the search field shows the results list before any keyword is entered.
        assertEquals(View.VISIBLE, results.getVisibility());
        input.setText("菜市场");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> map.searchAdapter.getItemCount() > 0);
        assertEquals(1, map.searchAdapter.getItemCount());

        clickRow(results, "翠湖菜市场");
        assertTrue(map.isFinishing());
        // The picked place goes back to the caller as a MyLocation under the "location" extra, and
        // choosing it finishes the map screen.
        MyLocation picked = shadowOf(map).getResultIntent().getParcelableExtra("location");
        assertEquals("杭州市西湖区翠湖路90号", picked.getAddress());
        assertEquals("30.2752", picked.getLatitude());
    }
}
