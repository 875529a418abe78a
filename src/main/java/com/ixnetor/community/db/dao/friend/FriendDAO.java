/*
 * Maps FriendBean objects to rows of friend_info, one row per friend with profile fields and the
 * id of the set the friend belongs to. Updates and deletes match on friend_uid, and reads go
 * through the inherited single-item and list helpers.
 */
package com.ixnetor.community.db.dao.friend;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.db.Table.FriendBean;

public class FriendDAO extends BaseSingleTableDAO<Table.FriendBean> {

    public int update(String friendUid, FriendBean item) {
        // The row is chosen by friendUid, while its friend_uid column is rewritten from item.uid,
        // so a differing item.uid changes the friend's key.
        return update(getTableName(), getContentValues(item),
                "friend_uid=?", new String[]{friendUid});
    }

    public int deleteByUid(String uid) {
        return delete("friend_uid=?", new String[]{uid});
    }

    @Override
    protected ContentValues getContentValues(FriendBean item) {
        // These column names must match itemFromCursor and the SQL in FriendLinkedDAO, which read
        // the same ten columns.
        ContentValues values = new ContentValues();
        values.put("friend_uid", item.uid);
        values.put("friend_remark_name", item.remarkName);
        values.put("friend_nickname", item.nickname);
        values.put("friend_face", item.face);
        values.put("friend_sex", item.sex);
        values.put("friend_age", item.age);
        values.put("friend_level", item.level);
        values.put("friend_lev", item.lev);
        values.put("friend_constellation", item.constellation);
        values.put("friend_setid", item.setId);
        return values;
    }

    @Override
    protected FriendBean itemFromCursor(Cursor cursor) {
        FriendBean item = new FriendBean();
        item.uid = getString(cursor, "friend_uid");
        item.remarkName = getString(cursor, "friend_remark_name");
        item.nickname = getString(cursor, "friend_nickname");
        item.face = getString(cursor, "friend_face");
        // sex, age, level and lev are stored and read back as int.
        item.sex = getInt(cursor, "friend_sex");
        item.age = getInt(cursor, "friend_age");
        item.level = getInt(cursor, "friend_level");
        item.lev = getInt(cursor, "friend_lev");
        item.constellation = getString(cursor, "friend_constellation");
        item.setId = getString(cursor, "friend_setid");
        return item;
    }

    @Override
    protected String getTableName() {
        return "friend_info";
    }
}
