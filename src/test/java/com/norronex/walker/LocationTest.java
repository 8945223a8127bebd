/*
 * Drives the place picker: it waits for the first location fix to fill the list, runs keyword
 * searches through the search box's editor action, and checks that the chosen row comes back in
 * the result intent. The helpers lay the RecyclerView out by hand so its rows exist as children,
 * then read each row's name. The row helper finds a child by name and fails, listing every row,
 * when none matches.
 */
package com.norronex.walker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norronex.walker.activity.LocationActivity;
import com.norronex.walker.bean.MyLocation;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J16 picking the place of a post: the places around the device (at the first community,
 * 翠湖花园, unless a test moves it), a keyword search nearby, the choice returned as "poi".
 */
public class LocationTest extends AppTestBase {

    @Test
    public void firstFixListsNearbyPlacesAndTheSearchedPlaceReturnsAsPoi() {
        LocationActivity activity = launch(LocationActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview);

        // More than two rows is the sign that the nearby places have arrived; the expected list
        // shows two leading entries before them.
        waitUntil(() -> rows(list).size() > 2);
        assertEquals(Arrays.asList("不显示位置", "杭州市", "翠湖花园", "街角咖啡馆", "翠湖菜市场", "翠湖公园", "社区健身中心"),
                rows(list));

        search(activity, "咖啡");
        waitUntil(() -> rows(list).equals(Arrays.asList("街角咖啡馆")));

        row(list, "街角咖啡馆").performClick();
        activity.findViewById(R.id.tv_ok).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        MyLocation poi = shadowOf(activity).getResultIntent().getParcelableExtra("poi");
        assertEquals("街角咖啡馆", poi.getShortAddress());
        assertEquals("杭州市西湖区翠湖路66号", poi.getAddress());
        assertEquals("美食", poi.getTag());
        assertEquals("杭州市", poi.getCity());
        assertEquals("西湖区", poi.getDistrict());
        // Coordinates arrive as strings, so they are parsed and compared within 1e-9.
        assertEquals(30.2741, Double.parseDouble(poi.getLatitude()), 1e-9);
        assertEquals(120.1551, Double.parseDouble(poi.getLongitude()), 1e-9);
    }

    @Test
    public void clearingTheSearchListsTheNearbyPlacesAgain() {
        LocationActivity activity = launch(LocationActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        waitUntil(() -> rows(list).size() > 2);
        // The list is captured once it has loaded, so clearing the box can be compared with that
        // exact first list.
        List<String> nearby = rows(list);

        search(activity, "公园");
        waitUntil(() -> rows(list).equals(Arrays.asList("翠湖公园")));

        ((EditText) activity.findViewById(R.id.et_location_search)).setText("");
        // Only the text is cleared, with no search action, so the list must come back from the
        // text change alone.
        waitUntil(() -> rows(list).equals(nearby));
    }

    private void search(LocationActivity activity, String keyword) {
        EditText box = activity.findViewById(R.id.et_location_search);
        box.setText(keyword);
        // IME_ACTION_SEARCH stands for the keyboard's search key; setting the text alone is not
        // what starts the search here.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The names the list shows, top to bottom. */
    private List<String> rows(RecyclerView list) {
        // Lays the list out by hand at 1080 by 100000 pixels so the RecyclerView makes a child for
        // each row; the tall height keeps rows from falling outside the visible area and being
        // left out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(name(list.getChildAt(i)));
        }
        return names;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_poi_name)).getText().toString();
    }

    /**
     * Searches only the children made by the last rows call; callers wait on rows first, so that
     * layout is current.
     */
    private View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name(list.getChildAt(i)).equals(name)) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists the rows, so a wrong name shows what was there.
        throw new AssertionError("no row " + name + " in " + rows(list));
    }
}
