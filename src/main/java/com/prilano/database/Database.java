/*
 * Wraps one SQLite file through a private SQLiteOpenHelper, which creates the user, bookmark and
 * note tables on first open. Callers must call open before any query, since vDatabase stays null
 * until then, and must call close when done. Each query method catches its own exception and
 * reports it in the returned pair instead of throwing.
 */
package com.prilano.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own database: the signed-in user, bookmarks and notes. Each query answers
 * Object[]{Boolean ok, Cursor (or the number of rows changed) or the error}.
 */
public class Database {

    private static final String DATABASE_NAME = "ilovelibrary.db";
    private static final int DATABASE_VERSION = 1;

    private final DatabaseHelper vHelper;
    private SQLiteDatabase vDatabase;

    public Database(Context context) {
        this.vHelper = new DatabaseHelper(context);
    }

    /**
     * getWritableDatabase creates the file and runs DatabaseHelper.onCreate when the file does not
     * exist yet; returning this lets new Database(ctx).open() chain.
     */
    public Database open() {
        vDatabase = vHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        vHelper.close();
    }

    /**
     * Answers a Cursor over at most one tb_user row; the caller has to close it.
     */
    public Object[] onFetchUserAndDDcode() {
        try {
            return new Object[]{true, vDatabase.rawQuery("SELECT * FROM tb_user LIMIT 1", null)};
        } catch (Exception e) {
            return new Object[]{false, e.toString()};
        }
    }

    /**
     * Answers the number of rows deleted, 0 when none match. A page passed as text '5' still
     * matches an INTEGER 5, because SQLite applies the column's numeric affinity.
     */
    public Object[] onDeleteBookMark(String user, String bookCode, int pageNum) {
        try {
            return new Object[]{true, vDatabase.delete("tb_bookmark", "_user = ? AND _book_id = ? AND _page_id = ?",
                    new String[]{user, bookCode, String.valueOf(pageNum)})};
        } catch (Exception e) {
            return new Object[]{false, e.toString()};
        }
    }

    /**
     * bookCode is turned to text because _book_id is a TEXT column, so 12 is matched as '12'.
     */
    public Object[] onFetchNote(String user, int bookCode) {
        try {
            return new Object[]{true, vDatabase.rawQuery("SELECT * FROM tb_note WHERE _user = ? AND _book_id = ?",
                    new String[]{user, String.valueOf(bookCode)})};
        } catch (Exception e) {
            return new Object[]{false, e.toString()};
        }
    }

    /**
     * insertOrThrow throws on failure instead of returning -1, so the catch reports it; on success
     * the second element is the new row id.
     */
    public Object[] onInsertNote(String user, int bookCode, int pageNum, String type, float x, float y, String message) {
        try {
            ContentValues values = new ContentValues();
            values.put("_user", user);
            values.put("_book_id", String.valueOf(bookCode));
            values.put("_page_id", pageNum);
            values.put("_type", type);
            values.put("_xcoordinate", x);
            values.put("_ycoordinate", y);
            values.put("_message", message);
            return new Object[]{true, vDatabase.insertOrThrow("tb_note", null, values)};
        } catch (Exception e) {
            return new Object[]{false, e.toString()};
        }
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE tb_user (_name TEXT, type_shelf_display INTEGER, _uid TEXT,"
                    + " _sessid TEXT, _token TEXT, _mail TEXT)");
            db.execSQL("CREATE TABLE tb_bookmark (_user TEXT, _book_id TEXT, _page_id INTEGER)");
            db.execSQL("CREATE TABLE tb_note (_user TEXT, _book_id TEXT, _page_id INTEGER, _type TEXT,"
                    + " _xcoordinate REAL, _ycoordinate REAL, _message TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
