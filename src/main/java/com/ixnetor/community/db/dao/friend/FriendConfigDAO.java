/*
 * Keeps one configuration row per friend uid in friend_config_table, holding the uid and an
 * optional draft string. Lookups, updates and deletes are all keyed by uid, and insert and update
 * log the bean before writing.
 */
package com.ixnetor.community.db.dao.friend;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.db.Table.FriendConfigBean;

public class FriendConfigDAO extends BaseSingleTableDAO<Table.FriendConfigBean> {

    public FriendConfigBean queryByUid(String uid) {
        final String selection = "uid=?";
        final String[] selectionArgs = new String[]{uid};
        Cursor cursor = query(getTableName(), selection, selectionArgs);
        // Returns null both when no cursor is available and when no row has this uid.
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                return itemFromCursor(cursor);
            }
        } finally {
            cursor.close();
        }
        return null;
    }

    public int update(FriendConfigBean item) {
        LogUtils.i("updateFriendConfigDAO：" + item.toString());
        // Matches the row on item.uid and returns the number of rows changed, so 0 means no config
        // exists for that uid.
        return getReadableDatabase().update(getTableName(),
                getContentValues(item), "uid=?", new String[]{item.uid});
    }

    @Override
    public synchronized int insert(FriendConfigBean item) {
        LogUtils.i("insertFriendConfigDAO：" + item.toString());
        return super.insert(item);
    }

    @Override
    protected ContentValues getContentValues(FriendConfigBean item) {
        ContentValues values = new ContentValues();
        values.put("uid", item.uid);
        // A null draft is left out of the values, so an update keeps the stored draft instead of
        // clearing it.
        if (item.draft != null) {
            values.put("friend_config_draft", item.draft);
        }
        return values;
    }

    @Override
    protected FriendConfigBean itemFromCursor(Cursor cursor) {
        FriendConfigBean friendSetBean = new FriendConfigBean();
        friendSetBean.uid = getString(cursor, "uid");
        friendSetBean.draft = getString(cursor, "friend_config_draft");
        return friendSetBean;
    }

    @Override
    protected String getTableName() {
        return "friend_config_table";
    }

    public int deleteByUid(String uid) {
        return delete("uid=?", new String[]{uid});
    }
}
