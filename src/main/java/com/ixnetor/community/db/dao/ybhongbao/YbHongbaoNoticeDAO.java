/*
 * Stores notice records in one fixed table, looked up and updated by the yb_hongbao_msgid column.
 * getContentValues and itemFromCursor map the bean's four fields to the same four columns.
 */
package com.ixnetor.community.db.dao.ybhongbao;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;

import java.util.List;

public class YbHongbaoNoticeDAO extends BaseSingleTableDAO<Table.YbHongbaoNoticeBean> {

    public Table.YbHongbaoNoticeBean queryByMsgid(String yzid) {
        // The argument is matched against the yb_hongbao_msgid column.
        return commonQuery("yb_hongbao_msgid=?", new String[]{yzid});
    }

    public int update(String msgid, Table.YbHongbaoNoticeBean obj) {
        // Every matched row is overwritten with all four columns from obj, including its msgid, so
        // a different obj.msgid re-keys the row.
        return update(getTableName(), getContentValues(obj), "yb_hongbao_msgid=?", new String[]{msgid});
    }

    @Override
    protected String getTableName() {
        return "yb_hongbao_notice_table";
    }

    @Override
    protected ContentValues getContentValues(Table.YbHongbaoNoticeBean obj) {
        ContentValues cv = new ContentValues();

        cv.put("yb_hongbao_msgid",obj.msgid);
        cv.put("yb_hongbao_json", obj.json);
        cv.put("yb_hongbao_time", obj.time);
        cv.put("hongbao_key", obj.hongbaoKey);
        return cv;
    }

    @Override
    protected Table.YbHongbaoNoticeBean itemFromCursor(Cursor c) {
        Table.YbHongbaoNoticeBean obj = new Table.YbHongbaoNoticeBean();
        obj.json = getString(c, "yb_hongbao_json");
        obj.msgid = getString(c, "yb_hongbao_msgid");
        obj.hongbaoKey = getString(c, "hongbao_key");
        obj.time = getLong(c, "yb_hongbao_time");
        return obj;
    }

    public List<Table.YbHongbaoNoticeBean> queryRecentNotice(int startIndex, int pageSize) {
        // Takes the newest page by yb_hongbao_time, e.g. startIndex 0 and pageSize 20 give the 20
        // newest, then the outer query returns that page oldest first.
        String sql = "SELECT * FROM (SELECT * FROM " + getTableName() + " ORDER BY yb_hongbao_time DESC"
                + " LIMIT " + startIndex + ", " + pageSize + ") ORDER BY yb_hongbao_time ASC";
        return commonRawQueryList(sql, null);
    }

    public List<Table.YbHongbaoNoticeBean> queryAllNewUserHongbaoPushMsg() {
        // Returns every matching row, with no paging or ordering clause.
        String sql = "SELECT * FROM " + getTableName() + " WHERE hongbao_key=-1000";
        return commonRawQueryList(sql, null);
    }
}
