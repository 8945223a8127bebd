/*
 * Stand-in for Umeng analytics' database creator (UMDBCreater; not served readably), the helper behind
 * DatabaseManager: one database "ua.db" with the table of events waiting to be sent (see StatManager).
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class DatabaseHelper extends SQLiteOpenHelper {

    static final String EVENT_TABLE = "__et";

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, "ua.db", null, 1);
    }

    static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + EVENT_TABLE
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, app_key TEXT, type TEXT, body TEXT, ts INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
