/*
 * Wraps the SQLite database held by the UserDatabaseOpenHelper singleton, fetching it again on
 * each call. Writes go through the writable database and reads through the readable one. Most of
 * these methods turn a null database into 0 or null instead of throwing. The query overloads fill
 * in null for a missing order, limit or column list, and all of them end in the six-argument form.
 * The cursor getters and ContentValues putters guard against null arguments, and close releases a
 * cursor only when one exists.
 */
package com.ixnetor.community.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixnetor.community.db.UserDatabaseOpenHelper;

public abstract class BaseDAO {

    public SQLiteDatabase getWritableDatabase() {
        return UserDatabaseOpenHelper.getInstance().getWritableDatabase();
    }

    public SQLiteDatabase getReadableDatabase() {
        return UserDatabaseOpenHelper.getInstance().getReadableDatabase();
    }

    /**
     * Returns the number of rows SQLiteDatabase.update changed; a null database also gives 0, so
     * callers cannot tell it apart from a filter that matched nothing.
     */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null) {
            return 0;
        }
        return db.update(table, values, whereClause, whereArgs);
    }

    public Cursor query(String table, String selection, String[] selectionArgs) {
        return query(table, selection, selectionArgs, null);
    }

    public Cursor query(String table, String selection, String[] selectionArgs, String orderBy) {
        return query(table, selection, selectionArgs, orderBy, null);
    }

    public Cursor query(String table, String selection,
                        String[] selectionArgs, String orderBy, String limit) {
        return query(table, null, selection, selectionArgs, orderBy, limit);
    }

    // the columns argument is not applied; all columns are always returned
    public Cursor query(String table, String[] columns, String selection,
                        String[] selectionArgs, String orderBy, String limit) {

        SQLiteDatabase db = this.getReadableDatabase();
        if (db == null) {
            return null;
        }
        // Grouping and having are always null, so only the filter, order and limit shape the
        // result; the caller owns the returned cursor and must close it.
        return db.query(table, null, selection, selectionArgs, null, null, orderBy, limit);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery(sql, selectionArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null) {
            return 0;
        }
        return db.delete(table, whereClause, whereArgs);
    }

    /**
     * Returns the new row id narrowed from long to int, or -1 when SQLiteDatabase.insert fails; a
     * null database gives 0, and an id beyond the int range would wrap.
     */
    public int insert(String table, ContentValues values) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null) {
            return 0;
        }
        return (int) db.insert(table, null, values);
    }

    /**
     * The cursor must already sit on a row; a null cursor gives 0 here, an empty string in
     * getString and 0L in getLong.
     */
    public int getInt(Cursor cursor, String columnName) {
        if (cursor == null) {
            return 0;
        }
        int index = cursor.getColumnIndex(columnName);
        return cursor.getInt(index);
    }

    public String getString(Cursor cursor, String columnName) {
        if (cursor == null) {
            return "";
        }
        int index = cursor.getColumnIndex(columnName);
        return cursor.getString(index);
    }

    public long getLong(Cursor cursor, String columnName) {
        if (cursor == null) {
            return 0L;
        }
        int index = cursor.getColumnIndex(columnName);
        return cursor.getLong(index);
    }

    /**
     * Silently skips the put when the target or the key is null; the long and String overloads
     * below follow the same rule.
     */
    public void put(ContentValues values, String key, int value) {
        if (key == null || values == null) {
            return;
        }
        values.put(key, value);
    }

    public void put(ContentValues values, String key, long value) {
        if (key == null || values == null) {
            return;
        }
        values.put(key, value);
    }

    public void put(ContentValues values, String key, String value) {
        if (key == null || values == null) {
            return;
        }
        values.put(key, value);
    }

    public void close(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

}
