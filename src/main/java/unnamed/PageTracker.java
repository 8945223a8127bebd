/*
 * Measures how long each activity stays on screen. The constructor resolves the Application and
 * registers lifecycle callbacks, which are expected to call recordPageEnter and recordPageExit.
 * Enter stores a start time keyed by the static pageName and, in automatic page mode, dispatches a
 * page-view event. Exit turns that start time into a duration event queued in a static buffer
 * shared by all instances. flush drains that buffer into one tracked record, and stop closes the
 * current page before unregistering.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.umeng.analytics.CoreProtocol;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.framework.UMWorkDispatch;

public class PageTracker {
    /**
     * Guards pendingEvents, which every instance appends to and flush replaces.
     */
    private static Object eventLock = new Object();
    private static JSONArray pendingEvents = new JSONArray();

    /**
     * Maps page name to start time in milliseconds and is guarded by its own monitor; entering the
     * same page twice overwrites the earlier start.
     */
    private final Map<String, Long> pageStartTimes = new HashMap<String, Long>();

    private Application application = null;
    private boolean registered = false;
    boolean startedFromActivity = false;
    /**
     * Static and shared by every tracker, so it holds the last page entered by any instance.
     */
    public static String pageName;

    Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleWatcher(this);

    public PageTracker(Context context) {
        synchronized (this) {
            // A Context that is neither an Activity nor an Application leaves application null, so
            // nothing is registered.
            if (this.application == null && context != null) {
                if (context instanceof Activity) {
                    this.application = ((Activity) context).getApplication();
                } else if (context instanceof Application) {
                    this.application = (Application) context;
                }

                if (this.application != null) {
                    // 注册生命周期回调函数
                    registerCallbacks(context);
                }
            }
        }
    }

    public void stop() {
        recordPageExit(null);
        unregisterCallbacks();
    }

    private void registerCallbacks(Context context) {
        // The flag blocks a second registration of the same callbacks until unregisterCallbacks
        // clears it.
        if (!registered) {
            registered = true;
            if (application != null) {
                //注册生命周期回调函数
                application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            }

            // When created from an Activity before any page is known, that activity is recorded as
            // entered right away.
            if (context instanceof Activity && pageName == null) {
                startedFromActivity = true;
                recordPageEnter((Activity) context);
            }
        }
    }

    public boolean isRegistered() {
        return registered;
    }

    public static void flush(Context context) {
        if (context != null) {
            try {
                JSONObject object = new JSONObject();
                String bodyString;

                // The buffer is swapped under the lock, so events queued while this batch is being
                // sent go into the new array. A failure later drops the batch that was taken.
                synchronized (eventLock) {
                    bodyString = pendingEvents.toString();
                    pendingEvents = new JSONArray();
                }

                if (bodyString.length() > 0) {
                    object.put("__b", new JSONArray(bodyString));
                    StatManager.getInstance(context).track(AppConfig.getInstance().getAppKey(), object,
                            StatManager.PageType.AUTOPAGE);
                }
            } catch (Throwable e) {
            }
        }
    }

    public void unregisterCallbacks() {
        // Clearing application as well lets a repeated call skip the unregister step.
        registered = false;
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            application = null;
        }
    }

    final void recordPageExit(Activity activity) {
        try {
            long duration = 0;

            synchronized (pageStartTimes) {
                // stop passes null, so the exit is charged to whatever page was entered last.
                if (PageTracker.pageName == null && activity != null) {
                    PageTracker.pageName = activity.getPackageName() + "." + activity.getLocalClassName();
                }

                // Example: a page entered at 1000 ms and left at 4500 ms gives 3500. Removing the
                // entry means a second exit for that page reports 0.
                if (!TextUtils.isEmpty(PageTracker.pageName) && pageStartTimes.containsKey(pageName)) {
                    duration = System.currentTimeMillis() - pageStartTimes.get(pageName);
                    pageStartTimes.remove(pageName);
                }
            }

            // An event is queued even when no start time was found, with its duration left at 0.
            synchronized (eventLock) {
                try {
                    JSONObject event = new JSONObject();
                    event.put("page_name", pageName);
                    event.put("duration", duration);
                    PageTracker.pendingEvents.put(event);
                } catch (Throwable e) {

                }
            }
        } catch (Throwable e) {
        }
    }

    final void recordPageEnter(Activity activity) {
        // Example: package "com.example.app" and local class "ui.MainActivity" give
        // "com.example.app.ui.MainActivity".
        PageTracker.pageName = activity.getPackageName() + "." + activity.getLocalClassName();

        // Only the event is conditional; the start time below is stored in every mode, so exits
        // still get durations.
        if (UMConfigure.AUTO_ACTIVITY_PAGE_COLLECTION == MobclickAgent.PageMode.AUTO) {
            try {
                JSONObject code = new JSONObject();
                code.put("_$!pv_b", PageTracker.pageName);
                code.put("_$!ts", System.currentTimeMillis());
                JSONObject strings = PropertyCollector.getInstance().getCommonProperties();
                if (strings.length() > 0) {
                    code.put("_$!sp", strings);
                }

                String channel = AppConfig.getInstance().getChannel();
                // An empty channel becomes "-1", and debug mode then forces "-1" even when a
                // channel is set.
                channel = TextUtils.isEmpty(channel) ? "-1" : channel;
                code.put("__ii", channel);

                if (AppConfig.getInstance().isDebugMode()) {
                    code.put("__ii", "-1");
                }

                JSONObject properties = PropertyCollector.getInstance().getProperties(activity.getApplicationContext());
                if (properties != null && properties.length() > 0) {
                    Iterator keys = properties.keys();
                    if (keys != null) {
                        while (keys.hasNext()) {
                            try {
                                String item = keys.next().toString();
                                List list = Arrays.asList(Constants.IGNORED_KEYS);
                                // Keys in the ignored list are skipped. An exception on one key
                                // skips only that key.
                                if (!list.contains(item)) {
                                    code.put(item, properties.get(item));
                                }
                            } catch (Exception e) {
                            }
                        }
                    }

                }

                UMWorkDispatch.sendEvent(activity.getApplicationContext(), 8193, CoreProtocol.getInstance
                        (activity.getApplicationContext()), code);
            } catch (JSONException e) {
            }
        }

        // This runs after the dispatch, so the stored start time is taken slightly after the
        // event's timestamp.
        synchronized (pageStartTimes) {
            pageStartTimes.put(PageTracker.pageName, System.currentTimeMillis());
        }
    }

}
