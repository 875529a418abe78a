/*
 * Static handlers that turn IM push payloads into local data. A friend request and a gift message
 * each parse their JSON bean and add or update a recent-chat entry, keeping the raw JSON with it.
 * A friend request also plays a sound and vibrates, depending on the user's settings. An accepted
 * request builds a Friend from the pushed user info and adds it unless that uid is already a
 * friend.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.im.msgpush.AddFriendOrAcceptRequestBean;
import com.ixnetor.community.entity.im.msgpush.PushGiftNewsBean;

public class FriendPush {

    /**
     * 好友请求
     */
    public static void friendWantToAddYou(String json, long time) {
        // bean.content becomes the entry's preview text. The full json string is passed along
        // unchanged.
        AddFriendOrAcceptRequestBean bean = JsonUtils.getBean(AddFriendOrAcceptRequestBean.class, json);
        RecentChatManager.getInstance()
                .addOrUpdate(RecentChat.FRIEND_APPLICATION, null,
                        time, bean.content, json,
                        true, true, null);
        // The sound and vibration settings are checked separately, so both, one or neither may
        // fire.
        if (SettingManager.getInstance().isSoundNotify())
            SoundPoolManager.getInstance().playThrottleFirst(1);
        if (SettingManager.getInstance().isShakeNotify())
            SystemTool.doVibrate(YzApplication.context);
    }

    public static void friendOfZhaiYou() {
    }

    /**
     * 家族升级
     * 家族设置辅族长
     */
    public static void friendUpgradeSetAboutYou(String json, long time) {
    }

    /**
     * 礼物心情
     */
    public static void giftNewsPush(String josn, long time) {
        // Follows the same recent-chat path as a friend request, under the GIFT type, but without
        // sound or vibration.
        PushGiftNewsBean bean = JsonUtils.getBean(PushGiftNewsBean.class, josn);
        RecentChatManager.getInstance()
                .addOrUpdate(RecentChat.GIFT, null,
                        time, bean.content, josn,
                        true, true, null);
    }

    /**
     * 好友接受加你为好友的请求
     */
    public static void friendAccessAddYou(String json, long time) {
        AddFriendOrAcceptRequestBean bean = JsonUtils.getBean(AddFriendOrAcceptRequestBean.class, json);
        // setName is read straight from the lookup result, so the pushed setId must match a set
        // that already exists locally.
        String groupName = FriendManager.getInstance().getSetBySetId(bean.userinfo.setId).setName;
        // The set name is copied into the Friend so the UI can show the group without another
        // lookup.
        Friend f = new Friend.Builder()
                .setSetId(bean.userinfo.setId)
                .setFaceImg(bean.userinfo.face)
                .setUid(bean.userinfo.uid)
                .setLev(bean.userinfo.lev)
                .setLevel(bean.userinfo.level)
                .setNickName(bean.userinfo.nickname)
                .setSex(bean.userinfo.sex)
                .setAge(bean.userinfo.age)
                .setConstellation(bean.userinfo.constellation)
                .setSetName(groupName)//为了方便UI显示
                .build();
        // Adding is skipped when the uid is already a friend, so a repeated push neither
        // duplicates nor updates that friend.
        if (!FriendManager.getInstance().isYourFriend(f.uid))
            FriendManager
                    .getInstance()
                    .addFriend(f);
    }

    /**
     * 通讯录手机号隐私开启
     */
    public static void contactQuiesceAddFriend(String json, long time) {
    }
}
