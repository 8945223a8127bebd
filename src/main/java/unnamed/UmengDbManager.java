/*
 * Keeps a single process-wide store of JSON records in SQLite tables, one table per record kind.
 * Each insert method serializes a JSONObject into the _json column inside its own transaction.
 * queryRecords reads rows back as a JSONArray while collecting their ids, and deleteByIds or
 * clearTable removes rows afterwards. Every public method is synchronized, and there is one
 * instance, so calls never overlap.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.umeng.socialize.utils.AppContextHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UmengDbManager {

    /**
     * Static but created in the private constructor, so it exists only after the first getInstance
     * call.
     */
    private static DbHelper dbHelper;
    private static UmengDbManager instance;

    private UmengDbManager() {
        dbHelper = new DbHelper(AppContextHolder.getAppContext());
    }

    /**
     * The class-level lock makes lazy creation happen once even when first calls are concurrent.
     */
    public synchronized static UmengDbManager getInstance(Context context) {
        if (instance == null) {
            instance = new UmengDbManager();
        }
        return instance;
    }

    public synchronized void insertSE(JSONObject object) {
        // A null record is dropped silently, with no row written and no error.
        if (object == null) {
            return;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("_json", object.toString());
        db.insert("s_e", null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public synchronized void insertDau(JSONObject object) {
        if (object == null) {
            return;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("_json", object.toString());
        db.insert("dau", null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public synchronized void insertStats(JSONObject object) {
        if (object == null) {
            return;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("_json", object.toString());
        db.insert("stats", null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public synchronized void insertUserInfo(JSONObject object) {
        if (object == null) {
            return;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("_json", object.toString());
        db.insert("userinfo", null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public synchronized void insertAuth(JSONObject object) {
        if (object == null) {
            return;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("_json", object.toString());
        db.insert("auth", null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public synchronized void clearTable(String tbName) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        // Removes every row but keeps the table.
        db.execSQL("DELETE FROM " + tbName + ";");
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public synchronized void deleteByIds(ArrayList<Integer> list, String tbName) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        for (int i = 0; i < list.size(); i++) {
            // Runs one DELETE per id inside a single transaction, so all deletes commit together
            // at endTransaction; an empty list deletes nothing.
            db.execSQL("delete from " + tbName + " where Id='" + String.valueOf(list.get(i)) + "' ");
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * 读取表中的记录；isLimit 为 true 时，累计字节数不超过 maxCache。
     * 读到的记录 id 会加入 list。
     */
    public synchronized JSONArray queryRecords(String tbName, ArrayList<Integer> list, double maxCache, boolean isLimit) throws JSONException {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        JSONArray array = new JSONArray();
        db.beginTransaction();
        // Assumes column 0 holds the integer id and column 1 the JSON text.
        Cursor cursor = db.rawQuery("select * from " + tbName, null);

        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String json = cursor.getString(1);
            if (isLimit) {
                // The check runs before adding, so the row that would overflow is skipped along
                // with every later row. Example: array text of 900 bytes plus a 200-byte row
                // against maxCache 1024 gives 1100 > 1024, so reading stops. If the first row
                // alone exceeds the limit, the result is empty.
                if (array.toString().getBytes().length + json.getBytes().length > maxCache) {
                    break;
                }
            }
            // Row text that is not a JSON object makes this throw JSONException to the caller.
            JSONObject val = new JSONObject(json);
            array.put(val);
            // The contains check keeps the id list free of duplicates when the caller passes in a
            // list that already holds ids.
            if (!list.contains(id)) {
                list.add(id);
            }
        }
        cursor.close();
        db.setTransactionSuccessful();
        db.endTransaction();
        return array;
    }


    public synchronized void close() {
        // Closing the helper does not clear the singleton; later calls reopen the database through
        // getWritableDatabase.
        dbHelper.close();
    }
}
