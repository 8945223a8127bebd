/*
 * Shared base for the feed tests. `loginToCommunity` logs in a fixed user and puts it in community
 * 1 on the server side, keeping `me` for assertions. `openHomeShowing` waits for a post to appear.
 * The remaining helpers find list rows by their text and read or tap views inside them. They climb
 * the view tree from a matched text up to the nearest child of a RecyclerView.
 */
package com.norronex.walker;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norronex.walker.activity.MainActivity;

import stubserver.State;

/**
 * The feed's tests: a verified user of community 1 (翠湖花园) logged in, and the rows of the
 * app's lists found by what they show.
 */
public abstract class FeedTestBase extends AppTestBase {

    /**
     * Every feed test logs in with this same number, so `me` is looked up by it.
     */
    protected static final String MY_MOBILE = "13800000000";

    /** The logged-in user as the server keeps it. */
    protected State.User me;

    protected void loginToCommunity() {
        login(MY_MOBILE, "secret1");
        // The fields are set on the server's own user after login. Later requests see them.
        me = server.state().userByMobile(MY_MOBILE);
        me.courtId = 1;
        me.nextStep = "3";
        me.nickName = "小明";
        // the login's push alias report is answered before the test goes on, so that it cannot
        // reach the next test (whose server no longer knows this login)
        waitUntil(() -> me.pushPlatform != null);
        // Leaves a short pause after the push alias report is recorded, before the test goes on.
        letTimePass(100);
    }

    /** The main screen on its home tab, once the post with this text is shown. */
    protected MainActivity openHomeShowing(String text) {
        MainActivity main = launch(MainActivity.class);
        waitUntil(() -> findText(main, text) != null);
        return main;
    }

    /** The visible list row (a child of a RecyclerView) that shows this text, or null. */
    protected static View row(Activity activity, String text) {
        // Climbs from the matched text to the view whose parent is a RecyclerView. The result is
        // null when the text is absent or not inside a list.
        View view = findText(activity, text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** Taps the view with this id in the row that shows the text. */
    protected static void tapInRow(Activity activity, String rowText, int id) {
        View row = row(activity, rowText);
        // Fails with the row's text in the message, instead of a NullPointerException.
        assertNotNull("no row shows " + rowText, row);
        row.findViewById(id).performClick();
    }

    /** The number of items a RecyclerView of the app holds, without its header and footer rows. */
    protected static int itemCount(RecyclerView list) {
        // View types below -10000 count as fixed rows. For example, 10 comments with a header and
        // a footer give 12 - 2 = 10.
        int fixed = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) < -10000) {
                fixed++;
            }
        }
        return list.getAdapter().getItemCount() - fixed;
    }

    /** The text of a TextView with this id under the view. */
    protected static String textOf(View parent, int id) {
        return ((android.widget.TextView) parent.findViewById(id)).getText().toString();
    }

    /** Whether the view and all its parents are visible. */
    protected static boolean shown(View view) {
        // Walks from the view up to the root. It stops at the first ancestor that is not VISIBLE,
        // so a hidden parent hides the view.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        // A null view skips the loop and yields false.
        return view != null;
    }

    /**
     * The activity's content frame, the parent of the layout it set.
     */
    protected static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
