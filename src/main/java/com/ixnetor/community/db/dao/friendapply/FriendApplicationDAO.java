/*
 * Maps friend-application records between Table.FriendApplicationBean objects and rows of the
 * friend_application table. It supplies the table name, the bean-to-ContentValues conversion and
 * the cursor-to-bean conversion that the inherited BaseSingleTableDAO operations rely on. Writing
 * and reading use the same fifteen column names, so a new field has to be added in both methods.
 */
package com.ixnetor.community.db.dao.friendapply;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;

public class FriendApplicationDAO extends BaseSingleTableDAO<Table.FriendApplicationBean> {

    @Override
    protected String getTableName() {
        return "friend_application";
    }

    @Override
    protected ContentValues getContentValues(Table.FriendApplicationBean application) {
        ContentValues values = new ContentValues();
        values.put("uid", application.uid);
        values.put("face", application.face);
        values.put("nickname", application.nickname);
        values.put("sex", application.sex);
        values.put("age", application.age);
        values.put("lev", application.lev);
        values.put("constellation", application.constellation);
        values.put("is_deadline", application.isDeadline);
        values.put("access_state", application.accessState);
        values.put("read_state", application.readState);
        values.put("type", application.type);
        values.put("apply_way", application.applyWay);
        values.put("reason", application.reason);
        values.put("set_id", application.setId);
        values.put("time", application.time);
        return values;
    }

    @Override
    protected Table.FriendApplicationBean itemFromCursor(Cursor cursor) {
        Table.FriendApplicationBean application = new Table.FriendApplicationBean();
        application.uid = getString(cursor, "uid");
        application.face = getString(cursor, "face");
        application.nickname = getString(cursor, "nickname");
        application.sex = getInt(cursor, "sex");
        application.age = getInt(cursor, "age");
        application.lev = getInt(cursor, "lev");
        application.constellation = getString(cursor, "constellation");
        // The flag is true only when the stored integer is exactly 1; any other stored value gives
        // false.
        application.isDeadline = getInt(cursor, "is_deadline") == 1;
        application.accessState = getInt(cursor, "access_state");
        application.readState = getInt(cursor, "read_state");
        application.type = getInt(cursor, "type");
        application.applyWay = getInt(cursor, "apply_way");
        application.reason = getString(cursor, "reason");
        application.setId = getString(cursor, "set_id");
        application.time = getLong(cursor, "time");
        return application;
    }

    /**
     * Matches rows by uid through a bound argument and passes the full converted bean to
     * commonUpdate, returning whatever count commonUpdate reports.
     */
    public int updateByUid(String uid, Table.FriendApplicationBean application) {
        return commonUpdate(application, "uid=?", new String[]{uid});
    }
}
