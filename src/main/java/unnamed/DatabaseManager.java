/*
 * Shares one writable SQLite database through a single manager instance. The first getInstance
 * call with a non-null context stores the application context and gets the helper, which
 * openDatabase needs; each openDatabase is meant to be matched by a closeDatabase.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

class DatabaseManager {

    private static android.content.Context context;

    public static DatabaseManager getInstance(android.content.Context ctx) {
        if (context == null && ctx != null) {
            context = ctx.getApplicationContext();
            helper = DatabaseHelper.getInstance(context);
        }
        return SingletonHolder.INSTANCE;
    }

    private SQLiteDatabase database;

    private static SQLiteOpenHelper helper = null;

    // counts open requests; the database is closed when the last one is released
    private AtomicInteger openCount = new AtomicInteger();

    private DatabaseManager() {
    }

    public synchronized void closeDatabase() {
        try {
            // Two opens raise the count to 2; the first close brings it to 1 and leaves the
            // database open, the second reaches 0 and closes it, swallowing any error.
            if (0 == openCount.decrementAndGet()) {
                database.close();
            }
        } catch (Throwable e) {
        }
    }

    public synchronized SQLiteDatabase openDatabase() {
        if (1 == openCount.incrementAndGet()) {
            database = helper.getWritableDatabase();
        }
        return database;
    }

    private static class SingletonHolder {
        private static final DatabaseManager INSTANCE = new DatabaseManager();
    }
}
