/*
 * Gives every RoomImObserver callback an empty body, so a subclass overrides only the room
 * messages it handles and all others are dropped silently. No state is kept and nothing is
 * forwarded, so a callback that is not overridden has no effect on the room or on other observers.
 */
package com.ixnetor.community.helper.live.room;

import com.ixnetor.community.entity.base.BaseRoomResponse;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.entity.im.room.LiveStateChange;
import com.ixnetor.community.entity.im.room.PushGiftChange;
import com.ixnetor.community.entity.im.room.PushHongbaoAvailable;
import com.ixnetor.community.entity.im.room.PushLike;
import com.ixnetor.community.entity.im.room.PushRecommendStateChange;
import com.ixnetor.community.entity.im.room.PushSendGift;
import com.ixnetor.community.entity.im.room.PushSomeOneExitRoom;
import com.ixnetor.community.entity.im.room.PushSomeoneBeGag;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.entity.im.room.RoomUser;
import com.ixnetor.community.entity.im.room.msg.RoomTipsMessage;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.entity.im.room.pk.NoScreenPkResult;
import com.ixnetor.community.entity.im.room.pk.PushPkDestroy;
import com.ixnetor.community.entity.im.room.pk.PushPkExtendPunishTime;
import com.ixnetor.community.entity.im.room.pk.PushPkFinish;
import com.ixnetor.community.entity.im.room.pk.PushPkMatchingSuccess;
import com.ixnetor.community.entity.im.room.pk.PushPkSomeoneAcceptYou;
import com.ixnetor.community.entity.im.room.pk.PushPkSomeoneInviteYou;
import com.ixnetor.community.entity.im.room.pk.PushPkSomeoneRefuseYou;
import com.ixnetor.community.entity.im.room.pk.PushPkSomeoneSupportGift;
import com.ixnetor.community.entity.im.room.pk.PushPkStart;
import com.ixnetor.community.entity.net.room.HeatRank;
import com.ixnetor.community.entity.net.room.WishListBean;
import com.ixnetor.community.entity.ranklist.LiveSportWebUrlSocketBean;
import com.ixnetor.community.helper.HandlerRoomBusiness.RoomImObserver;

/**
 * 房间消息观察者的空实现，子类只覆写关心的消息
 */
public abstract class DefaltRoomImObserver implements RoomImObserver {

    /**
     * reEnterRoom and forceToOffline do nothing by default; a subclass that must react to losing
     * the room has to override both.
     */
    @Override
    public void reEnterRoom(String string) {
    }

    @Override
    public void forceToOffline() {
    }

    /**
     * Callbacks that take an observer as the first argument receive it alongside the payload; the
     * default ignores both.
     */
    @Override
    public void roomTips(RoomImObserver observer, RoomTipsMessage roomTipsMessage) {
    }

    @Override
    public void roomMessage(TextRoomMessage message) {
    }

    @Override
    public void heatChange(HeatRank heatRank) {
    }

    @Override
    public void viewerSendGift(PushSendGift sendGift) {
    }

    /**
     * youBeAManager and youCanceledBeManager carry only a BaseRoomResponse; the default reads
     * neither.
     */
    @Override
    public void youBeAManager(BaseRoomResponse root) {
    }

    @Override
    public void youCanceledBeManager(BaseRoomResponse root) {
    }

    /**
     * The room's own live state and the PK opponent's live state come through separate callbacks,
     * so a subclass must override both to follow each.
     */
    @Override
    public void liveStateChange(LiveStateChange root) {
    }

    @Override
    public void pkAnchorLiveStateChange(LiveStateChange root) {
    }

    @Override
    public void YouBeGag(PushSomeoneBeGag someoneBeGag) {
    }

    @Override
    public void warningAnchor(BaseRoomResponse root) {
    }

    @Override
    public void recommendLiveStateChange(PushRecommendStateChange pushRecommendStateChange) {
    }

    @Override
    public void endLive(EndLive endLive) {
    }

    @Override
    public void kickYouOut(BaseRoomResponse root) {
    }

    /**
     * The PK pushes from matching through start, finish, destroy and punishment extension change
     * nothing unless overridden one by one.
     */
    @Override
    public void pushPkFinish(RoomImObserver observer, PushPkFinish pushPkFinish) {
    }

    @Override
    public void pushPkDestroy(RoomImObserver observer, PushPkDestroy pushPkDestroy) {
    }

    @Override
    public void pushPkStart(RoomImObserver observer, PushPkStart pushPkStart) {
    }

    @Override
    public void pushPkMatchingSuccess(RoomImObserver observer, PushPkMatchingSuccess pushPkMatchingSuccess) {
    }

    @Override
    public void pkSomeoneInviteYouPk(RoomImObserver observer, PushPkSomeoneInviteYou pushPkSomeoneInviteYou) {
    }

    @Override
    public void pkSomeoneAcceptYou(RoomImObserver observer, PushPkSomeoneAcceptYou pushPkSomeoneAcceptYou) {
    }

    @Override
    public void pkExtendPunishTime(RoomImObserver observer, PushPkExtendPunishTime pushPkExtendPunishTime) {
    }

    @Override
    public void pushWishList(WishListBean.WishListLiveBean wishListLiveBean) {
    }

    @Override
    public void pkSomeoneSupportGift(RoomImObserver observer, PushPkSomeoneSupportGift pushPkSomeoneSupportGift) {
    }

    @Override
    public void pkSomeoneRefuseYou(RoomImObserver observer, PushPkSomeoneRefuseYou pushPkSomeoneRefuseYou) {
    }

    /**
     * Likes, exits, entries, gift changes and hongbao pushes are all ignored here.
     */
    @Override
    public void like(PushLike like) {
    }

    @Override
    public void someoneExitRoom(PushSomeOneExitRoom someoneExitRoom) {
    }

    @Override
    public void someOneEnterRoom(RoomImObserver observer, PushSomeoneEnterRoom pushSomeoneEnterRoom) {
    }

    @Override
    public void giftChange(PushGiftChange pushGiftChange) {
    }

    @Override
    public void hongbaoAvailable(PushHongbaoAvailable pushHongbaoAvailable) {
    }

    @Override
    public void heatPowerBroadcast(BaseRoomResponse pushHeatPower) {
    }

    @Override
    public void pushGuardChange(RoomUser roomUser) {
    }

    /**
     * The no-screen PK result and its matching push are separate from the on-screen PK callbacks
     * above, so overriding those does not cover these.
     */
    @Override
    public void noScreenPkStopResult(NoScreenPkResult result) {
    }

    @Override
    public void pushPkNoScreenMatchingSuccess(RoomImObserver observer, PushPkMatchingSuccess result) {
    }

    @Override
    public void pushLiveSportWebUrl(LiveSportWebUrlSocketBean tagObj) {
    }
}
