/*
 * SQLite helper for the contact store, a single table named dbtable with a name, number, image
 * path and video path on each row. The constructor opens a writable database and keeps it in a
 * public field that other listeners use for direct SQL. getContacts reads every row into
 * ContactRecord objects.
 */
package app.listeners;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class ContactDbHelper extends SQLiteOpenHelper {
    public static String databaseName = "FakeCallDB";
    public static int databaseVersion = 1;
    public static String keyName = "name";
    public static String keyNumber = "number";
    public SQLiteDatabase database;

    public ContactDbHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
        // Opened eagerly, so constructing the helper creates the table through onCreate on first
        // run.
        this.database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE dbtable(_id INTEGER PRIMARY KEY,_name TEXT,_number TEXT,_image TEXT,_video TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops every stored contact and rebuilds the table empty.
        db.execSQL("DROP TABLE IF EXISTS dbtable");
        db.execSQL("CREATE TABLE dbtable(_id INTEGER PRIMARY KEY,_name TEXT,_number TEXT,_image TEXT,_video TEXT)");
    }

    public List<ContactRecord> getContacts() {
        final List<ContactRecord> records = new ArrayList<>();
        final SQLiteDatabase database = getWritableDatabase();
        final Cursor cursor = database.rawQuery("SELECT  * FROM dbtable", null);
        if (cursor.moveToFirst()) {
            do {
                final ContactRecord record = new ContactRecord();
                // Columns are read by position in CREATE order: 0 is _id, 1 _name, 2 _number, 3
                // _image and 4 _video. An empty table skips the loop and returns an empty list.
                record.name = cursor.getString(1);
                record.number = cursor.getString(2);
                record.image = cursor.getString(3);
                record.video = cursor.getString(4);
                records.add(record);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return records;
    }
}
