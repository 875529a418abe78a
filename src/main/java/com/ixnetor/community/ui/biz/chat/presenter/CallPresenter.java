/*
 * Drives a voice or video call screen. It reads the peer uid from the arguments or the saved
 * state, loops a ringtone while the call is pending, and routes mute and speaker toggles to shared
 * helper singletons. It also reports call end and follow requests through the model. As a message
 * listener and call-connect listener, it forwards most call and channel events straight to the
 * view, checking only cmd_type and payment status first. The ringtone player and the isPlay flag
 * are shared by preCall and stopRing, and the answer, refuse, cancel and destroy paths all call
 * stopRing. Gift sending goes through one dialog helper whose listener is replaced by
 * giftSuccessListener each time the dialog opens.
 */
package com.ixnetor.community.ui.biz.chat.presenter;

import android.media.MediaPlayer;
import android.os.Bundle;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.entity.net.RespCallConsumeBean;
import com.ixnetor.community.entity.net.RespGiftList;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.entity.net.room.RespSendGift;
import com.ixnetor.community.helper.CallGiftSenderHelper;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.helper.ResourceListUpdateHelper;
import com.ixnetor.community.helper.VoiceMediaPlayer;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.chat.contract.CallContract$Presenter;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.chat.viewmodel.MessageDataBeanUtils;
import com.ixnetor.community.ui.biz.live.widget.ChatGiftBaseRechargeDialog;
import com.ixnetor.community.util.CallItemCreateUtils;
import com.ixnetor.community.util.ChatGiftRechargeDialogUtils;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CallPresenter extends CallContract$Presenter implements MessageRecevieUtil.MessageRecevieListener, CallHelper.CallConnectListener {
    /**
     * True only from a successful start in preCall until the next stopRing, which checks it so
     * that a second stop does nothing.
     */
    private boolean isPlay = false;
    /**
     * Ringtone player created by preCall; stopRing releases it and sets it back to null.
     */
    public MediaPlayer mp;
    /**
     * Peer user id as a string, taken from the arguments first and then from the saved state. If
     * neither holds it, it stays null or empty and the problem is only logged.
     */
    public String mUid;
    private ChatGiftRechargeDialogUtils giftDialogHelper;
    /**
     * Runs after a gift send succeeds. It shows the gift bar, and offers continuous sending when
     * the gift's cdtime is 0. It then stores the gift id, profit, total bonds and md5 on the
     * shared CallGiftSenderHelper and sends command message 8 to mUid. A checkPay of 0 in the
     * response also shows the not-enough-diamonds prompt.
     */
    private ChatGiftRechargeDialogUtils.OnSendGiftSuccessListener giftSuccessListener = new ChatGiftRechargeDialogUtils.OnSendGiftSuccessListener() {
        @Override
        public void onSendGift(ChatGiftBaseRechargeDialog dialog, long diamonds, ResourceGiftBean giftBean, int countGift, Integer resultSend, RespSendGift respSendGift, String md5, boolean combineable) {
            view.showGiftBar(giftBean, true, countGift);
            if (giftBean.cdtime == 0) {
                dialog.showContinousSendButton();
            }
            CallGiftSenderHelper.instance().setGid(giftBean.gid + "");
            CallGiftSenderHelper.instance().setIncome(respSendGift.gift.getProfit() + "");
            CallGiftSenderHelper.instance().setTotalIncome(respSendGift.getTotalbonds() + "");
            CallGiftSenderHelper.instance().setMd5(md5);
            CallUtils.sendCmdMessage(8, mUid);
            if (respSendGift.getCheckPay() == 0) {
                view.showDiamondNotEnough();
            }
        }

        @Override
        public void onSendBagGiftEmpty() {

        }
    };

    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        // registerEvent and the gift helper are set up before the uid is read. The "uid" argument
        // wins, and the saved state is consulted only when that argument is missing or empty.
        super.onCreate(arguments, savedInstanceState);
        registerEvent();
        initGiftDialogHelper();
        if (arguments != null) {
            mUid = arguments.getString("uid");
        }
        if (StringUtils.isEmpty(mUid) && savedInstanceState != null) {
            mUid = savedInstanceState.getString("uid");
        }
        if (StringUtils.isEmpty(mUid)) {
            LogUtils.e("uid 为空");
        }
    }

    private void initGiftDialogHelper() {
        // Creates the helper once with a listener that does nothing. showGiftDialog replaces that
        // listener with giftSuccessListener before showing the dialog.
        if (giftDialogHelper == null) {
            giftDialogHelper = new ChatGiftRechargeDialogUtils(view);
            giftDialogHelper.setOnSendGiftSuccessListener(new ChatGiftRechargeDialogUtils.OnSendGiftSuccessListener() {
                @Override
                public void onSendGift(ChatGiftBaseRechargeDialog dialog, long diamonds, ResourceGiftBean giftBean, int countGift, Integer resultSend, RespSendGift respSendGift, String md5, boolean combineable) {

                }

                @Override
                public void onSendBagGiftEmpty() {

                }
            });
        }
    }


    @Override
    public void onDestroy() {
        // The ringtone is stopped before the base teardown; events are unregistered and the shared
        // VoiceMediaPlayer is destroyed afterwards.
        stopRing();
        super.onDestroy();
        unregisterEvent();
        VoiceMediaPlayer.getInstance().destroy();
    }

    @Override
    public void onPause() {
        // Leaving the screen closes any open gift dialog and loading indicator.
        super.onPause();
        dismissGiftDialog();
        view.hideLoading();
    }

    public void dismissGiftDialog() {
        if (giftDialogHelper != null) {
            giftDialogHelper.dismiss();
        }
    }


    public void preCall() {
        // Starts the looping sound_ring resource. isPlay is set only if start returns normally; an
        // IllegalStateException is printed and leaves isPlay false.
        try {
            mp = MediaPlayer.create(getContext(), R.raw.sound_ring);
            mp.setLooping(true);
            mp.start();
            isPlay = true;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void closeSpeakerOn() {
        // Both the voice and the video speaker toggles end at the same VoiceMediaPlayer calls.
        closeSpeakerOn_Video();
    }

    public void openSpeakerOn() {
        openSpeakerOn_Video();
    }

    public void closeSpeakerOn_Video() {
        VoiceMediaPlayer.getInstance().closeSpeakerOn();
    }

    public void openSpeakerOn_Video() {
        VoiceMediaPlayer.getInstance().openSpeakerOn();
    }


    /**
     * 结束通话
     *
     * @param callId   通话记录id
     * @param targetId 通话对象的ID
     * @param callType 通话类型
     * @param duration 通话时长
     */
    public void endCall(long callId, long targetId, int callType, int duration) {
        // A debug toast is shown with the duration and the current preId before the end request is
        // posted.
        CallHelper.getInstance().debugToast(duration, CallHelper.getInstance().getPreId());
        model.endCall(callId, targetId, callType, duration)
                .subscribeHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        // Codes 1, -3005 (order gone) and -3006 (call already ended) are only
                        // logged, and any other code toasts the server detail. A null result is
                        // ignored, while a network failure shows the not-connected toast.
                        if (result != null) {
                            switch (result.code) {
                                case 1:
                                    LogUtils.debug("endCall發送成功");
                                    break;
                                case -3005:
                                    LogUtils.debug("订单已不存在");
                                    break;
                                case -3006:
                                    LogUtils.debug("通话已结束");
                                    break;
                                default:
                                    result.toastDetail();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable ex) {
                        super.onFailed(ex);
                        ToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
                    }
                });
    }

    /**
     * 关注 接口
     */
    public void careAbout(final int friendId) {
        // On a successful result, the view marks the follow and a toast confirms it; any other
        // server result toasts its detail.
        model.careAbout(friendId).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if (result.httpRequestSuccess()) {
                    view.careSuc();
                    ToastUtils.show(R.string.flow_suc);
                } else result.toastDetail();
            }

            @Override
            public void onFailed(Throwable ex) {
                super.onFailed(ex);
                YzToastUtils.showNetWorkError();
            }
        });
    }

    /**
     * 挂断视频
     */
    public void hangUpVideoCall(int status) {
        CallUtils.hangUpVideoCall(status);
    }


    /**
     * 取消拨打
     */
    public void cancleCall(int status, int toUid) {
        // The cancel is sent before the ringtone stops.
        CallUtils.cancleCall(status, toUid);
        stopRing();
    }

    /**
     * 拒绝接听
     */
    public void refuseCall() {
        stopRing();
        CallUtils.refuseCall(mUid);
    }

    /**
     * 允许接听
     */
    public void allowAnswerCall() {
        stopRing();
        CallUtils.answerCall();
    }

    public void requestRoomInfoAndShowNameCard(int uid) {
        // The same uid is passed as both arguments. The loading dialog is shown after subscribing
        // and receives the disposable, which is also added to manage. Both outcomes close the
        // dialog under DialogID.LOADING.
        Disposable disposable = HttpUtils.getRoomUserInfo(uid, uid)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespRoomUserInfo>() {
                    @Override
                    public void onSuccess(RespRoomUserInfo roomUserInfo) {
                        view.cancelDialog(DialogID.LOADING);
                        // mUid is parsed to an int to identify the current peer on the card.
                        view.showRoomUserInformationCard(roomUserInfo, false, StringUtils.toInt(mUid), 0, false, true);
                    }

                    @Override
                    public void onFailed(Throwable ex) {
                        super.onFailed(ex);
                        view.cancelDialog(DialogID.LOADING);
                    }
                });
        view.showDialog(CustomDialogUtils.showCommonLoadingDialog(view.getContext()), DialogID.LOADING, disposable);
        manage.add(disposable);
    }


    /**
     * 赠送礼物
     */
    public void showGiftDialog(boolean isVideo) {
        // The loading indicator covers the resource-list fetch (mode 3, RespGiftList). On data,
        // the gift target is built from mUid as a long plus the preId and nickname held by
        // CallHelper, then giftSuccessListener is installed before the dialog opens. On error,
        // loading is hidden and a network error is shown.
        view.showLoading();
        ResourceListUpdateHelper.getInstance().getReourceList(new ResourceListUpdateHelper.ResourceListCallBack<RespGiftList>() {
            @Override
            public void onDataInstance(RespGiftList instance) {
                view.hideLoading();
                ChatGiftBaseRechargeDialog.GiftTarget giftTarget = new ChatGiftBaseRechargeDialog.GiftTarget(StringUtils.toLong(mUid),
                        CallHelper.getInstance().getPreId() + "",
                        CallHelper.getInstance().getNickName(), 1);
                giftDialogHelper.setOnSendGiftSuccessListener(giftSuccessListener);
                giftDialogHelper.showGiftDialog(giftTarget, instance, 3, true);
            }

            @Override
            public void onDataError() {
                view.hideLoading();
                YzToastUtils.showNetWorkError();
            }
        }, false, 3, RespGiftList.class);
    }

    /**
     * 静音
     */
    public void toBeQuiet(boolean status) {
        CallHelper.getInstance().muteLocalAudioStream(status);
    }

    /**
     * 语音免提
     */
    public void handsFree(boolean status) {
        if (status) {
            openSpeakerOn();
        } else {
            closeSpeakerOn();
        }
    }

    /**
     * 视频免提
     */
    public void handsFree_Video(boolean status) {
        if (status) {
            openSpeakerOn_Video();
        } else {
            closeSpeakerOn_Video();
        }
    }

    public void callVoiceItem(String toUserId, String preId, String toMsguId, String m, boolean isSendCallMsg) {
        // Forwards to CallItemCreateUtils with the final flag fixed to true; callVideoItem does
        // the same for video.
        CallItemCreateUtils.getInstance().callVoiceItem(toUserId, preId, toMsguId, m, isSendCallMsg, true);
    }

    public void callVideoItem(String toUserId, String preId, String toMsguId, String m, boolean isSendCallMsg) {
        CallItemCreateUtils.getInstance().callVideoItem(toUserId, preId, toMsguId, m, isSendCallMsg, true);
    }

    public void stopRing() {
        // Acts only when a player exists and isPlay is true. The flag is cleared first, and mp is
        // released and nulled so that later calls are no-ops. An IllegalStateException from stop
        // or release is printed.
        try {
            if (mp != null && isPlay) {
                isPlay = false;
                mp.stop();
                mp.release();
                mp = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCmdMessageReceived(List<MessageDataBeanUtils.CMDMessageDataBean> dataBeans) {
        // Each message is handled on its own, and the view receives one onReceiveNotifyMsg per
        // message whose cmd_type parses as an int.
        for (MessageDataBeanUtils.CMDMessageDataBean message : dataBeans) {
            String extraType = (String) message.getData().get("cmd_type");
            // parseInt throws on a missing or non-numeric cmd_type, which skips only that
            // message. The view receives the raw string.
            int cmdType;
            try {
                cmdType = Integer.parseInt(extraType);
            } catch (NumberFormatException e) {
                continue;
            }
            view.onReceiveNotifyMsg(extraType);
        }
    }

    @Override
    public void onMessageRead(List<MessageDataBeanUtils.CMDMessageDataBean> unreadCmdMsgs) {

    }


    /**
     * The CallHelper connect callbacks from here down pass their arguments to the view unchanged.
     * The exceptions are requestCallConsume and the empty reConnectNetWork.
     */
    @Override
    public void onUserJoined(int uid, int elapsed) {
        view.onUserJoined(uid, elapsed);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        view.onJoinChannelSuccess(channel, uid, elapsed);
    }


    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        view.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
    }

    @Override
    public void onUserEnableVideo(int uid, boolean enabled) {
        view.onUserEnableVideo(uid, enabled);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        view.onUserOffline(uid, reason);
    }

    @Override
    public void onLeaveChannel() {
        view.onLeaveChannel();
    }

    @Override
    public void toBeReject(int message_id) {
        view.toBeReject(message_id);
    }

    @Override
    public void toBeCancle(int message_id) {
        view.toBeCancle(message_id);
    }

    @Override
    public void livingToCancleCall(int message_id) {
        view.livingToCancleCall(message_id);
    }

    @Override
    public void toBeCalling(int message_id) {
        view.toBeCalling(message_id);
    }

    @Override
    public void requestCallConsume(RespCallConsumeBean bean, int type) {
        // A checkPay of 0 means not enough diamonds and 1 means enough. Any other value is
        // ignored, as is the type argument.
        if (bean.getCheckPay() == 0) {
            view.notEnoughDiamondToPay();
        } else if (1 == bean.getCheckPay()) {
            view.enoughDiamondToPay();
        }
    }

    @Override
    public void overTimeToPay(int message_id) {
        view.overTimeToPay(message_id);
    }

    @Override
    public void targetHangUPCall(int message_id) {
        view.targetHangUPCall(message_id);
    }

    @Override
    public void targetHangUpCallByInnormal(int message_id) {
        view.targetHangUpCallByInnormal(message_id);
    }

    @Override
    public void CountDownDiamondNotEnough() {
        view.CountDownDiamondNotEnough();
    }

    @Override
    public void badNetWorkWarn() {
        view.badNetWorkWarn();
    }

    @Override
    public void reConnectNetWork() {

    }

    @Override
    public void joinChannelFail() {
        view.joinChannelFail();
    }

    @Override
    public void toCameraUsing(int message_id) {
        view.toCameraUsing(message_id);
    }

    @Override
    public void toCameraUsing_otherCall(int message_id) {
        view.toCameraUsing_otherCall(message_id);

    }
}
