/*
 * Red packet detail response. toRoomRedPacketDetailInfo turns its bouns block into a single-entry
 * HongbaoDetail.HongbaoInfo, pairing the current account with the other party. It prefers a
 * friend's display name and fills the grab record from bouns.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.im.room.HongbaoDetail;
import com.ixnetor.community.helper.AccountInfoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class RespGetHongbaoDetail extends BaseBean {
    public BounsEntity bouns;

    public static class BounsEntity {

        public int fid;
        public long uid;
        public String bid;
        public long overtime;
        public int state;
        public String password;
        public float num;
        public int type;
        public String content;
    }

    /**
     * bouns must be set before calling, because num, bid and content are read from it.
     */
    public HongbaoDetail.HongbaoInfo toRoomRedPacketDetailInfo(boolean isSelf, String nickName, String guid, String face, int redPacketType, int sex, long cdeleteseconds) {
        // A known friend's display name replaces the passed nickName, in whichever role the other
        // party ends up.
        Friend friend = FriendManager.getInstance().getFriendByUid(guid);
        if (friend != null) {
            nickName = friend.getDisplayName();
        }
        HongbaoDetail.HongbaoInfo hongbaoInfo = new HongbaoDetail.HongbaoInfo();
        HongbaoDetail.HongbaoInfo.MemberEntity memberEntity = new HongbaoDetail.HongbaoInfo.MemberEntity();
        // When isSelf is true, the current user heads the info and the passed person is the single
        // grabber. Otherwise the roles swap and the current user is the grabber.
        if (isSelf) {
            hongbaoInfo.face = AccountInfoUtils.getCurrentUser().face;
            hongbaoInfo.nickname = AccountInfoUtils.getCurrentUser().nickname;
            memberEntity.face = face;
            memberEntity.nickname = nickName;
            memberEntity.guid = guid;
            memberEntity.sex = sex;
        } else {
            hongbaoInfo.face = face;
            hongbaoInfo.nickname = nickName;
            memberEntity.face = AccountInfoUtils.getCurrentUser().face;
            memberEntity.nickname = AccountInfoUtils.getCurrentUser().nickname;
            memberEntity.guid = AccountInfoUtils.getCurrentUid();
            memberEntity.sex = AccountInfoUtils.getCurrentUser().sex;
        }
        // The pattern uses the default locale and time zone, with two-digit years.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
        memberEntity.grabtime = dateFormat.format(cdeleteseconds);

        memberEntity.num = bouns.num;
        // The counts are fixed at one because the info describes exactly one grab.
        hongbaoInfo.from = 1;
        hongbaoInfo.grabnum =1;
        hongbaoInfo.num = 1;
        hongbaoInfo.id = bouns.bid;

        hongbaoInfo.list = new ArrayList<>();
        hongbaoInfo.list.add(memberEntity);
        // Only redPacketType 2 maps to type 1; every other value, including 0 and 1, maps to type
        // 0.
        if(redPacketType == 2){
            hongbaoInfo.type = 1;//口令红包
        }else{
            hongbaoInfo.type = 0;//直播间
        }

        hongbaoInfo.msg = bouns.content;
        return hongbaoInfo;
    }
}
