/*
 * Stand-in for Umeng analytics' event store (not served readably), which PageTracker.flush hands a batch of
 * page events: it keeps each batch in the analytics database (DatabaseHelper) until the SDK sends it.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

import org.json.JSONObject;

final class StatManager {

    enum PageType {
        AUTOPAGE
    }

    private static StatManager instance;
    private final Context context;

    private StatManager(Context context) {
        this.context = context.getApplicationContext();
    }

    static synchronized StatManager getInstance(Context context) {
        if (instance == null) {
            instance = new StatManager(context);
        }
        return instance;
    }

    void track(String appKey, JSONObject body, PageType type) {
        DatabaseManager manager = DatabaseManager.getInstance(context);
        try {
            ContentValues values = new ContentValues();
            values.put("app_key", appKey);
            values.put("type", type.name());
            values.put("body", body.toString());
            values.put("ts", System.currentTimeMillis());
            manager.openDatabase().insert(DatabaseHelper.EVENT_TABLE, null, values);
        } finally {
            manager.closeDatabase();
        }
    }
}
