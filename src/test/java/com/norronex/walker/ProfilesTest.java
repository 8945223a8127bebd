/*
 * Seeds neighbours and posts on the stub server, logs into the community, and walks from a post or
 * the mine tab to profiles, post lists and favourites. The blocking test keeps a controller on the
 * main screen. After the block is made on the profile, a new intent makes that screen show the
 * feed without the blocked author's posts. Other tests change the logged-in user's blocked list or
 * favourites on the server directly, then check what the screens show.
 */
package com.norronex.walker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.norronex.walker.activity.CollectionActivity;
import com.norronex.walker.activity.MainActivity;
import com.norronex.walker.activity.MyFeedActivity;
import com.norronex.walker.activity.UserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Seed;
import stubserver.State;

/**
 * J24 a user's profile and blocking, J25 my / someone's posts, J26 my favourites.
 */
public class ProfilesTest extends FeedTestBase {

    @Test
    public void blockTheAuthorOfAPost() {
        State.User anna = Seed.neighbour(server, "13900000001", "安娜", 1);
        State.User bob = Seed.neighbour(server, "13900000002", "老王", 1);
        Seed.feed(server, anna, "出售九成新沙发");
        Seed.feed(server, bob, "谁家的猫跑丢了");
        loginToCommunity();
        // A controller is used instead of launch so a new intent can reach this same main screen
        // later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitUntil(() -> findText(main, "出售九成新沙发") != null);

        // Tapping the avatar in the post's row starts the profile screen, whose intent is then
        // launched by hand.
        tapInRow(main, "出售九成新沙发", R.id.userHead);
        Intent intent = waitForStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());
        UserInfoActivity profile = launch(intent);
        waitUntil(() -> findText(profile, "安娜") != null);
        assertNotNull(findText(profile, "走走号:zz" + anna.id));
        assertNotNull(findText(profile, "小区名称:翠湖花园"));

        profile.findViewById(R.id.llt_black_or_feed).performClick();
        // Blocking first asks for confirmation in a dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_ok).performClick();
        waitUntil(() -> findText(profile, "已加入黑名单") != null);
        // me is the server record of the logged-in user, so the block shows up in its blocked
        // list.
        assertTrue(me.blocked.contains(anna.id));
        // Once blocked, the entry stops being clickable; the test of an earlier block checks the
        // same state.
        assertFalse(profile.findViewById(R.id.llt_black_or_feed).isClickable());

        // back on the feed, a refresh leaves her posts out
        controller.newIntent(new Intent(app(), MainActivity.class));
        // newIntent goes to the running main screen; the wait is needed because the feed reloads
        // from the server.
        waitUntil(() -> findText(main, "出售九成新沙发") == null);
        assertNotNull(findText(main, "谁家的猫跑丢了"));
    }

    @Test
    public void theAuthorOfAnAnonymousPostStaysHidden() {
        State.User anna = Seed.neighbour(server, "13900000001", "安娜", 1);
        // Seed.feed returns the post, so anon is set on it before the app reads the feed.
        Seed.feed(server, anna, "匿名吐槽一下停车位").anon = "1";
        loginToCommunity();
        MainActivity main = openHomeShowing("匿名吐槽一下停车位");
        assertNotNull(findText(main, "匿名用户"));
        assertNull(findText(main, "安娜"));

        tapInRow(main, "匿名吐槽一下停车位", R.id.userHead);
        UserInfoActivity profile = launch(waitForStartedActivity());
        waitUntil(() -> findText(profile, "匿名用户") != null);
        assertNull(findText(profile, "安娜"));
        // The number line stays hidden too, so the anonymous author's id never appears.
        assertFalse(shown(profile.findViewById(R.id.tv_zz_num)));
        assertNotNull(findText(profile, "小区名称:翠湖花园"));
    }

    @Test
    public void aBlockedNeighbourCannotBeBlockedAgain() {
        State.User anna = Seed.neighbour(server, "13900000001", "安娜", 1);
        loginToCommunity();
        // The block is added on the server after login and before the profile opens, so the
        // profile reads it as already blocked.
        me.blocked.add(anna.id);
        UserInfoActivity profile = launch(new Intent(app(), UserInfoActivity.class).putExtra("user_id", anna.id));
        waitUntil(() -> findText(profile, "已加入黑名单") != null);
        assertFalse(profile.findViewById(R.id.llt_black_or_feed).isClickable());
    }

    @Test
    public void myOwnProfileOffersToPost() {
        loginToCommunity();
        UserInfoActivity profile = launch(new Intent(app(), UserInfoActivity.class).putExtra("user_id", me.id));
        // On my own profile the entry offers "发表" in place of blocking.
        waitUntil(() -> findText(profile, "发表") != null);
        assertNull(findText(profile, "加入黑名单"));
    }

    @Test
    public void aNeighboursPostsFromTheirProfile() {
        State.User anna = Seed.neighbour(server, "13900000001", "安娜", 1);
        Seed.feed(server, anna, "出售九成新沙发");
        Seed.feed(server, anna, "求推荐钢琴老师");
        loginToCommunity();
        // This post is seeded after login, from the logged-in user, so the list can be shown to
        // leave out everyone but the profile's owner.
        Seed.feed(server, me, "我家的花开了");
        UserInfoActivity profile = launch(new Intent(app(), UserInfoActivity.class).putExtra("user_id", anna.id));
        waitUntil(() -> findText(profile, "安娜") != null);

        profile.findViewById(R.id.tv_dynamics).performClick();
        Intent intent = waitForStartedActivity();
        assertEquals(MyFeedActivity.class.getName(), intent.getComponent().getClassName());
        MyFeedActivity feeds = launch(intent);
        waitUntil(() -> findText(feeds, "求推荐钢琴老师") != null);
        assertNotNull(findText(feeds, "出售九成新沙发"));
        // The title "Ta的动态" marks the list as another user's.
        assertNotNull(findText(feeds, "Ta的动态"));
        assertNull(findText(feeds, "我家的花开了"));
    }

    @Test
    public void myPostsFromTheMineTab() {
        State.User anna = Seed.neighbour(server, "13900000001", "安娜", 1);
        Seed.feed(server, anna, "出售九成新沙发");
        loginToCommunity();
        Seed.feed(server, me, "我家的花开了");
        MainActivity main = openHomeShowing("我家的花开了");
        main.findViewById(R.id.aty_menu_mine).performClick();
        waitUntil(() -> findText(main, "我的动态") != null);

        findText(main, "我的动态").performClick();
        MyFeedActivity feeds = launch(waitForStartedActivity());
        waitUntil(() -> findText(feeds, "我家的花开了") != null);
        assertNull(findText(feeds, "出售九成新沙发"));
    }

    @Test
    public void myFavouritesFromTheMineTab() {
        State.User anna = Seed.neighbour(server, "13900000001", "安娜", 1);
        State.Feed sofa = Seed.feed(server, anna, "出售九成新沙发");
        Seed.feed(server, anna, "求推荐钢琴老师");
        loginToCommunity();
        // Only the sofa post is a favourite; the piano post is the one the feed waits on, and it
        // must stay out of the collection.
        me.favorites.add(sofa.id);
        MainActivity main = openHomeShowing("求推荐钢琴老师");
        main.findViewById(R.id.aty_menu_mine).performClick();
        waitUntil(() -> findText(main, "我的收藏") != null);

        findText(main, "我的收藏").performClick();
        Intent intent = waitForStartedActivity();
        assertEquals(CollectionActivity.class.getName(), intent.getComponent().getClassName());
        CollectionActivity collection = launch(intent);
        waitUntil(() -> findText(collection, "出售九成新沙发") != null);
        assertNull(findText(collection, "求推荐钢琴老师"));
    }
}
