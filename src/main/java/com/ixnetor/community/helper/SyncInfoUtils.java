/*
 * Keeps local data in step with the server's profile responses. Each method returns the stream
 * from HttpUtils with a doOnNext step attached, so the local writes happen as a response passes
 * through the returned stream. syncMyInfo writes the login's own account record. syncOtherUserInfo
 * refreshes another user's copy in the friend store and in the recent-chat list, or adds them as a
 * friend when the server reports a friendship the local store lacks.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.entity.net.RespSyncOthers;
import com.ixnetor.community.net.HttpUtils;

import io.reactivex.functions.Consumer;

/**
 * 功能描述:同步登录者以及其他之间的关系
 */
public class SyncInfoUtils {

    /**
     * Takes the uid, token and login type of the current account from AccountInfoUtils.
     */
    public static ObservableWrapper<RespSyncMe> syncMyInfo() {
        return syncMyInfo(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken(), AccountInfoUtils.getCurrentLoginType());
    }

    public static ObservableWrapper<RespSyncMe> syncMyInfo(final String myUid, final String myToken, final int loginType) {
        return HttpUtils.syncMyInfo(myUid, myToken).doOnNext(new Consumer<RespSyncMe>() {
            @Override
            public void accept(RespSyncMe respSyncMe) throws Exception {
                // The whole response goes on together with the uid, token and login type captured
                // from the arguments; success is not checked at this point.
                AccountInfoUtils.insertOrUpdateAccount(myUid, myToken, respSyncMe, loginType);
            }
        });

    }

    /**
     * 同步用户(非自己的)信息，处理好友关系是否被清空等问题
     *
     * @param uid
     * @return
     */
    public static ObservableWrapper<RespSyncOthers> syncOtherUserInfo(final String uid) {

        return HttpUtils.syncOtherUserInfo(uid).doOnNext(new Consumer<RespSyncOthers>() {
            @Override
            public void accept(RespSyncOthers others) throws Exception {
                // A failed response leaves the friend and recent-chat stores untouched.
                if (others.httpRequestSuccess()) {
                    RespSyncOthers.OtherUser otherUser = others.user;
                    Friend friendByUid = FriendManager.getInstance().getFriendByUid(uid);
                    // An existing friend keeps every other field, such as its set; only the seven
                    // profile fields copied below are overwritten.
                    if (friendByUid != null) {
                        friendByUid.nickname = otherUser.nickname;
                        friendByUid.face = otherUser.face;
                        friendByUid.sex = otherUser.sex;
                        friendByUid.age = otherUser.age;
                        friendByUid.constellation = otherUser.constellation;
                        friendByUid.level = otherUser.level;
                        friendByUid.lev = otherUser.lev;
                        FriendManager.getInstance().updateFriend(friendByUid);
                    } else {
                        // A missing friend is added only when the server says the two are friends
                        // and isYourDeFriend is false for this uid; otherwise nothing is written
                        // to the friend store.
                        if (otherUser.isFriend() && !FriendManager.getInstance().isYourDeFriend(uid)) {
                            Table.SetBean setBySetId = FriendManager.getInstance().getSetBySetId(otherUser.setId);
                            // An unknown set id gives an empty set name rather than null.
                            String setName = setBySetId == null ? "" : setBySetId.setName;
                            //如果不是你的好友，但是现在却是了。
                            Friend friend = new Friend.Builder()
                                    .setAge(otherUser.age)
                                    .setConstellation(otherUser.constellation)
                                    .setFaceImg(otherUser.face)
                                    .setLev(otherUser.lev)
                                    .setSex(otherUser.sex)
                                    .setLevel(otherUser.level)
                                    .setNickName(otherUser.nickname)
                                    .setSetId(otherUser.setId)
                                    .setSetName(setName)
                                    .setUid(uid)
                                    .build();
                            FriendManager.getInstance().addFriend(friend);
                        }
                    }
                    //同步更新到最近聊天记录里面
                    RecentChat recentByTargetId = RecentChatManager.getInstance().getRecentByTargetId(uid);
                    if (recentByTargetId != null) {
                        // friendByUid was read before any add, so for a friend just created above
                        // it is still null and the title becomes the server nickname; for an
                        // existing friend getDisplayName is used after the fields above were
                        // refreshed.
                        recentByTargetId.title = friendByUid != null ? friendByUid.getDisplayName() : otherUser.nickname;
                        recentByTargetId.face = otherUser.face;
                        recentByTargetId.sex = otherUser.sex;
                        recentByTargetId.age = otherUser.age;
                        recentByTargetId.constellation = otherUser.constellation;
                        recentByTargetId.level = otherUser.level;
                        // Only an existing recent-chat row for this uid is updated; no row is
                        // created here.
                        RecentChatManager.getInstance().updateByTargetid(uid, recentByTargetId, false, false);
                    }
                }
            }
        });

    }


}
