/*
 * Collects the view callbacks of a call screen. They cover channel events (joining, leaving,
 * remote users joining or going offline, video toggles, the first remote frame) and
 * diamond-balance outcomes. They also cover hang-up, cancel, reject and camera-busy notices that
 * carry a code, and showing gifts and a user card.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;

/**
 * 语音、视频通话
 */
public interface CallContract {
    /**
     * Every member returns void, so results travel only from the presenter to the view.
     */
    interface View extends BaseView {
        void CountDownDiamondNotEnough();

        void badNetWorkWarn();

        void careSuc();

        void enoughDiamondToPay();

        void joinChannelFail();

        void livingToCancleCall(int code);

        void notEnoughDiamondToPay();

        void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

        void onJoinChannelSuccess(String channel, int uid, int elapsed);

        void onLeaveChannel();

        void onReceiveNotifyMsg(String msg);

        void onUserEnableVideo(int uid, boolean enabled);

        void onUserJoined(int uid, int elapsed);

        void onUserOffline(int uid, int reason);

        void overTimeToPay(int code);

        void showDiamondNotEnough();

        void showGiftBar(ResourceGiftBean giftBean, boolean isSelf, int num);

        void showRoomUserInformationCard(RespRoomUserInfo info, boolean isOwner, int seatId, int userType, boolean noTalking, boolean isChannelOn);

        void targetHangUPCall(int code);

        void targetHangUpCallByInnormal(int code);

        void toBeCalling(int code);

        void toBeCancle(int code);

        void toBeReject(int code);

        void toCameraUsing(int code);

        void toCameraUsing_otherCall(int code);
    }
}
