/*
 * Stand-in for Umeng analytics' page/property store (not served readably), read by PageTracker and
 * ActivityLifecycleWatcher: the activities whose pause and stop were reported to the SDK by hand (matched and
 * removed as the activities go), the common properties sent with every page event, and the properties set for
 * the pages of one app.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class PropertyCollector {

    private static final PropertyCollector INSTANCE = new PropertyCollector();

    private final List<String> pausedList = new ArrayList<>();
    private final List<String> stoppedList = new ArrayList<>();
    private final JSONObject commonProperties = new JSONObject();
    private final JSONObject pageProperties = new JSONObject();

    static PropertyCollector getInstance() {
        return INSTANCE;
    }

    List<String> getPausedList() {
        return pausedList;
    }

    List<String> getStoppedList() {
        return stoppedList;
    }

    JSONObject getCommonProperties() {
        return commonProperties;
    }

    JSONObject getProperties(Context context) {
        return pageProperties;
    }
}
