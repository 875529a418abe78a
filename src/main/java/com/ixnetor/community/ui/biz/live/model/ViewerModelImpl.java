/*
 * Viewer-side model that adds to the base room state the room key, the list the viewer came from
 * and the position in it, so the rooms above and below for swiping can be looked up with
 * wrap-around. reset points the same instance at another room and clears the previous join
 * response.
 */
package com.ixnetor.community.ui.biz.live.model;

import android.graphics.Bitmap;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.net.pk.RespPkRoomInfo;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract$ViewerModel;
import com.ixnetor.community.util.UiTool;

import java.util.List;

/*
 * 描述：直播观众Model和业务数据都在这里
 */
public class ViewerModelImpl extends ViewerContract$ViewerModel {
    private String roomKey;
    private List<RoomLiveEntity> mRoomList;
    private int mListPosition;
    /**
     * 列表位置为-1时默认为true
     */
    private boolean mIsNewUserHongbao;

    public ViewerModelImpl(int mLiveType, RoomLiveEntity mRoomEntity,Bitmap loadingBitmap,String roomKey,List<RoomLiveEntity> mRoomList,int mListPosition) {
        super(mLiveType, mRoomEntity,loadingBitmap);
        this.roomKey=roomKey;
        this.mRoomList=mRoomList;
        this.mListPosition=mListPosition;

        // A position of -1 turns the new-user red packet flag on and any other position turns it
        // off, until setNewUserHongbao changes it.
        mIsNewUserHongbao = this.mListPosition == -1;
    }

    @Override
    public String getRoomKey() {
        return roomKey;
    }

    @Override
    public List<RoomLiveEntity> getRoomList() {
        return mRoomList;
    }

    @Override
    public String getNextAnchorFaceUrl(){
        // Wraps past the end: with 3 rooms at position 2, next is 3, equal to the size, so the
        // face of room 0 is returned.
        if (!canListScroll()) return null;
        int index;
        int next = mListPosition + 1;
        if (next == mRoomList.size()) {//最后一条，取第一条
            index = 0;
        }else{
            index = next;
        }
        return UiTool.getSrcPic(mRoomList.get(index).getFace());
    }

    @Override
    public String getPreAnchorFaceUrl() {
        // Wraps before the start: at position 0 the previous index is -1, so the last room's face
        // is returned.
        if (!canListScroll()) return null;
        int index;
        int next = mListPosition - 1;
        if (next == -1) {//第一条，取最后一条
            index = mRoomList.size()-1;
        }else{
            index = next;
        }
        return UiTool.getSrcPic(mRoomList.get(index).getFace());
    }

    @Override
    public boolean canListScroll() {
        // Swiping needs at least two rooms; a null, empty or single-room list returns false, and
        // both face lookups then return null.
        return !(mRoomList == null || mRoomList.isEmpty() || mRoomList.size() == 1);
    }

    @Override
    public int getLivePositionInList() {
        return mListPosition;
    }

    @Override
    public ObservableWrapper<RespPkRoomInfo> requestPkRoomInfo(String roomKey) {
        return HttpUtils.requestPkRoomInfo(roomKey);
    }

    @Override
    public void reset(int mLiveType, RoomLiveEntity mRoomEntity,Bitmap loadingBitmap,String roomKey,List<RoomLiveEntity> mRoomList,int mListPosition) {
        this.mLiveType = mLiveType;
        this.mRoomEntity = mRoomEntity;
        this.loadingBitmap = loadingBitmap;
        this.roomKey=roomKey;
        this.mRoomList=mRoomList;
        this.mListPosition=mListPosition;
        this.mRoomId = mRoomEntity.getRoomId();


        // Cleared so the previous room's join response is not returned for the new room.
        this.mRespJoinRoom = null;

        mIsNewUserHongbao = this.mListPosition == -1;
    }

    public void setNewUserHongbao(boolean newUserHongbao) {
        mIsNewUserHongbao = newUserHongbao;
    }

    @Override
    public boolean isNewUserHongbao() {
        return mIsNewUserHongbao;
    }
}
