/*
 * Keeps one process-wide SQLite helper and writes batches of records into a table whose name the
 * caller chooses. Tables are made on demand by insert rather than in onCreate, so any table name
 * works without a schema upgrade.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * The database that buffered ad records are written to, one table for each repository.
 */
public class RecordDb extends SQLiteOpenHelper {
    /**
     * Set lazily by get and null until its first call.
     */
    public static RecordDb instance;

    public RecordDb(Context context) {
        super(context, "ad_records.db", null, 1);
    }

    /**
     * Synchronized so two first callers cannot build two helpers. The application context keeps
     * the helper from holding an activity alive.
     */
    public static synchronized RecordDb get(Context context) {
        if (instance == null) {
            instance = new RecordDb(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Inserts the records in one transaction, creating the table on first use, and gives each
     * record its row id.
     */
    public static void insert(Context context, String table, List<AdV3Record> records) {
        SQLiteDatabase db = get(context).getWritableDatabase();
        // IF NOT EXISTS makes this a no-op after the first batch for a table. The name is joined
        // into the SQL exactly as given.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " key TEXT, name TEXT, type INTEGER, priority INTEGER, status INTEGER,"
                + " timestamp INTEGER, expiry INTEGER, extra TEXT)");
        // All rows of a batch commit together. If any step throws, endTransaction runs without the
        // success mark and every row of the batch is rolled back.
        db.beginTransaction();
        try {
            for (AdV3Record record : records) {
                ContentValues values = new ContentValues();
                values.put("key", record.getKey());
                values.put("name", record.getName());
                values.put("type", record.getType());
                values.put("priority", record.getPriority());
                values.put("status", record.getStatus());
                values.put("timestamp", record.getTimestamp());
                values.put("expiry", record.getExpiry());
                values.put("extra", record.getExtra().toString());
                // SQLiteDatabase.insert returns the new row id, or -1 when the row is not written,
                // and the record receives that value.
                record.setId(db.insert(table, null, values));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
