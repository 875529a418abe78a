/*
 * Stores messages in one fixed table, each tagged with an integer type in yz_msg_type, and pages
 * through them one type at a time. Lookups go by yz_msg_id, and the bean-to-column mapping in
 * getContentValues is mirrored by itemFromCursor.
 */
package com.ixnetor.community.db.dao.yzgf;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;

import java.util.List;

public class YzGfMessageDAO extends BaseSingleTableDAO<Table.YzGfBean> {

    public Table.YzGfBean queryByMsgid(String yzgfid) {
        return commonQuery("yz_msg_id=?", new String[]{yzgfid});
    }

    @Override
    protected String getTableName() {
        return "yz_gf_msg_table";
    }

    /**
     * The type filter runs before paging, so a page holds up to pageSize rows of msgType.
     */
    public List<Table.YzGfBean> queryRecent(int startIndex, int pageSize, int msgType) {
        String tableName = getTableName();
        // msgType is an int, so it is concatenated as a numeric literal. With startIndex 10 and
        // pageSize 10 the inner query keeps the 11th to 20th newest rows of that type, and the
        // outer query returns them oldest first.
        String sql = "SELECT * FROM (SELECT * FROM " + tableName + " WHERE yz_msg_type = " + msgType + " ORDER BY yz_msg_time DESC"
                + " LIMIT " + startIndex + ", " + pageSize + ") ORDER BY yz_msg_time ASC";
        return commonRawQueryList(sql, null);
    }

    @Override
    protected ContentValues getContentValues(Table.YzGfBean obj) {
        ContentValues cv = new ContentValues();
        cv.put("yz_msg_type",obj.msgType);
        cv.put("yz_msg_id",obj.msgid);
        cv.put("yz_msg_json",obj.json);
        cv.put("yz_msg_time",obj.time);
        return cv;
    }

    @Override
    protected Table.YzGfBean itemFromCursor(Cursor c) {
        Table.YzGfBean obj = new Table.YzGfBean();
        obj.msgType = getInt(c, "yz_msg_type");
        obj.msgid = getString(c, "yz_msg_id");
        obj.json = getString(c, "yz_msg_json");
        obj.time = getLong(c, "yz_msg_time");
        return obj;
    }
}
