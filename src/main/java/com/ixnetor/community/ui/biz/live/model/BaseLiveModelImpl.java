/*
 * Abstract base model for a live room: it keeps the room's type, id, optional entity, join type
 * and subtype, the join response, a loading bitmap and a first-recharge flag, and forwards room
 * requests to HttpUtils as ObservableWrapper values. Some requests take the room from the stored
 * mRoomId and mLiveType, others from their arguments, so the stored fields must match the room in
 * use. The join response is null until joinRoomSuccess stores it.
 */
package com.ixnetor.community.ui.biz.live.model;

import android.graphics.Bitmap;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.biz.RespSendText;
import com.ixnetor.community.entity.net.RespHongbaoList;
import com.ixnetor.community.entity.net.RoomLiveEntity;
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
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLiveModel;

/*
 * 描述：Model和业务数据都在这里
 */
public abstract class BaseLiveModelImpl implements BaseLiveContract$BaseLiveModel {
    protected int mLiveType;
    /**
     * Null when the id-only constructor is used, so getRoomEntity can return null.
     */
    protected  RoomLiveEntity mRoomEntity;
    protected int mRoomId;
    protected int joinType;
    protected  int subType;
    /**
     * Stays null until joinRoomSuccess stores the server's reply, so getJoinRoomResult returns
     * null before a join.
     */
    protected RespJoinRoom mRespJoinRoom;
    /**
     * Handed out as is by getLoadingBitmap for the loading screen.
     */
    protected Bitmap loadingBitmap;//加载图

    @Override
    public int getJoinType(){
        return joinType;
    }
    @Override
    public void setJoinType(int joinType,int subType) {
        this.joinType = joinType;
        this.subType = subType;
    }

    public BaseLiveModelImpl(int mLiveType, RoomLiveEntity mRoomEntity, Bitmap loadingBitmap) {
        this.mLiveType = mLiveType;
        this.mRoomEntity = mRoomEntity;
        this.loadingBitmap = loadingBitmap;
        // The entity must not be null here, since the room id is read from it.
        mRoomId = mRoomEntity.getRoomId();
    }

    public BaseLiveModelImpl(int mLiveType, int mRoomId, Bitmap loadingBitmap) {
        this.mLiveType = mLiveType;
        this.mRoomId = mRoomId;
        this.loadingBitmap = loadingBitmap;
    }

   @Override
    public RespJoinRoom getJoinRoomResult() {
        return mRespJoinRoom;
    }

    @Override
    public boolean isAnchor() {
        // A user counts as the anchor when their uid equals the room id, so a room's id is taken
        // to be its anchor's uid.
        return AccountInfoUtils.getIntUid() == mRoomId;
    }

    @Override
    public int getmLiveType() {
        return mLiveType;
    }

    @Override
    public int getRoomId() {
        return mRoomId;
    }
    @Override
    public int getSubType() {
        return subType;
    }

    @Override
    public ObservableWrapper<RespPkEndTime> requesetSycnPkTime(String roomkey) {

        return HttpUtils.requestSyncPkTime(roomkey);
    }

    public RoomLiveEntity getRoomEntity() {
        return mRoomEntity;
    }

    @Override
    public Bitmap getLoadingBitmap() {
        return loadingBitmap;
    }

    /**
     * 进入房间
     */
    @Override
    public ObservableWrapper<RespJoinRoom> JoinRoom(String roomKey, int liveType, int roomId) {
        // HttpUtils receives both the stored room id and live type and the roomId and liveType
        // arguments, so the two pairs can name different rooms.
        return HttpUtils.requestJoinRoom(mRoomId, mLiveType, roomKey, liveType, roomId);
    }

    @Override
    public void joinRoomSuccess(RespJoinRoom o) {
        mRespJoinRoom = o;
    }

    @Override
    public ObservableWrapper<RespRoomViewerListEntity> getAllOnlineViewer(int openType) {
        // Uses the stored room id; openType is passed through as given.
        return HttpUtils.requestRoomOnlineMember(mRoomId, openType );
    }

    @Override
    public ObservableWrapper<RespLeaveRoom> requestExitRoom(int roomId, int liveType, String roomKey) {
        // Exit takes room id and type from its arguments, not from the stored fields.
        return HttpUtils.requestExitRoom(roomId, liveType, roomKey);
    }

    @Override
    public ObservableWrapper<RespJoinRoom> reJoinRoom(String roomKey) {
        // Reconnect uses the stored id and type, unlike JoinRoom; only the room key comes from the
        // caller.
        return HttpUtils.requestReconnectRoom(mRoomId, mLiveType, roomKey);
    }

    @Override
    public ObservableWrapper<RespHongbaoConfig> requestHongbaoConfig() {
        return HttpUtils.requestRedPacketConfig();
    }

    @Override
    public ObservableWrapper<RespHongbaoList> requestHongbaoList(int page){
        return HttpUtils.requestHongbaoList(page);
    }

    @Override
    public ObservableWrapper<RespSendText> requestSendMsg(int roomId, int isnobility, String msg) {
        return HttpUtils.requestSendMsg(roomId, isnobility, msg);
    }

    @Override
    public ObservableWrapper<RespSendText> requestSendBarrages(int roomId, String msg, int isnobility) {
        return HttpUtils.requestSendBarrage(roomId, msg, isnobility);
    }

    @Override
    public ObservableWrapper<BaseBean> setBeManager(int uid) {
        // Manager, gag and kick calls all target the stored room through getRoomId, with only the
        // user id from the caller.
        return HttpUtils.requestSetRoomManager(getRoomId(), uid);
    }

    @Override
    public ObservableWrapper<BaseBean> gag(int uid) {
        return HttpUtils.requestGag(getRoomId(), uid);
    }

    @Override
    public ObservableWrapper<BaseBean> kickOutUser(int uid) {
        return HttpUtils.requestKitUser(getRoomId(), uid);
    }

    @Override
    public ObservableWrapper<RespRoomUserInfo> requestRoomUserInfo(long uid, long roomId) {
        return HttpUtils.getRoomUserInfo(uid, roomId);
    }

    @Override
    public ObservableWrapper<RespRoomHideUserInfo> requestRoomHideUserInfo(long uid, long roomId) {
        return HttpUtils.getRoomHideUserInfo(uid, roomId);
    }

    @Override
    public ObservableWrapper<RespRedPacket> requestGetHongbao(long redPacketId, String roomKey) {
        return HttpUtils.requestGetRedPacket(redPacketId, roomKey);
    }

    /**
     * Plain flag set from outside through setHasFirstRecharge; false until then.
     */
    private boolean hasFirstRecharge;

    @Override
    public void setHasFirstRecharge(boolean hasFirstRecharge) {
        this.hasFirstRecharge = hasFirstRecharge;
    }

    @Override
    public boolean hasFirstRecharge() {
        return hasFirstRecharge;
    }

    @Override
    public ObservableWrapper<BaseBean> requestFollowRoom(int intoLiveRoomId) {
        return HttpUtils.followRoom(intoLiveRoomId);
    }

    @Override
    public ObservableWrapper<RespHongbaoDetailList> requestHongbaoDetailList(String packetId) {
        return HttpUtils.requestRedPacketDetailList(packetId);
    }

    @Override
    public ObservableWrapper<BaseBean> requestStatRoomShareData(int liveType) {
        return HttpUtils.statRoomShareData(liveType);
    }

    @Override
    public ObservableWrapper<LiveSportBean> requestLiveSportBean(int roomId) {
        return HttpUtils.requestActiveRank(roomId);
    }

    @Override
    public ObservableWrapper<WishListBean> requestWishList(int roomId) {
        return HttpUtils.getWishListInfo(roomId);
    }
}
