/* Stand-in for the Umeng share SDK's database helper (com.umeng.socialize.net.dplus.db.DBHelper; the SDK is served by
 * no registry), under the name UmengDbManager uses: the share database with one table per kind of event, each row
 * an id and the event's JSON text. */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DbHelper extends SQLiteOpenHelper {
    private static final String[] TABLES = {"s_e", "dau", "stats", "userinfo", "auth"};

    DbHelper(Context context) {
        super(context, "umeng_social.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (Id INTEGER PRIMARY KEY AUTOINCREMENT, _json TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
