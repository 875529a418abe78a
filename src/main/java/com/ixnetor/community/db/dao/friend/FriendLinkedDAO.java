/*
 * Reads friends from friend_info through hand-built SQL instead of the single-table helpers.
 * Lookups by uid and by set join each friend to friend_set to add the set's name. The keyword
 * search reads friend_info alone and returns pages of 20. Each method runs rawQuery, maps rows
 * through one of two private mappers and closes the cursor in a finally block; the list methods
 * catch exceptions and return whatever rows were mapped before the failure.
 */
package com.ixnetor.community.db.dao.friend;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.db.dao.BaseDAO;
import com.ixnetor.community.entity.biz.Friend;

import java.util.ArrayList;
import java.util.List;

public class FriendLinkedDAO extends BaseDAO {

    public Friend queryByUid(String uid) {
        // Because the join is inner, a friend whose set id has no row in friend_set is not found,
        // and null is returned.
        String sql = getLinkedSql() + " WHERE friend_uid=?";
        // String.valueOf turns a null uid into the text null, so the query then looks for that
        // literal value.
        Cursor cursor = rawQuery(sql, new String[]{String.valueOf(uid)});
        Friend friend = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    friend = getLinkFriend(cursor);
                }
            } finally {
                close(cursor);
            }
        }
        return friend;
    }

    public List<Friend> queryBySetId(String setId) {
        String sql = getLinkedSql() + " WHERE friend_setid=?";
        Cursor cursor = rawQuery(sql, new String[]{String.valueOf(setId)});
        List<Friend> friendList = null;
        if (cursor != null) {
            friendList = new ArrayList<>();
            try {
                // A set with no friends yields an empty list, not null.
                while (cursor.moveToNext()) {
                    Friend friend = getLinkFriend(cursor);
                    friendList.add(friend);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(e + " FriendLinkedDAO");
            } finally {
                close(cursor);
            }
        }
        return friendList;
    }

    //查询本地好友
    public List<Friend> getMatchingFriends(String mFilterInfo, int startIndex) {
        // startIndex is the row offset of the page; the results carry no set name, because the
        // search makes no join.
        String sql_str = getMatchingFriendSql(mFilterInfo, startIndex);
        List<Friend> friendList = null;
        Cursor cursor = rawQuery(sql_str, null);
        if (cursor != null) {
            LogUtils.i("size："+cursor.getCount()+" ThreadName："+Thread.currentThread());
            friendList = new ArrayList<>();
            try {
                while (cursor.moveToNext()) {
                    Friend friend = getFriend(cursor);
                    friendList.add(friend);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                close(cursor);
            }
        }
        return friendList;
    }

    /**
     * Reads the joined columns, including set_name, so it needs a cursor built from getLinkedSql,
     * where every one of those columns is present.
     */
    @NonNull
    private Friend getLinkFriend(Cursor cursor) {
        Friend friend = new Friend();
        friend.uid = getString(cursor, "friend_uid");
        friend.nickname = getString(cursor, "friend_nickname");
        friend.remarkName = getString(cursor, "friend_remark_name");
        friend.face = getString(cursor, "friend_face");
        friend.sex = getInt(cursor, "friend_sex");
        friend.age = getInt(cursor, "friend_age");
        friend.level = getInt(cursor, "friend_level");
        friend.lev = getInt(cursor, "friend_lev");
        friend.constellation = getString(cursor, "friend_constellation");
        friend.setId = getString(cursor, "friend_setid");
        friend.setName = getString(cursor, "set_name");
        return friend;
    }

    /**
     * Same mapping as getLinkFriend without set_name, for the search query, which selects only
     * friend_info columns.
     */
    @NonNull
    private Friend getFriend(Cursor cursor) {
        Friend friend = new Friend();
        friend.uid = getString(cursor, "friend_uid");
        friend.nickname = getString(cursor, "friend_nickname");
        friend.remarkName = getString(cursor, "friend_remark_name");
        friend.face = getString(cursor, "friend_face");
        friend.sex = getInt(cursor, "friend_sex");
        friend.age = getInt(cursor, "friend_age");
        friend.level = getInt(cursor, "friend_level");
        friend.lev = getInt(cursor, "friend_lev");
        friend.constellation = getString(cursor, "friend_constellation");
        friend.setId = getString(cursor, "friend_setid");
        return friend;
    }

    private String getMatchingFriendSql(String mFilterInfo, int startIndex) {
        StringBuilder sb = new StringBuilder();
        String sql_str = "";
        // quotes are doubled so the keyword stays inside the LIKE literal
        String keyword = mFilterInfo == null ? null : mFilterInfo.replace("'", "''");
        // A numeric keyword may be a uid, so it is matched against friend_uid as well as the
        // nickname; other text is matched against the nickname alone. For example, keyword 123
        // with startIndex 20 searches both columns for %123% and asks for limit 20,20.
        if (StringUtils.strIsNumber(mFilterInfo)) {
            sql_str =
                    "SELECT * from " + "friend_info" + " where "
                            + "friend_uid" + "  like '%" + keyword
                            + "%' or " + "friend_nickname" + " like '%" + keyword + "%' " +
                            "limit " + startIndex + ",20";
            LogUtils.i("查询本地好友关键字是数字： " + mFilterInfo + "   sql语句：" + sql_str);
        } else {
            sb.append("SELECT * from ");
            sb.append("friend_info");
            sb.append(" where ");
            sb.append("friend_nickname");
            sb.append("  like '%");
            sb.append(keyword);
            // SQLite reads LIMIT a,b as offset a and count b, so startIndex 20 returns rows 21 to
            // 40 at most.
            sb.append("%' limit ");
            sb.append(startIndex);
            sb.append(",20");
            sql_str = sb.toString();
            LogUtils.i("查询本地好友关键字不是数字： " + mFilterInfo + "   sql语句：" + sql_str);
        }

        return sql_str;
    }

    /**
     * Builds the select shared by the uid and set lookups; f and s alias friend_info and
     * friend_set, and only set_name comes from the set table.
     */
    private String getLinkedSql() {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT f.");
        sb.append("friend_uid");
        sb.append(", f.");
        sb.append("friend_nickname");
        sb.append(", f.");
        sb.append("friend_remark_name");
        sb.append(", f.");
        sb.append("friend_face");
        sb.append(", f.");
        sb.append("friend_sex");
        sb.append(", f.");
        sb.append("friend_age");
        sb.append(", f.");
        sb.append("friend_level");
        sb.append(", f.");
        sb.append("friend_lev");
        sb.append(", f.");
        sb.append("friend_constellation");
        sb.append(", f.");
        sb.append("friend_setid");
        sb.append(", s.");
        sb.append("set_name");
        sb.append(" FROM ");
        sb.append("friend_info");
        sb.append(" f JOIN ");
        sb.append("friend_set");
        sb.append(" s ON f.");
        sb.append("friend_setid");
        sb.append("=s.");
        sb.append("set_id");
        return sb.toString();
    }

}
