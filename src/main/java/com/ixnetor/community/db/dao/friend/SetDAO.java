/*
 * Maps SetBean objects to the friend_set table, whose set_id and set_name columns the friend join
 * in FriendLinkedDAO reads. Lookups and updates are keyed by set_id.
 */
package com.ixnetor.community.db.dao.friend;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.db.Table.SetBean;

public class SetDAO extends BaseSingleTableDAO<Table.SetBean> {

    public int update(String setId, SetBean item) {
        // The row is chosen by the setId argument, while set_id is rewritten from item.setId, so a
        // differing value changes the id that friends refer to through friend_setid.
        return update(getTableName(), getContentValues(item),
                "set_id=?", new String[]{setId});
    }

    public Table.SetBean queryBySetId(String setId) {
        String selection = "set_id=?";
        String[] selectionArgs = new String[]{setId};
        // Returns the first row with this id, or null when there is none.
        return commonQuery(selection, selectionArgs);
    }

    @Override
    protected ContentValues getContentValues(SetBean item) {
        ContentValues values = new ContentValues();
        values.put("set_id", item.setId);
        values.put("set_name", item.setName);
        return values;
    }

    @Override
    protected SetBean itemFromCursor(Cursor cursor) {
        SetBean item = new SetBean();
        item.setId = getString(cursor, "set_id");
        item.setName = getString(cursor, "set_name");
        return item;
    }

    @Override
    protected String getTableName() {
        return "friend_set";
    }
}
