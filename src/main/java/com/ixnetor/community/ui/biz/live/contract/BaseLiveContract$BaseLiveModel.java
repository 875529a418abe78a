/*
 * Declares the data layer shared by anchor and viewer rooms: joining, rejoining and leaving, chat
 * and barrage sending, hongbao list, config, detail and claim requests, user cards, moderation,
 * viewer lists, wish list, share statistics and PK time sync, each returned as an
 * ObservableWrapper. It also exposes synchronous room state such as the join result, live type,
 * room id, loading bitmap, first-recharge flag and join and sub types.
 */
package com.ixnetor.community.ui.biz.live.contract;

import android.graphics.Bitmap;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.biz.RespSendText;
import com.ixnetor.community.entity.net.RespHongbaoList;
import com.ixnetor.community.entity.net.pk.RespPkEndTime;
import com.ixnetor.community.entity.net.room.RespHongbaoConfig;
import com.ixnetor.community.entity.net.room.RespHongbaoDetailList;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.RespLeaveRoom;
import com.ixnetor.community.entity.net.room.RespRedPacket;
import com.ixnetor.community.entity.net.room.RespRoomHideUserInfo;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.entity.net.room.RespRoomViewerListEntity;
import com.ixnetor.community.entity.net.room.WishListBean;
import com.ixnetor.community.entity.ranklist.LiveSportBean;

public interface BaseLiveContract$BaseLiveModel extends BaseModel {

    /**
     * The first join is given the room id and a type explicitly, whereas reJoinRoom takes only the
     * source string.
     */
    ObservableWrapper<RespJoinRoom> JoinRoom(String from, int roomId, int type);

    ObservableWrapper<RespHongbaoList> requestHongbaoList(int roomId);

    ObservableWrapper<BaseBean> requestFollowRoom(int roomId);

    ObservableWrapper<BaseBean> setBeManager(int userId);

    ObservableWrapper<BaseBean> kickOutUser(int userId);

    /**
     * The message content is an int, not text, here and in requestSendBarrages; the String
     * argument is mRoomKeyEnquiry.
     */
    ObservableWrapper<RespSendText> requestSendMsg(int message, int userId, String mRoomKeyEnquiry);

    ObservableWrapper<BaseBean> gag(int userId);

    ObservableWrapper<RespSendText> requestSendBarrages(int message, String mRoomKeyEnquiry, int type);

    ObservableWrapper<LiveSportBean> requestLiveSportBean(int roomId);

    /**
     * Claiming takes a long hongbao id and a password, while requestHongbaoDetailList takes the id
     * as a String.
     */
    ObservableWrapper<RespRedPacket> requestGetHongbao(long hongbaoId, String password);

    ObservableWrapper<RespHongbaoConfig> requestHongbaoConfig();

    /**
     * Room and user ids are long here and in requestRoomHideUserInfo, while most other methods
     * take int ids.
     */
    ObservableWrapper<RespRoomUserInfo> requestRoomUserInfo(long roomId, long userId);

    ObservableWrapper<RespRoomHideUserInfo> requestRoomHideUserInfo(long roomId, long userId);

    /**
     * isAnchor is passed as an int, unlike the boolean that isAnchor() returns.
     */
    ObservableWrapper<RespLeaveRoom> requestExitRoom(int roomId, int isAnchor, String model);

    ObservableWrapper<RespJoinRoom> reJoinRoom(String from);

    ObservableWrapper<RespRoomViewerListEntity> getAllOnlineViewer(int roomId);

    RespJoinRoom getJoinRoomResult();

    void joinRoomSuccess(RespJoinRoom respJoinRoom);

    /**
     * The PK time sync is keyed by the PK room id string, not by the numeric room id.
     */
    ObservableWrapper<RespPkEndTime> requesetSycnPkTime(String mPkRoomId);

    ObservableWrapper<RespHongbaoDetailList> requestHongbaoDetailList(String hongbaoId);

    ObservableWrapper<BaseBean> requestStatRoomShareData(int roomId);

    ObservableWrapper<WishListBean> requestWishList(int roomId);

    boolean isAnchor();

    int getmLiveType();

    int getRoomId();

    Bitmap getLoadingBitmap();


    boolean hasFirstRecharge();

    void setHasFirstRecharge(boolean hasFirstRecharge);

    void setJoinType(int joinType, int subType);

    int getJoinType();

    int getSubType();
}
