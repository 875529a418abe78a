/*
 * Groups friends under a set id and name, with string ids for the predefined groups and equality
 * based on all three fields. toSetBean flattens only the id and name into a Table.SetBean and
 * leaves the friends list out.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.db.Table;

import java.util.List;

public class SetFriend {


    /**
     * 好友的分组,包含了收藏到分组里的好友的数据
     *
     * 1:亲密;
     * 2:好友;
     * 3:熟人;
     * 4:点头之交;
     * 5:无名氏
     */


    public static final String SET_UNKNOWN = "-1";// unknown
    /**
     * These ids are strings, so compare them with equals, not ==; the numbered groups run from "1"
     * to "5".
     */
    public static final String SET_DELETE = "999";//删除, 不显示
    public static final String SET_DEFRIEND = "666";
    public static final String SET_CLOSE = "1";
    public static final String SET_FRIEND = "2";
    public static final String SET_FAMILIAR = "3";
    public static final String SET_ACUQAINTANCE = "4";
    public static final String SET_NO_NAME = "5";


    public List<Friend> friends;

    public String setId;
    public String setName;

    public Table.SetBean toSetBean() {

        Table.SetBean setBean = new Table.SetBean();
        setBean.setId = setId;
        setBean.setName = setName;

        return setBean;
    }


    @Override
    public boolean equals(Object o) {

        if (o == this) {
            return true;
        }


        if (!(o instanceof SetFriend)) {
            return false;
        }

        SetFriend setFriend = (SetFriend) o;

        // The friends lists match when both are null, are the same object, or are equal element by
        // element; ids and names are compared through StringUtils.equals.
        return (friends == setFriend.friends || (friends != null && friends.equals(setFriend.friends)))
                && StringUtils.equals(setId, setFriend.setId)
                && StringUtils.equals(setName, setFriend.setName);
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Combines the three fields in equals' order with multiplier 31: for hashes f, i and n the
        // result is (31*f + i)*31 + n, so objects that are equal by equals hash alike.
        result = 31 * result + (friends == null ? 0 : friends.hashCode());

        result = 31 * result + StringUtils.hashCode(setId);
        result = 31 * result + StringUtils.hashCode(setName);
        return result;
    }

    @Override
    public String toString() {
        return "SetFriend{" +
                "friends=" + friends +
                ", setId='" + setId + '\'' +
                ", setName='" + setName + '\'' +
                '}';
    }
}
