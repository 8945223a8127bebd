/*
 * Helpers for tests of screens that open picker activities for a result. open taps a view and
 * launches the picker it started, and returnResult passes a finished picker's result back to the
 * screen. picked skips the picker and answers its request with given data. clickRow waits for a
 * list row showing a text and taps it. The After method clears any device position a test set on
 * LocationClient.
 */
package com.norronex.walker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.norronex.walker.AppTestBase;

import org.junit.After;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/**
 * The community screens' tests: a screen opens its pickers for a result; the picker, driven as a
 * user would, answers it.
 */
public abstract class CommunityTestBase extends AppTestBase {

    @After
    public void deviceBackToTheDataFile() {
        LocationClient.setDevicePosition(null, null);
    }

    /** Taps the view and launches the picker it asks for. */
    <A extends Activity> A open(Activity from, int viewId, Class<A> type) {
        from.findViewById(viewId).performClick();
        // Peeking leaves the request queued, so returnResult can take it later to deliver the
        // picker's answer.
        ShadowActivity.IntentForResult started = shadowOf(from).peekNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return launch(started.intent);
    }

    /** The picker has closed: its result goes back to the screen that opened it. */
    void returnResult(Activity to, Activity from) {
        assertTrue(from.isFinishing());
        // Getting the request removes the one that open peeked; receiveResult matches it to its
        // request code and delivers the picker's result code and data to the screen.
        ShadowActivity.IntentForResult started = shadowOf(to).getNextStartedActivityForResult();
        shadowOf(to).receiveResult(started.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The picker that the view opens answers with the data. */
    void picked(Activity from, int viewId, Intent data) {
        from.findViewById(viewId).performClick();
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(started, Activity.RESULT_OK, data);
    }

    /** Taps the row that shows the text, once it is there. */
    void clickRow(RecyclerView list, String text) {
        // A one-element array lets the lambda keep the row it finds, since a captured local must
        // be effectively final.
        View[] row = new View[1];
        waitUntil(() -> {
            // Stops at the first matching child; only rows that are laid out as children are
            // searched, so the row has to be on screen.
            for (int i = 0; i < list.getChildCount() && row[0] == null; i++) {
                ArrayList<View> found = new ArrayList<>();
                list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                if (!found.isEmpty()) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        row[0].performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
