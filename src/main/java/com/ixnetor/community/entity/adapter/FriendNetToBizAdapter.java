/*
 * Turns friend records from the network response into Table.FriendBean rows, copying profile
 * fields one to one (markname becomes remarkName) and filling setId by looking the friend's uid up
 * in the given sets. The list overload converts each friend in input order against the same set
 * list, giving one row per friend.
 */
package com.ixnetor.community.entity.adapter;

import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.net.RespFriend;
import com.ixnetor.community.entity.net.RespSet;

import java.util.ArrayList;
import java.util.List;

public class FriendNetToBizAdapter {
    public static Table.FriendBean convert(RespFriend.FriendsInfo fiendsInfo, List<RespSet.SetInfo> setInfos) {
        Table.FriendBean friendBean = new Table.FriendBean();
        friendBean.uid = fiendsInfo.uid;
        friendBean.nickname = fiendsInfo.nickname;
        friendBean.remarkName = fiendsInfo.markname;
        friendBean.face = fiendsInfo.face;
        friendBean.sex = fiendsInfo.sex;
        friendBean.age = fiendsInfo.age;
        friendBean.level = fiendsInfo.level;
        friendBean.lev = fiendsInfo.lev;
        friendBean.constellation = fiendsInfo.constellation;
        // The first set in setInfos order whose friends contain this uid wins, and a uid that is
        // in no set leaves setId at FriendBean's default.
        for (RespSet.SetInfo setInfo : setInfos) {
            if (setInfo.friends.contains(fiendsInfo.uid)) {
                friendBean.setId = setInfo.setId;
                break;
            }
        }
        return friendBean;
    }

    public static List<Table.FriendBean> convert(List<RespFriend.FriendsInfo> friendsInfos, List<RespSet.SetInfo> setInfos) {
        List<Table.FriendBean> friendBeans = new ArrayList<>();
        for (RespFriend.FriendsInfo friendsInfo : friendsInfos) {
            friendBeans.add(FriendNetToBizAdapter.convert(friendsInfo, setInfos));
        }
        return friendBeans;
    }
}
