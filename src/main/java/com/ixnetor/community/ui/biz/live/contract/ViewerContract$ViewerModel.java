/*
 * Adds viewer-side model state for paging between rooms (room list, position, neighbouring anchor
 * face URLs, scroll permission, room key, new-user hongbao flag) plus a PK room info request.
 */
package com.ixnetor.community.ui.biz.live.contract;

import android.graphics.Bitmap;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.net.pk.RespPkRoomInfo;
import com.ixnetor.community.ui.biz.live.model.BaseLiveModelImpl;

import java.util.List;

public abstract class ViewerContract$ViewerModel extends BaseLiveModelImpl {


    /**
     * Forwards live type, room entity and loading bitmap to BaseLiveModelImpl unchanged.
     */
    public ViewerContract$ViewerModel(int liveType, RoomLiveEntity roomLiveEntity, Bitmap loadingStartBitmap) {
        super(liveType, roomLiveEntity, loadingStartBitmap);
    }

    public abstract ObservableWrapper<RespPkRoomInfo> requestPkRoomInfo(String roomKey);

    public abstract List<RoomLiveEntity> getRoomList();

    public abstract int getLivePositionInList();

    public abstract String getNextAnchorFaceUrl();

    public abstract String getPreAnchorFaceUrl();

    public abstract boolean canListScroll();

    /**
     * Receives the constructor's three values plus a room key, room list and position, the same
     * kinds that getRoomKey, getRoomList and getLivePositionInList return.
     */
    public abstract void reset(int liveType, RoomLiveEntity roomLiveEntity, Bitmap bitmap, String roomKey, List<RoomLiveEntity> roomEntityList, int livePositionInList);

    public abstract boolean isNewUserHongbao();

    public abstract String getRoomKey();
}
