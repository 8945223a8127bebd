/*
 * Drives the comment screen against the stub server through Robolectric. Each test seeds a post by
 * one neighbour through `post`, logs in with `loginToCommunity`, then opens the comment screen,
 * either from the home feed row or straight from an intent. The tests then compare what the screen
 * shows with what the server's `State` holds. The `anna` and `bob` fields only get values once
 * `post` has run, so every test calls it first. They cover reading, sending with an emoji, empty
 * input, paging, and liking a comment.
 */
package com.norronex.walker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norronex.walker.activity.CommentActivity;
import com.norronex.walker.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import stubserver.Seed;
import stubserver.State;

/**
 * J17 read and add comments (emoji keyboard), J19 like/unlike a comment; paging of the comments.
 */
public class CommentsTest extends FeedTestBase {

    /**
     * Authors of the seeded post and comments. They are null until `post` runs, and each test gets
     * a fresh instance, so they are set again every time.
     */
    private State.User anna;
    private State.User bob;

    /**
     * Seeds two neighbours, both with the court argument 1 that matches the community
     * `loginToCommunity` joins. The post is always written by the first of them, so comments and
     * likes from the second come from someone else.
     */
    private State.Feed post(String content) {
        anna = Seed.neighbour(server, "13900000001", "安娜", 1);
        bob = Seed.neighbour(server, "13900000002", "老王", 1);
        return Seed.feed(server, anna, content);
    }

    private CommentActivity openComments(State.Feed feed) {
        // Launches the comment screen directly, without going through the home feed. Position 0 is
        // passed as if the post were the first row of the feed.
        Intent intent = new Intent(app(), CommentActivity.class).putExtra("feedId", feed.id).putExtra("position", 0);
        return launch(intent);
    }

    @Test
    public void readAndAddACommentWithAnEmoji() {
        State.Feed feed = post("周末一起去爬山吗");
        // The two comments are seeded before the screen opens, so the first load already brings
        // both.
        Seed.comment(server, feed, bob, "算我一个");
        Seed.comment(server, feed, anna, "早上八点门口集合");
        loginToCommunity();
        MainActivity main = openHomeShowing("周末一起去爬山吗");

        tapInRow(main, "周末一起去爬山吗", R.id.addComment);
        // The tap must start the comment screen for a result with request code 10. The captured
        // intent is launched by hand, and its result is later relayed back to `main`.
        Intent intent = waitForStartedActivity();
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(10, forResult.requestCode);
        CommentActivity comments = launch(intent);
        // Waiting for the newest seeded comment makes sure the load has finished before the list
        // is counted.
        waitUntil(() -> findText(comments, "早上八点门口集合") != null);
        RecyclerView list = comments.findViewById(R.id.bottom_dialog_rv);
        assertEquals(2, itemCount(list));
        assertNotNull(findText(comments, "翠湖花园"));
        assertNotNull(findText(comments, "3位邻居"));

        EditText input = comments.findViewById(R.id.emt);
        // The cursor is put after the two characters, so the emoji is inserted at the end rather
        // than at the start.
        input.setText("好的");
        input.setSelection(2);
        comments.findViewById(R.id.iv_emoji).performClick();
        waitUntil(() -> shown(comments.findViewById(R.id.viewpager)));
        ViewPager pager = comments.findViewById(R.id.viewpager);
        // The pager builds its grid pages asynchronously. Item 0 of the first page is expected to
        // insert U+1F600, the code point `smile` is built from.
        waitUntil(() -> pager.getChildCount() > 0);
        GridView page = (GridView) pager.getChildAt(0);
        page.performItemClick(null, 0, 0);
        String smile = new String(Character.toChars(0x1F600));
        assertEquals("好的" + smile, input.getText().toString());

        comments.findViewById(R.id.send).performClick();
        waitUntil(() -> feed.comments.size() == 3);
        // The server keeps the emoji as literal backslash-u escapes of its surrogate pair. The row
        // checked below shows the real character again.
        assertEquals("好的\\ud83d\\ude00", feed.comments.get(2).content);
        assertEquals(me.id, feed.comments.get(2).userId);
        // back folds the emoji keyboard away, the list shows again
        comments.onBackPressed();
        // The first back press is taken by the emoji panel, so the activity must still be alive.
        assertTrue(!comments.isFinishing());
        waitUntil(() -> row(comments, "好的" + smile) != null);
        // A successful send empties the input field.
        assertEquals("", input.getText().toString());
        assertEquals(3, itemCount(list));

        comments.findViewById(R.id.iv_close).performClick();
        assertTrue(comments.isFinishing());
        ShadowActivity closed = shadowOf(comments);
        assertEquals(Activity.RESULT_OK, closed.getResultCode());
        // Robolectric does not deliver activity results by itself, so the close result is handed
        // to `main` by hand. This lets the home row update its counter to 3 comments.
        shadowOf(main).receiveResult(intent, closed.getResultCode(), closed.getResultIntent());
        waitUntil(() -> "0赞   3评论".equals(textOf(row(main, "周末一起去爬山吗"), R.id.thumbUp)));
        // The home row previews the new comment after the nickname set in `loginToCommunity`.
        assertNotNull(findText(main, "小明：好的" + smile));
    }

    @Test
    public void theFirstCommentOfAPost() {
        State.Feed feed = post("有人捡到一把钥匙吗");
        loginToCommunity();
        CommentActivity comments = openComments(feed);
        RecyclerView list = comments.findViewById(R.id.bottom_dialog_rv);
        // The community header appears once loading is done. Only then does a count of 0 mean
        // there really are no comments.
        waitUntil(() -> findText(comments, "翠湖花园") != null);
        assertEquals(0, itemCount(list));

        EditText input = comments.findViewById(R.id.emt);
        input.setText("在物业那里");
        comments.findViewById(R.id.send).performClick();
        waitUntil(() -> row(comments, "在物业那里") != null);
        assertEquals(1, itemCount(list));
        comments.findViewById(R.id.iv_close).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(comments).getResultCode());
        // The result tells the caller how many comments were added in this visit, here 1.
        assertEquals(1, shadowOf(comments).getResultIntent().getIntExtra("addCommentCount", 0));
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        State.Feed feed = post("有人捡到一把钥匙吗");
        loginToCommunity();
        CommentActivity comments = openComments(feed);
        waitUntil(() -> findText(comments, "翠湖花园") != null);

        comments.findViewById(R.id.send).performClick();
        // Sending is expected to be refused locally. The 300 ms only gives any stray request time
        // to reach the server before checking that nothing arrived.
        letTimePass(300);
        assertTrue(feed.comments.isEmpty());
        comments.findViewById(R.id.iv_close).performClick();
        assertTrue(comments.isFinishing());
        // Nothing was added, so closing reports `RESULT_CANCELED` instead of `RESULT_OK`.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(comments).getResultCode());
    }

    @Test
    public void commentsComeTenAPageNewestFirst() {
        State.Feed feed = post("物业费怎么交");
        // Comments 1..25 alternate authors, even numbers by one neighbour and odd by the other.
        // The 25th is the newest.
        for (int i = 1; i <= 25; i++) {
            Seed.comment(server, feed, i % 2 == 0 ? anna : bob, "第" + i + "条");
        }
        loginToCommunity();
        CommentActivity comments = openComments(feed);
        RecyclerView list = comments.findViewById(R.id.bottom_dialog_rv);
        // Newest first, so the first page of 10 holds comments 25 down to 16.
        waitUntil(() -> findText(comments, "第25条") != null);
        assertEquals(10, itemCount(list));

        // Scrolling to the last adapter position asks for the next page: 10 becomes 20, and the
        // second scroll makes 25. The adapter's own count, which includes footer rows, is used as
        // the target position.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> itemCount(list) >= 20);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> itemCount(list) >= 25);
        assertEquals(25, feed.comments.size());
        // after the last page the list says there are no more comments and asks no further
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> findText(comments, "没有更多了") != null);
        // The oldest comment shows up only on the last page, which confirms all three pages
        // arrived.
        assertNotNull(findText(comments, "第1条"));
        // Three more scrolls past the end must load nothing, so the list stays at 25 items.
        for (int k = 0; k < 3; k++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            letTimePass(300);
        }
        assertEquals(25, itemCount(list));
        // The empty-list message must not appear, even though the last page fetch returns nothing
        // new.
        assertNull(findText(comments, "暂无评论"));
    }

    @Test
    public void likeAndUnlikeAComment() {
        State.Feed feed = post("周末一起去爬山吗");
        State.Comment comment = Seed.comment(server, feed, bob, "算我一个");
        // A like from the post's author is placed before the screen opens, so the counter starts
        // at 1.
        comment.likes.add(anna.id);
        loginToCommunity();
        CommentActivity comments = openComments(feed);
        waitUntil(() -> findText(comments, "算我一个") != null);
        assertEquals("1", textOf(row(comments, "算我一个"), R.id.tv_comment_thump));

        tapInRow(comments, "算我一个", R.id.tv_comment_thump);
        // Liking adds the logged-in user, so the count goes from 1 to 2.
        waitUntil(() -> "2".equals(textOf(row(comments, "算我一个"), R.id.tv_comment_thump)));
        assertTrue(comment.likes.contains(me.id));

        tapInRow(comments, "算我一个", R.id.tv_comment_thump);
        waitUntil(() -> "1".equals(textOf(row(comments, "算我一个"), R.id.tv_comment_thump)));
        // Unliking removes only the logged-in user's like. The seeded like stays, leaving a size
        // of 1.
        assertEquals(1, comment.likes.size());
    }
}
