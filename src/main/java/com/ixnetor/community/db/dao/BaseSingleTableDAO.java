/*
 * Provides generic single-table access on top of BaseDAO: a subclass supplies the table name and
 * the conversions between a row and T, and these helpers run the query, map each row through
 * itemFromCursor and close the cursor. Single-item helpers read only the first row and return null
 * when there is none. List helpers return null only when no cursor was obtained, and an empty list
 * when no row matched. The raw-SQL variants log exceptions instead of throwing them, inserts are
 * synchronized on the DAO instance, and insertItems wraps a batch in one transaction.
 */
package com.ixnetor.community.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixnetor.common.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSingleTableDAO<T> extends BaseDAO {

    /**
     * Must read the current row without moving the cursor, because the list helpers advance it
     * themselves and a move here would skip rows.
     */
    protected abstract T itemFromCursor(Cursor cursor);

    /**
     * Builds the column values for insert and update; an update leaves any column missing from the
     * result untouched.
     */
    protected abstract ContentValues getContentValues(T item);

    protected abstract String getTableName();

    protected T commonQuery(String selection, String[] selectionArgs) {
        T item = null;
        Cursor cursor = this.query(this.getTableName(), selection, selectionArgs);
        try {
            // moveToFirst is false on an empty result, so item stays null.
            if (cursor != null && cursor.moveToFirst()) {
                item = this.itemFromCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return item;
    }

    protected List<T> commondQueryList(String selection, String[] selectionArgs) {
        return commondQueryList(selection, selectionArgs, null);
    }

    protected List<T> commondQueryList(String selection, String[] selectionArgs, String orderBy) {
        return commondQueryList(selection, selectionArgs, orderBy, null);
    }

    protected List<T> commondQueryList(String selection, String[] selectionArgs, String orderBy, String limit) {
        List<T> tList = null;
        Cursor cursor = this.query(this.getTableName(), selection, selectionArgs, orderBy, limit);
        try {
            if (cursor != null) {
                tList = new ArrayList<>();
                // A new cursor starts before the first row, so moveToNext visits every row once,
                // in order.
                while (cursor.moveToNext()) {
                    tList.add(this.itemFromCursor(cursor));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return tList;
    }

    protected T commonRawQuery(String sql, String[] selectionArgs) {
        T item = null;
        Cursor cursor = null;
        try {
            cursor = rawQuery(sql, selectionArgs);
            if (cursor != null && cursor.moveToFirst()) {
                item = this.itemFromCursor(cursor);
            }
        } catch (Exception e) {
            // Any failure, including one thrown by itemFromCursor, is logged and the method
            // returns null.
            LogUtils.e(e + " BaseSingleTableDAO");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return item;
    }

    protected List<T> commonRawQueryList(String sql, String[] selectionArgs) {
        Cursor cursor = null;
        List<T> tList = null;
        try {
            cursor = rawQuery(sql, selectionArgs);
            if (cursor != null) {
                tList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    tList.add(this.itemFromCursor(cursor));
                }
            }
        } catch (Exception e) {
            // A failure partway through the loop is logged, and the rows mapped before it are
            // still returned.
            LogUtils.e(e + " BaseSingleTableDAO");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return tList;
    }

    protected int commonUpdate(T item,String whereClause, String[] whereArgs) {
        ContentValues contentValues = getContentValues(item);
        return update(this.getTableName(), contentValues, whereClause, whereArgs);
    }

    /**
     * @return >0：成功 =0：失败
     */
    public synchronized int insert(T item) {
        // BaseDAO.insert reports failure as -1, which becomes 0; any other result counts as one
        // inserted row.
        return (insert(this.getTableName(), this.getContentValues(item)) == -1) ? 0 : 1;
    }

    /**
     * @return >0：成功条数 =0：失败
     */
    public synchronized int insertItems(List<T> items) {
        // Each insert(t) fetches the database again from the same helper, so its write joins this
        // transaction; the monitor on this is reentrant, so the nested synchronized insert does
        // not block.
        SQLiteDatabase db = this.getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (T t : items) {
                if (insert(t) > 0) {
                    count++;
                }
            }
            // Reached only when no exception was thrown; otherwise endTransaction rolls every row
            // back and count is reset to 0. For example, with three items where the second insert
            // returns -1, the batch still commits and returns 2.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            count = 0;
            LogUtils.e(e + " BaseSingleTableDAO");
        } finally {
            db.endTransaction();
        }
        return count;
    }

    /**
     * Reads every row of the table with no ordering, and returns null only when no cursor was
     * obtained.
     */
    public List<T> queryAll() {
        List<T> items = null;
        String sql = this.getTableName();
        Cursor cursor = query(sql, null, null);
        if (cursor != null) {
            items = new ArrayList<>();
            while (cursor.moveToNext()) {
                items.add(this.itemFromCursor(cursor));
            }
            cursor.close();
        }
        return items;
    }

    public int delete(String whereClause, String[] whereArgs) {
        return delete(this.getTableName(), whereClause, whereArgs);
    }

    /**
     * A null where clause makes SQLiteDatabase.delete remove every row and return the number
     * removed.
     */
    public int delete() {
        return delete(this.getTableName(), null, null);
    }
}
