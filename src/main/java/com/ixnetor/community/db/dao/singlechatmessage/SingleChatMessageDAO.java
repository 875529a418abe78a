/*
 * Stores chat message rows in a separate table per uid, whose name comes from filling the uid into
 * a template. Rows are written through getContentValues and read back through itemFromCursor, so
 * the two must agree on column names. Only the insert path creates a uid's table first. Every
 * public method except queryMessagesByJsonAttr is synchronized on the DAO.
 */
package com.ixnetor.community.db.dao.singlechatmessage;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.db.UserDatabaseOpenHelper;
import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;

import java.util.List;

public class SingleChatMessageDAO extends BaseSingleTableDAO<Table.SingleMessageBean> {

    @Override
    protected String getTableName() {
        return "yz_single_message_table_{0}";
    }

    public synchronized int insert(String uid, Table.SingleMessageBean obj) {
        // Creates the uid's table on demand before writing; no other method in this class calls
        // it.
        UserDatabaseOpenHelper.getInstance().createSingleMessageTable(uid);
        return insert(getTableName(uid), getContentValues(obj));
    }

    public synchronized int delete(String uid, String msgid) {
        String where = "msgid=?";
        // Appending an empty string turns a null msgid into the text "null" before it is bound.
        String[] values = new String[]{msgid+""};
        return delete(getTableName(uid), where, values);
    }

    @Override
    public synchronized int insert(Table.SingleMessageBean obj) {
        // The sender's uid, obj.fromUid, selects the table the message lands in.
        return insert(obj.fromUid, obj);
    }

    public synchronized void deleteSingleChatRecorder(String uid) {
        // Removes the whole table rather than its rows; a later insert calls
        // createSingleMessageTable again for this uid.
        UserDatabaseOpenHelper.getInstance().deleteSingleMessageTable(uid);
    }

    public synchronized int updateByMsgid(String uid, String msgid, Table.SingleMessageBean obj) {
        String where = "msgid=?";
        String[] whereArgs = new String[]{msgid};
        return update(getTableName(uid), getContentValues(obj), where, whereArgs);
    }

    public synchronized Table.SingleMessageBean queryByMsgId(String uid, String msgid) {
        // Returns null without querying when either id is empty. It also returns null when no row
        // matches or the query throws, so callers cannot tell these cases apart.
        if (!StringUtils.isEmpty(msgid) && !StringUtils.isEmpty(uid)) {
            String query = "msgid=?";
            String[] where = new String[]{msgid};
            Cursor c = null;
            try {
                c = query(getTableName(uid), query, where);
                if (c.moveToFirst())
                    return itemFromCursor(c);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(e + " SingleChatMessageDAO");
            }finally {
                close(c);
            }
        }
        return null;
    }
    public List<Table.SingleMessageBean> queryMessagesByJsonAttr(String uid, String attr, String value) {
        // the pattern is bound as an argument so attr/value cannot alter the statement
        String[] args = new String[]{"%\"" + attr + "\":\"" + value + "\"%"};
        return  commonRawQueryList("SELECT * FROM " + getTableName(uid) + " WHERE json like ?", args);
    }

    public synchronized Table.SingleMessageBean queryLatest(String uid) {
        if (!StringUtils.isEmpty(uid)) {
            String tableName = getTableName(uid);
            Table.SingleMessageBean messageBean = commonRawQuery("SELECT * FROM " + tableName + " a WHERE a.msg_time" +
                            "=( SELECT MAX(msg_time) FROM " + tableName + ")",
                    null);
            return messageBean;

        }
        return null;
    }


    public synchronized List<Table.SingleMessageBean> queryRecentMessage(String uid, int startIndex, int pageSize) {
        // The inner query skips startIndex newest rows and keeps pageSize, e.g. 20 and 10 give the
        // 21st to 30th newest; the outer ORDER BY keeps that page newest first.
        String sql = "SELECT * FROM (SELECT * FROM " + getTableName(uid)
                + " a ORDER BY a.msg_time DESC LIMIT " + startIndex + "," + pageSize + ")"
                + " ORDER BY msg_time DESC";
        return commonRawQueryList(sql, null);
    }

    @Override
    protected ContentValues getContentValues(Table.SingleMessageBean obj) {

        ContentValues cv = new ContentValues();
        put(cv, "from_uid", obj.fromUid);
        put(cv, "msgid", obj.msgid);
        put(cv, "msg_type", obj.msgType);
        put(cv, "time_state", obj.timeState);
        // Bean field readState goes to the read_status column, the same column itemFromCursor
        // reads it from.
        put(cv, "read_status", obj.readState);
        put(cv, "msg_time", obj.msgTime);
        put(cv, "json", obj.json);
        return cv;
    }

    @Override
    protected Table.SingleMessageBean itemFromCursor(Cursor c) {
        Table.SingleMessageBean obj = new Table.SingleMessageBean();
        obj.fromUid = getString(c, "from_uid");
        obj.msgid = getString(c, "msgid");
        obj.timeState = getInt(c, "time_state");
        obj.msgType = getInt(c, "msg_type");
        obj.readState = getInt(c, "read_status");
        obj.msgTime = getLong(c, "msg_time");
        obj.json = getString(c, "json");
        return obj;
    }

    private String getTableName(String uid) {
        return StringUtils.format(getTableName(), uid);
    }

}
