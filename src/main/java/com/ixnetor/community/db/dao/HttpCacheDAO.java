/*
 * Stores cached HTTP response JSON in the http_cache_2 table, keyed by the http_url_key column
 * together with a time value. Rows are read back one at a time by key, counted, or rewritten by
 * key through commonUpdate.
 */
package com.ixnetor.community.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnetor.community.entity.db.Table;

import java.util.List;

public class HttpCacheDAO extends BaseSingleTableDAO<Table.HttpCacheBean> {

    @Override
    protected Table.HttpCacheBean itemFromCursor(Cursor cursor) {
        String httpKey = getString(cursor, "http_url_key");
        // The primitive from getLong is boxed here, so time is never null.
        Long time = getLong(cursor, "http_time");
        String jsonData = getString(cursor, "http_json_data");
        Table.HttpCacheBean httpCacheBean = new Table.HttpCacheBean(httpKey, time, jsonData);
        return httpCacheBean;
    }

    @Override
    protected ContentValues getContentValues(final Table.HttpCacheBean item) {
        ContentValues values = new ContentValues();
        values.put("http_url_key", item.getHttpKey());
        values.put("http_time", item.getTime());
        values.put("http_json_data", item.getJsonData());
        return values;
    }

    @Override
    protected String getTableName() {
        return "http_cache_2";
    }

    public Table.HttpCacheBean queryByKey(String httpKey) {

        // Returns the first row with this key, or null; if several rows share the key, only one of
        // them is returned.
        return commonQuery("http_url_key = ?", new String[]{httpKey});
    }

    /**
     * 原始的数量
     */
    public int getTableRawNumber(String sql) {
        // Loads every row just to count them, and returns 0 when no cursor could be obtained.
        List<Table.HttpCacheBean> beanList = commondQueryList(null, null);
        if (beanList == null) {
            return 0;
        } else {
            return beanList.size();
        }
    }

    public boolean updateItemByKey(Table.HttpCacheBean item, String httpUrlKey) {
        // Every column from getContentValues is written, including http_url_key, so the row's key
        // becomes item's key.
        int rows = commonUpdate(item, "http_url_key=?", new String[]{httpUrlKey});
        return rows > 0;
    }
}
