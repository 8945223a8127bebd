/*
 * Covers the actions a user can take on a post in the home feed: liking, favouriting, complaining,
 * viewing images and opening the post's place with its navigation popup. Each test seeds posts
 * through `post`, logs in, and opens the home screen once a post's text shows. It then taps views
 * inside that post's row with `tapInRow`. Results are checked twice: in the views, and in the stub
 * server's `State`, such as likes, favourites and complaints. Screens the app starts are captured
 * with `waitForStartedActivity` and launched by hand.
 */
package com.norronex.walker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.chen.ninegrid.NineGridView;
import com.norronex.walker.activity.ComplaintActivity;
import com.norronex.walker.activity.CourtDetailActivity;
import com.norronex.walker.activity.MainActivity;
import com.norronex.walker.activity.MyImagePreviewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Seed;
import stubserver.State;

/**
 * J18 like/unlike, J20 favourite, J21 complaint, J22 images, J23 place detail: from a post on the
 * home feed.
 */
public class FeedActionsTest extends FeedTestBase {

    /**
     * Author of every post in a test. It is created on the first `post` call only, so several
     * posts in one test share one author.
     */
    private State.User anna;

    /**
     * Optional image paths are passed straight to the seeded post. `tapAnImageToSeeItFullScreen`
     * relies on this to build a three-image grid.
     */
    private State.Feed post(String content, String... images) {
        if (anna == null) {
            anna = Seed.neighbour(server, "13900000001", "安娜", 1);
        }
        return Seed.feed(server, anna, content, images);
    }

    @Test
    public void likeAndUnlikeAPost() {
        State.Feed feed = post("今天天气真好");
        // a neighbour liked it before
        feed.likes.add(anna.id);
        loginToCommunity();
        MainActivity main = openHomeShowing("今天天气真好");
        // The counter text holds likes and comments separated by three spaces. It shows 1 here
        // because of the neighbour's like.
        assertEquals("1赞   0评论", textOf(row(main, "今天天气真好"), R.id.thumbUp));
        assertEquals("赞", textOf(row(main, "今天天气真好"), R.id.selfThump));

        tapInRow(main, "今天天气真好", R.id.selfThump);
        waitUntil(() -> "已赞".equals(textOf(row(main, "今天天气真好"), R.id.selfThump)));
        // The counter counts both likes, the neighbour's and the logged-in user's: 1 + 1 = 2.
        assertEquals("2赞   0评论", textOf(row(main, "今天天气真好"), R.id.thumbUp));
        assertTrue(feed.likes.contains(me.id));

        tapInRow(main, "今天天气真好", R.id.selfThump);
        waitUntil(() -> "赞".equals(textOf(row(main, "今天天气真好"), R.id.selfThump)));
        assertEquals("1赞   0评论", textOf(row(main, "今天天气真好"), R.id.thumbUp));
        assertFalse(feed.likes.contains(me.id));
    }

    @Test
    public void aLikeTheServerRefusesChangesNothing() {
        State.Feed feed = post("今天天气真好");
        loginToCommunity();
        MainActivity main = openHomeShowing("今天天气真好");
        // liked meanwhile on another phone: the server refuses a second like
        feed.likes.add(me.id);

        tapInRow(main, "今天天气真好", R.id.selfThump);
        // The refusal arrives as a toast. The row must keep its "赞" label and its count of 0, the
        // values from before the server state changed.
        waitUntil(() -> "已经赞过了".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("赞", textOf(row(main, "今天天气真好"), R.id.selfThump));
        assertEquals("0赞   0评论", textOf(row(main, "今天天气真好"), R.id.thumbUp));
    }

    @Test
    public void favouriteAPost() {
        State.Feed feed = post("转让一辆儿童自行车");
        loginToCommunity();
        MainActivity main = openHomeShowing("转让一辆儿童自行车");

        // The feedback button opens a menu on the main screen. The favourite option there is found
        // on the activity, not in the row.
        tapInRow(main, "转让一辆儿童自行车", R.id.feedback);
        main.findViewById(R.id.college).performClick();
        waitUntil(() -> "收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, me.favorites.size());
        assertEquals(feed.id, (int) me.favorites.get(0));
    }

    @Test
    public void aFavouritePostIsNotAddedTwice() {
        State.Feed feed = post("转让一辆儿童自行车");
        loginToCommunity();
        // The post is favourited before the home screen loads. The app can then refuse a second
        // favourite by itself.
        me.favorites.add(feed.id);
        MainActivity main = openHomeShowing("转让一辆儿童自行车");

        tapInRow(main, "转让一辆儿童自行车", R.id.feedback);
        main.findViewById(R.id.college).performClick();
        // Asserted without waiting, so the toast must come straight from the click. The 300 ms
        // after it shows that no request changes the server's list either.
        assertEquals("已经收藏!", ShadowToast.getTextOfLatestToast());
        letTimePass(300);
        assertEquals(1, me.favorites.size());
    }

    @Test
    public void complainAboutAPost() {
        State.Feed feed = post("高价回收旧手机");
        loginToCommunity();
        MainActivity main = openHomeShowing("高价回收旧手机");

        tapInRow(main, "高价回收旧手机", R.id.feedback);
        main.findViewById(R.id.complaint).performClick();
        Intent intent = waitForStartedActivity();
        assertEquals(ComplaintActivity.class.getName(), intent.getComponent().getClassName());
        ComplaintActivity complaint = launch(intent);
        waitUntil(() -> findText(complaint, "存在欺诈骗钱行为") != null);
        // Picks a reason row in the complaint list before confirming.
        row(complaint, "存在欺诈骗钱行为").performClick();
        complaint.findViewById(R.id.tv_ok).performClick();

        waitUntil(complaint::isFinishing);
        assertEquals("投诉成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.state().complaints.size());
        State.Complaint stored = server.state().complaints.get(0);
        // The chosen reason is stored on the server as the string "4", together with the post and
        // the user.
        assertEquals("4", stored.complaint);
        assertEquals(Integer.valueOf(feed.id), stored.feedId);
        assertEquals(me.id, stored.userId);
    }

    @Test
    public void confirmingWithoutAReasonSendsNoComplaint() {
        State.Feed feed = post("高价回收旧手机");
        loginToCommunity();
        // Opened directly with the `feed_id` extra, so no reason has been chosen when OK is
        // tapped.
        Intent intent = new Intent(app(), ComplaintActivity.class).putExtra("feed_id", feed.id);
        ComplaintActivity complaint = launch(intent);
        waitUntil(() -> findText(complaint, "存在欺诈骗钱行为") != null);

        complaint.findViewById(R.id.tv_ok).performClick();
        // Confirming with no reason closes the screen at once. The wait after it checks that no
        // complaint reaches the server.
        assertTrue(complaint.isFinishing());
        letTimePass(300);
        assertTrue(server.state().complaints.isEmpty());
    }

    @Test
    public void aComplaintAboutAPostThatIsGoneFails() {
        loginToCommunity();
        // Post 99 was never seeded, so the server rejects the complaint, and the screen must still
        // finish with a failure toast.
        ComplaintActivity complaint = launch(new Intent(app(), ComplaintActivity.class).putExtra("feed_id", 99));
        waitUntil(() -> findText(complaint, "政治言论/谣言") != null);
        row(complaint, "政治言论/谣言").performClick();
        complaint.findViewById(R.id.tv_ok).performClick();

        waitUntil(complaint::isFinishing);
        assertEquals("投诉失败!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().complaints.isEmpty());
    }

    @Test
    public void tapAnImageToSeeItFullScreen() {
        post("小区的晚霞", "/img/court_bg1.png", "/img/court_bg2.png", "/img/poi_bg1.png");
        loginToCommunity();
        MainActivity main = openHomeShowing("小区的晚霞");
        NineGridView grid = row(main, "小区的晚霞").findViewById(R.id.nineGrid);
        // One grid child is expected per image path, 3 here.
        assertEquals(3, grid.getChildCount());

        grid.getChildAt(1).performClick();
        Intent intent = waitForStartedActivity();
        assertEquals(MyImagePreviewActivity.class.getName(), intent.getComponent().getClassName());
        MyImagePreviewActivity preview = launch(intent);
        // Tapping the second cell opens the preview at index 1, shown as "2/3".
        assertNotNull(findText(preview, "2/3"));
        // the second picture, loaded from the server (96 x 54; the placeholder is square)
        ViewPager pager = findView(preview.getWindow().getDecorView(), ViewPager.class);
        assertEquals(1, pager.getCurrentItem());
        waitUntil(() -> {
            Drawable shown = currentImage(pager).getDrawable();
            // Cross-multiplying checks the 96:54 ratio without division. A 96 x 54 image gives 96
            // * 54 = 54 * 96, while a square placeholder of side s gives 54s ≠ 96s, so the wait
            // ends only once the real image replaces it.
            return shown != null && shown.getIntrinsicWidth() * 54 == shown.getIntrinsicHeight() * 96;
        });
    }

    @Test
    public void openThePlaceOfAPostAndItsNavigation() {
        // Attaches place 1 to the post, so the row shows that place's name and the detail screen
        // gets `poi` 1.
        Seed.at(post("菜市场今天有新鲜的鱼"), 1);
        loginToCommunity();
        MainActivity main = openHomeShowing("菜市场今天有新鲜的鱼");
        assertEquals("翠湖菜市场", textOf(row(main, "菜市场今天有新鲜的鱼"), R.id.location));

        tapInRow(main, "菜市场今天有新鲜的鱼", R.id.llt_location);
        Intent intent = waitForStartedActivity();
        assertEquals(CourtDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("poi", -1));
        CourtDetailActivity detail = launch(intent);
        // The detail screen has loaded once its counter line shows. Then the place's texts and the
        // image counter "1/1" are checked.
        waitUntil(() -> findText(detail, "1来过 0赞") != null);
        assertNotNull(findText(detail, "杭州市西湖区翠湖路90号"));
        assertNotNull(findText(detail, "1/1"));

        detail.findViewById(R.id.btn_nav).performClick();
        // Robolectric keeps the latest popup on the application's shadow. The navigation popup is
        // titled with the place's name.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("翠湖菜市场", textOf(popup.getContentView(), R.id.tv_nav_title));

        // the phone has a map app: the route goes from where the phone is to the place
        ComponentName mapApp = new ComponentName("com.baidu.BaiduMap", "com.baidu.BaiduMap.RouteActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("baidumap");
        // Registering an activity with a VIEW filter for the map's URI scheme makes the package
        // manager resolve the route intent. Without it, the app sees no map app installed.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(mapApp);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(mapApp, filter);
        popup.getContentView().findViewById(R.id.tv_nav_baidu).performClick();
        // The route's data URI must carry both the origin and destination coordinates. The
        // destination is followed by the place's name.
        String route = waitForStartedActivity().getData().toString();
        assertTrue(route, route.contains("origin=latlng:30.2741,120.1551|"));
        assertTrue(route, route.contains("destination=latlng:30.2752,120.156|name:翠湖菜市场"));
        // Choosing a map app closes the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void withoutAPlaceTheCommunityIsShown() {
        loginToCommunity();
        // Launched without a `poi` extra, the detail screen falls back to showing the user's
        // community 1 and its counters.
        CourtDetailActivity detail = launch(CourtDetailActivity.class);
        waitUntil(() -> findText(detail, "翠湖花园") != null);
        assertNotNull(findText(detail, "1邻居"));
        assertNotNull(findText(detail, "杭州市西湖区翠湖路88号"));
        assertNotNull(findText(detail, "1/2"));
    }

    /** The page of the pager that is on screen. */
    private static ImageView currentImage(ViewPager pager) {
        // Returns the child whose left edge matches the pager's scroll offset. For example, with
        // pages at 0, 1080 and 2160 and scrollX 1080, that is the second page. Neighbouring pages
        // the pager keeps alive are skipped this way.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() - pager.getScrollX() == 0) {
                return (ImageView) page;
            }
        }
        throw new AssertionError("no page on screen");
    }
}
