package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.norronex.walker.MyApp;

/**
 * The app's small settings: whether the feed screen was visited and whether its tips were hidden.
 */
public class AppPrefs {

    private static final AppPrefs INSTANCE = new AppPrefs();

    public static AppPrefs getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return MyApp.getInstance().getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public boolean isFirstFeedVisit() {
        return prefs().getBoolean("first_feed_visit", true);
    }

    public void setFirstFeedVisit(boolean first) {
        prefs().edit().putBoolean("first_feed_visit", first).apply();
    }

    public boolean isTipsHidden() {
        return prefs().getBoolean("tips_hidden", false);
    }

    public void setTipsHidden(boolean hidden) {
        prefs().edit().putBoolean("tips_hidden", hidden).apply();
    }
}
