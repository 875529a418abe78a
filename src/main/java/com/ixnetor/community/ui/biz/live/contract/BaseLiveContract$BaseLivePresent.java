/*
 * Declares the presenter contract shared by live rooms, bound to a BaseLiveModel and a
 * BaseLiveView through its type parameters. It covers room lifecycle and join state, viewer list
 * paging, hongbao, barrage and chat sending, PK state and ending, moderation, entrance effects,
 * camera and flash control, sharing and first-recharge prompts.
 */
package com.ixnetor.community.ui.biz.live.contract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.im.room.PushHongbaoAvailable;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.entity.im.room.PushZuojiaEnter;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.entity.ranklist.LiveSportBean;

import io.reactivex.disposables.Disposable;

public abstract class BaseLiveContract$BaseLivePresent<T extends BaseLiveContract$BaseLiveModel, K extends BaseLiveContract$BaseLiveView> extends BasePresenter<T, K> {

    public abstract boolean shouldShowFirstRechargeIcon();

    public abstract boolean canAutoShowFirstRechargeDialog();

    /**
     * Takes a diffNum int, whereas the view's showGoToOtherRoomDialog takes a room id and a PK
     * room name.
     */
    public abstract void showGoToOhterRoomDialog(int diffNum);

    /**
     * Accepts an RxJava Disposable created while in the room.
     */
    public abstract void addSubscriptionInRoom(Disposable disposable);

    public abstract RespJoinRoom getRespJoinRoom();

    public abstract void close(boolean isFinish);

    public abstract void exitRoom();

    public abstract int getRoomId();

    public abstract boolean hasSuccessJoinRoom();

    /**
     * Viewer list loading is paged by curPage.
     */
    public abstract void fillViewerList(int curPage);

    public abstract void requestLiveSport();

    public abstract void checkLiveSportBean(LiveSportBean mLiveSportBean);

    public abstract void goToSendHongbao();

    public abstract boolean hasBoundPhone();

    public abstract void sendBarrage(String mRoomKeyEnquiry, int type);

    public abstract int getPkType();

    public abstract void checkPkEndTime();

    public abstract int getPkState();

    public abstract boolean isPrivateLive();

    public abstract boolean isAnchor();

    public abstract void clearPrivilegesComing();

    public abstract void like();

    /**
     * Argument order is bean then position here, but position then bean in the view's method of
     * the same name.
     */
    public abstract void showManagerPopupWindow(RespRoomUserInfo bean, int position);

    public abstract void requestRoomInfoAndShowNameCard(int userId, boolean isPray);

    public abstract void requestRoomHideUserInfoCard(long posterId, String name);

    /**
     * Separate flags distinguish a manual stop, a timeout and a gift punishment.
     */
    public abstract void stopPk(boolean isManual, boolean isTimeout, boolean isGiftPunish);

    public abstract void showZuojia(PushZuojiaEnter push);

    /**
     * Takes the user level as its only input.
     */
    public abstract boolean canSendDanmu(int userLv);

    public abstract void cancelMotoringEffect();

    public abstract void viewerComingPrivileges(PushSomeoneEnterRoom someoneEnterRoom);

    public abstract void atTa(String name, int userId);

    /**
     * gag, kickOutUser and setBeManager have the same parameters and ObservableWrapper result
     * types as the model methods of the same names.
     */
    public abstract ObservableWrapper<BaseBean> gag(int userId);

    public abstract ObservableWrapper<BaseBean> kickOutUser(int userId);

    public abstract ObservableWrapper<BaseBean> setBeManager(int userId);

    /**
     * Argument order is room key then int message, the reverse of the model's requestSendMsg,
     * which also needs a user id.
     */
    public abstract void sendText(String mRoomKeyEnquiry, int message);

    public abstract boolean isBeautyFilterOn();

    public abstract boolean isFlashLightOn();

    public abstract void switchCamera();

    public abstract boolean setFlashLight(boolean on);

    public abstract void pkFinish();

    public abstract void requestRoomInfomationCard(int userId, long roomId, String name, boolean isSend);

    public abstract void share(RespUserConfig userConfig, int shareType);

    public abstract void showGiftDialogFocusAwardGift();

    public abstract void toGetHongbao(boolean isFloat, PushHongbaoAvailable bean);
}
