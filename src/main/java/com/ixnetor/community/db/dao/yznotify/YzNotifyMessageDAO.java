/*
 * Stores notification messages in one fixed table, found by yz_notify_msgid and paged by
 * yz_notify_time. Each bean's msgid, json, time and integer cid map to four columns written by
 * getContentValues and read back by itemFromCursor.
 */
package com.ixnetor.community.db.dao.yznotify;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;

import java.util.List;

public class YzNotifyMessageDAO extends BaseSingleTableDAO<Table.YzNotifyBean> {

    public Table.YzNotifyBean queryByMsgid(String yzid) {
        return commonQuery("yz_notify_msgid=?", new String[]{yzid});
    }

    @Override
    protected String getTableName() {
        return "yz_notify_table";
    }

    public List<Table.YzNotifyBean> queryRecent(int startIndex, int pageSize) {
        // The inner query picks the page counted from the newest row, e.g. startIndex 0 and
        // pageSize 15 give the 15 newest, and the outer query reverses it so the list runs oldest
        // to newest.
        String sql = "SELECT * FROM (SELECT * FROM " + getTableName() + " ORDER BY yz_notify_time DESC"
                + " LIMIT " + startIndex + ", " + pageSize + ") ORDER BY yz_notify_time ASC";
        return commonRawQueryList(sql, null);
    }

    @Override
    protected ContentValues getContentValues(Table.YzNotifyBean obj) {
        ContentValues cv = new ContentValues();
        cv.put("yz_notify_msgid",obj.msgid);
        cv.put("yz_notify_json", obj.json);
        cv.put("yz_notify_time", obj.time);
        cv.put("yz_notify_cid", obj.cid);
        return cv;
    }

    @Override
    protected Table.YzNotifyBean itemFromCursor(Cursor c) {
        Table.YzNotifyBean obj = new Table.YzNotifyBean();
        obj.msgid = getString(c, "yz_notify_msgid");
        obj.json = getString(c, "yz_notify_json");
        obj.time = getLong(c, "yz_notify_time");
        obj.cid = getInt(c, "yz_notify_cid");
        return obj;
    }
}
