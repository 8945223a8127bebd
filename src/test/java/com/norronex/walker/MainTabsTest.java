/*
 * Seeds one neighbour with one post, logs into the community and walks the bottom menu from home
 * to neighbours, to mine and back. Each step checks what the tab shows and that the previous tab's
 * text is gone. The tabs are fragments tagged HomeA, HomeB and HomeC that stay in the fragment
 * manager and are only shown or hidden. A second test checks the empty-feed text with the
 * community name still present.
 */
package com.norronex.walker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norronex.walker.activity.MainActivity;

import org.junit.Test;

import stubserver.Seed;
import stubserver.State;

/**
 * J14: the main screen's three tabs.
 */
public class MainTabsTest extends FeedTestBase {

    @Test
    public void tabsShowTheFeedTheNeighboursAndMe() {
        State.User anna = Seed.neighbour(server, "13900000001", "安娜", 1);
        Seed.feed(server, anna, "楼下的桂花开了");
        loginToCommunity();

        MainActivity main = openHomeShowing("楼下的桂花开了");
        assertNotNull(findText(main, "翠湖花园"));
        assertNotNull(findText(main, "安娜"));

        main.findViewById(R.id.aty_menu_cycle).performClick();
        waitUntil(() -> findText(main, "2邻居") != null);
        assertNotNull(findText(main, "安娜"));
        // A null from findText here means the home tab is hidden; the fragment checks at the end
        // show it is kept and not removed.
        assertNull("the home tab is hidden", findText(main, "楼下的桂花开了"));

        main.findViewById(R.id.aty_menu_mine).performClick();
        // The ID line is "zz" followed by the logged-in user's id.
        waitUntil(() -> findText(main, "走走号:zz" + me.id) != null);
        assertNull(findText(main, "2邻居"));

        main.findViewById(R.id.aty_menu_home).performClick();
        waitUntil(() -> findText(main, "楼下的桂花开了") != null);
        // each tab was made once and is hidden while another shows
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("HomeA").isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("HomeB").isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("HomeC").isHidden());
    }

    @Test
    public void anEmptyCommunityShowsNoFeedRow() {
        loginToCommunity();
        MainActivity main = openHomeShowing("暂无动态");
        assertTrue(findText(main, "翠湖花园") != null);
    }
}
