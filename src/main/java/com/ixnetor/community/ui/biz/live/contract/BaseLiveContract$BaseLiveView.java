/*
 * Declares everything a live room screen must render for its presenter: keyboard and dialog state,
 * join and exit results, the online viewer list, hongbao and live sport widgets, user cards, chat,
 * tips and barrage messages, gift, entrance and zuojia effects, heat and activity progress, the
 * wish list, and PK views with end time sync. It also hands out its sub-views (top, center and
 * bottom content, PK views, root and display views) so other code can work on them directly.
 */
package com.ixnetor.community.ui.biz.live.contract;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.base.BaseRoomResponse;
import com.ixnetor.community.entity.biz.ui.UiPkBean;
import com.ixnetor.community.entity.hotdata.ResourceMotoringBean;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.entity.im.room.PushGiftChange;
import com.ixnetor.community.entity.im.room.PushHongbaoAvailable;
import com.ixnetor.community.entity.im.room.PushSendGift;
import com.ixnetor.community.entity.im.room.PushSomeOneExitRoom;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.entity.im.room.PushZuojiaEnter;
import com.ixnetor.community.entity.im.room.msg.RoomTipsMessage;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.entity.net.RespHongbaoList;
import com.ixnetor.community.entity.net.pk.RespPkEndTime;
import com.ixnetor.community.entity.net.room.HeatRank;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.RespRoomHideUserInfo;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.entity.net.room.RespRoomViewerListEntity;
import com.ixnetor.community.entity.net.room.WishListBean;
import com.ixnetor.community.entity.ranklist.LiveSportBean;
import com.ixnetor.community.ui.biz.live.widget.LiveContentBottomView;
import com.ixnetor.community.ui.biz.live.widget.LiveContentCenterView;
import com.ixnetor.community.ui.biz.live.widget.LiveContentTopView;
import com.ixnetor.community.ui.biz.live.widget.pk.PkNoScreenView;
import com.ixnetor.community.ui.biz.live.widget.pk.PkView;

import java.util.ArrayList;

public interface BaseLiveContract$BaseLiveView extends BaseView {

    void showChooseStreamingQualityDialog();
    /**
     * Four plain ints in this order: contribution, total, stage total and current state; swapping
     * any two still compiles.
     */
    void updateActivityProgress(int contributeNum, int totalNum, int StageTotal, int curstate);

    void showSendBarrageResult(boolean isSuccess, int type);

    //WHAT 键盘显示隐藏
    void onKeyboardChange(boolean show);

    //WHAT 关闭
    void close();

    //WHAT 用户加入房间
    void onJoinRoom(int userId);

    /**
     * Same parameter type as the model's joinRoomSuccess.
     */
    void joinRoomSuccess(RespJoinRoom respJoinRoom);

    //WHAT 用户离开房间
    void onExitRoom();

    void fillOnlineMember(RespRoomViewerListEntity result);

    void updateLiveSport(LiveSportBean liveSport);

    void setHongbaoBtnExist(boolean show);

    void setGetHongbaoViewState(RespHongbaoList mHongbaoListEntity);

    void setLiveSportGone();

    /**
     * Ids are int here although the model requests the card with long ids; the call also carries a
     * BaseLiveView, a boolean and an isHide flag.
     */
    void showRoomUserInformationCard(RespRoomUserInfo bean, BaseLiveContract$BaseLiveView view, boolean b, int roomId, int userId, boolean isHide);

    /**
     * Hidden-user variant, without the isHide flag.
     */
    void showRoomHideUserInformationCard(RespRoomHideUserInfo bean, BaseLiveContract$BaseLiveView view, boolean b, int roomId, int userId);

    void setFollowed(boolean b);

    void showGoToOtherRoomDialog(int roomId, String pkRoomName);

    void showToBindPhoneDialog();

    void showWorldSurfaceViewAnimation(boolean isZuojia);

    void cancelZuojiaEffect();

    void setFirstRechargeAnimationIconVisible(boolean show);

    void autoShowFirstRechargeDialogIfNeed();

    void removeAllPkDialog();

    void setNonChangeRootViewVisibility(int visibility);

    void resetOnNewIntent();

    void receiveHongbaoAvailable(PushHongbaoAvailable mPushHongbaoAvailable);

    View getDisplayView();

    void receiveChatMessage(TextRoomMessage message, boolean isDanmu);

    void clearBigGiftAnimation();

    ViewGroup getLiveRootView();

    void setLiveRootView(ViewGroup viewGroup);

    boolean isAnchorMode();

    void setViewMode(int mode);

    void receiveTipsMsg(RoomTipsMessage roomTipsMessage, boolean needAddTextBroadcast);

    //WHAT 键盘显示或隐藏
    Boolean isKeyboardShow();

    //WHAT 初始化房间界面显示
    void initRoomActivity();

    //WHAT 隐藏键盘
    void hideKeyboard();

    void onSendGiftDialogChange(Dialog dialog, boolean isShow);

    void dismissAllDialogsIfExist();

    void keyboardHide();

    void showLikedPop(int mLikeNum);

    void heatChange(HeatRank heat);

    void changeRecommendLiveState(int mRoomId, int liveType, String faceUrl);

    void canclePriviegesComing();

    void viewerExit(PushSomeOneExitRoom pushSomeOneExitRoom);

    void viewerComing(PushSomeoneEnterRoom someoneEnterRoom);

    void viewerSendGift(PushSendGift entity);

    void showManagerPopupWindow(int position, RespRoomUserInfo bean);

    boolean isGiftAnimationPlaying();

    void pkViewChange();

    void setAddFriendGiftDialog(Dialog addFriendGiftDialog);

    void pkAnchorLiveStateChange(int type);

    void heatPowerBroadcast(BaseRoomResponse heat);

    PkNoScreenView getPkNoScreenView();

    PkView getPkView();

    void switchToPkView(UiPkBean result);

    /**
     * Takes the RespPkEndTime type that the model's requesetSycnPkTime returns.
     */
    void sycnPkEndTime(RespPkEndTime mRespPkEndTime);

    void removePkView();

    LiveContentCenterView getLiveContentCenterView();

    View getEndLiveView(EndLive entity);

    /**
     * Needs both the push and a ResourceMotoringBean, so the resource must be obtained before the
     * call.
     */
    void showZuojiaEffect(PushZuojiaEnter mPushZuojiaEnter, ResourceMotoringBean mResourceMotoringBean);

    BaseView getBaseViewImplByFragment();

    void setAllDialogsState(boolean viewerView);

    void goRoomManagerSetting();

    /**
     * Takes a concrete ArrayList of the nested WishListLiveBean type from the WishListBean that
     * the model's requestWishList returns.
     */
    void setWishList(ArrayList<WishListBean.WishListLiveBean> mWishList);

    LiveContentBottomView getLiveContentBottomView();

    LiveContentTopView getLiveContentTopView();

    void atTa(String str);

    boolean canShowPrivilegesComing();

    @Override
    void cancelAllDialogs();

    /**
     * The zuojia variant takes a PushZuojiaEnter, the plain one a PushSomeoneEnterRoom;
     * canShowPrivilegesComing is a separate check callers can consult first.
     */
    void showPrivilegesZuoJiaComing(PushZuojiaEnter push);

    void showPrivilegesComing(PushSomeoneEnterRoom someoneEnterRoom);

    void giftChange(PushGiftChange entity);

    void showRemoveUserFromRoomDialog(RespRoomUserInfo bean);
}
