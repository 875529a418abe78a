/*
 * Runs one-to-one voice and video calls by wrapping the SingleCallUtils channel and video calls,
 * taking the engine's callbacks through an internal listener and passing them to one
 * CallConnectListener, with toasts used when no listener is set. Per-call state (target, order
 * preId, caller flag, price, free flag) lives in a lazily created singleton. Server notifications
 * are acted on only when their order id matches preId, so setPreId has to hold the current order.
 * On the caller side, billing starts when the other user joins and then repeats every minute; on
 * the receiver side, local frames are captured and uploaded on a timer once remote video decodes.
 * Leaving sends a summary to the server with retries, and exit() cancels all timers and drops the
 * singleton.
 */
package com.ixnetor.community.helper;

import android.content.Context;
import android.view.SurfaceView;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxProgressSubscriber;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.eventbus.CallComingEvent;
import com.ixnetor.community.entity.eventbus.FinishFragmentEvent;
import com.ixnetor.community.entity.net.RespCallConsumeBean;
import com.ixnetor.community.helper.beauty.CustomizedCameraRenderer;
import com.ixnetor.community.helper.beauty.SimpleSurfaceView;
import com.ixnetor.community.helper.picture.YzImagePathCallback;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.chat.proxy.LocalSurfaceView;
import com.ixnetor.community.ui.biz.chat.proxy.SingleCallStateCallBackListener;
import com.ixnetor.community.ui.biz.chat.proxy.SingleCallUtils;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.widget.dialog.RecommandToAddFriendOfAnchorDialogActivity;
import com.ixnetor.community.util.CallItemCreateUtils;
import com.ixnetor.community.util.CallSendGiftCalculateTimeUtils;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.VideoDataCutPicUtils;

/**
 * State is shared through one instance: getInstance creates it on first use and reset() clears the
 * static reference, so it lasts only until exit().
 */
public class CallHelper {
    private CallConnectListener listener;
    /**
     * Delay between screenshot uploads, in milliseconds. The 20 second default is replaced by
     * controlTime*1000 when remote video first decodes, so controlTime 12 gives 12000.
     */
    private int UPLOADPICTIME = 20 * 1000;// 视频20s间隔截图
    private static CallHelper instance;
    private String toZoneId = "";
    private String targetUid;//目标的中间id
    private String callType = "";
    private String icon = null;// 头像
    private String nickName = null;// 昵称
    private int category = 0;
    /**
     * Current order id. Every server-side reject, cancel, busy, camera or end notification is
     * compared with it, and an order id of -1 is never treated as a match.
     */
    private int preId = 0;//订单号
    private int callPrice = 0;// 通话资费
    private int feesRatio = 0;// 直播间主播分成比
    /**
     * Counts consecutive failed billing requests. It is reset to 0 on any server reply and when
     * the retry limit is reached.
     */
    private int consumeRetryCount = 0;// 扣费接口请求次数
    /**
     * Counts failed end-call summary requests and is used the same way by
     * httpRxCallbackSubscriber.
     */
    private int endCallTime = 0;// 小结接口请求次数
    /**
     * Arguments of the most recent endCall, kept so the shared subscriber can resend the same
     * summary after a failure.
     */
    long uid_endCall;
    long toUid_endCall;
    int category_endCall;
    int endtype_endCall;
    int preid_endCall;
    private int targetRichLevel = -1;// 代表目标用户等级, 初始值-1，以确定是否有初始化
    private int follow = 0;// 是否关注了该用户，初始值0
    private boolean isCaller = false;
    private boolean channelState = false;//是否已经加入频道
    private boolean isOtherInRoom = false;//判断其他用户是否已经在房间
    /**
     * Order id of the last leaveChannel. A second leave for the same preId returns 0 at once, so
     * the summary is sent once per order.
     */
    private int lastOrderId = 0;//每次取上次的orderId如果传进来的是一样的就直接返回
    /**
     * Seconds between receiver screenshots. A value of 0 switches screenshots off through
     * needControlCall, and any value below 5 is raised to 5.
     */
    private int controlTime = 0;//开始截图的时间（秒）
    /**
     * Only -1 counts as a paid call in isMoneyCall; any other value turns off the one-minute
     * billing loop and the balance handling.
     */
    private int isfree=-1;//是否是免费的 默认-1 是收费的，0 是免费的

    public CallHelper() {
        // Each new instance registers its own engine callback, so after reset() the next
        // getInstance registers a fresh listener bound to the new state.
        SingleCallUtils.instance().setSingleCallCallBackListener(singleCallStateCallBackListener);
    }

    /**
     * Synchronized lazy creation. Because reset() sets instance back to null, the first call after
     * exit() gets a helper with default field values.
     */
    public static synchronized CallHelper getInstance() {
        if (null == instance) {
            instance = new CallHelper();
        }
        return instance;
    }

    /**
     * toZoneId is copied from targetUid, so the recommend dialog after the call targets the same
     * user unless setToZoneId changes it later.
     */
    public void setCallInfo(int category, String targetUid, boolean isCaller, int callPrice) {
        this.category = category;
        this.targetUid = targetUid;
        this.toZoneId = targetUid;
        this.isCaller = isCaller;
        this.callPrice = callPrice;
    }

    //设置Surffaceview target为true时设置为本地  false为远端
    public void setLocalAndRemoteVideoSurffaceview(SurfaceView mSurfaceView, boolean target, int uid) {
        if (target) {
            setupLocalVideo(mSurfaceView, uid);
        } else {
            setupRemoteVideo(mSurfaceView, uid);
        }
    }

    public int joinChannel(String channelKey, String channelName, String info, int uid) {
        return SingleCallUtils.instance().joinChannel(channelKey, channelName, info, uid);
    }

    /**
     * Clears the calling flag before anything else, even on the early return. The summary goes to
     * endCall with the caller's uid first, and endCall uses that to choose the caller or receiver
     * endpoint. An endType of -100 or a null targetUid skips the summary. Example: leaving order
     * 57 sets lastOrderId to 57, and a repeated leaveChannel while preId is still 57 returns 0
     * without leaving the engine channel again.
     */
    public int leaveChannel(int endType) {
        MessageRecevieUtil.getInstance().setCalling(false);
        if (lastOrderId == preId) {
            return 0;
        }
        lastOrderId = preId;
        if (null != targetUid && -100 != endType) {
            if (isCaller) {
                endCall(Long.parseLong(AccountInfoUtils.getCurrentUid()), Long.parseLong(targetUid), category, endType, preId);
            } else {
                endCall(Long.parseLong(targetUid), Long.parseLong(AccountInfoUtils.getCurrentUid()), category, endType, preId);
            }
        }
        // 如果是呼出的，对方进过房间且还不是好友，那弹出推荐关注
        if (isCaller && null == FriendManager.getInstance().getFriendByUid(targetUid) && isOtherInRoom) {
            // The dialog opens 2 seconds later for toZoneId as it stands when the runnable runs,
            // not when it is posted.
            YzApplication.commonHandler.postDelayed(RecommandToAddFriendRunnable, 2000);
        } else {
            // 置空此次id关注弹窗无效
            toZoneId = null;
        }
        return SingleCallUtils.instance().leaveChannel();
    }

    private Runnable RecommandToAddFriendRunnable = new Runnable() {
        @Override
        public void run() {
            RecommandToAddFriendOfAnchorDialogActivity.start(YzApplication.context, toZoneId);
        }
    };
    /**
     * Receives engine callbacks, updates the channel and billing state, then hands each event to
     * listener. When no listener is attached, several events fall back to a toast instead.
     */
    private SingleCallStateCallBackListener singleCallStateCallBackListener = new SingleCallStateCallBackListener() {
        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            if (null != listener) {
                listener.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            }
            // Only the receiving side uploads periodic screenshots, and only when controlTime is
            // nonzero. Example: controlTime 3 is raised to 5, so a frame is uploaded every 5000
            // ms. Calling removeCallbacks first stops a second decode event from starting a
            // parallel loop.
            if (!isCaller) {
                if (needControlCall()) {
                    return;
                }
                if (controlTime < 5) {
                    controlTime = 5;
                }
                UPLOADPICTIME = controlTime * 1000;
                YzApplication.commonHandler.removeCallbacks(UploadPicRunable);
                YzApplication.commonHandler.postDelayed(UploadPicRunable, UPLOADPICTIME);
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            LogUtils.debug("其他用户离开频道回调");
            // Stops billing and the screenshot timer as soon as the other side drops out.
            removeCallConsumeRunnable();
            if (null != listener) {
                listener.onUserOffline(uid, reason);
            } else {
                LogUtils.debug("jdoe------>onUserOffline");
                ToastUtils.show(ResourceUtils.getString(R.string.endcall_by_other));
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            LogUtils.debug("加入频道回调");
            // channelState and CallService.serviceState are set before the listener runs, so the
            // listener already sees the joined state.
            channelState = true;
            CallService.serviceState = 1;
            if (null != listener) {
                listener.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            ToastUtils.show(ResourceUtils.getString(R.string.reconnect_suucess));
            if (null != listener) {
                listener.reConnectNetWork();
            }
        }

        @Override
        public void onLeaveChannel() {
            LogUtils.debug("退出频道回调");
            // CallComingEvent(1) is posted whether or not a listener is attached. channelState is
            // cleared only after the listener or the fallback has run.
            EventBus.get().post(new CallComingEvent(1));
            if (null != listener) {
                listener.onLeaveChannel();
            } else {
                ToastUtils.show(ResourceUtils.getString(R.string.stop_call));
                MessageRecevieUtil.getInstance().setCalling(false);
            }
            channelState = false;
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            // isOtherInRoom later decides whether leaveChannel shows the recommend dialog.
            isOtherInRoom = true;
            // 只有呼出的才开始扣费
            if (isCaller) {
                // The first charge is requested at once. For paid calls, callConsumeRunnable then
                // charges every minute, starting 60 seconds after the join.
                requestCallConsume();
                if (isMoneyCall()) {
                    YzApplication.commonHandler.postDelayed(callConsumeRunnable, 60 * 1000);
                }
            }
            if (null != listener) {
                listener.onUserJoined(uid, elapsed);
            }
        }

        @Override
        public void onUserEnableVideo(int uid, boolean enabled) {
            if (null != listener) {
                listener.onUserEnableVideo(uid, enabled);
            }
        }

        @Override
        public void onConnectionInterrupted() {
            LogUtils.debug("jdoe------>onConnectionInterrupted");
            if (null != listener) {
                listener.badNetWorkWarn();
            }
        }

        @Override
        public void onConnectionLost() {
            LogUtils.debug("jdoe------>onConnectionLost");
            // After billing stops, a lost connection is reported as an abnormal hang-up with
            // reason 102.
            removeCallConsumeRunnable();
            if (null != listener) {
                listener.targetHangUpCallByInnormal(102);
            } else {
                ToastUtils.show(ResourceUtils.getString(R.string.bad_network_to_endcall));
            }
        }

        @Override
        public void onError(int error) {
            // The permission and startup errors all end the call the same way:
            // CallUtils.endCallByPermission(102), clearing the calling flag and posting
            // FinishFragmentEvent(0). Codes not listed here are ignored.
            switch (error) {
                case 1018:// ERR_ADM_RECORD_AUDIO_FAILED
                    LogUtils.debug("jdoe ----> ERR_ADM_RECORD_AUDIO_FAILED");
                    ToastUtils.show(ResourceUtils.getString(R.string.please_ensure_that_you_open_the_microphone_permissions));
                    CallUtils.endCallByPermission(102);
                    MessageRecevieUtil.getInstance().setCalling(false);
                    EventBus.get().post(new FinishFragmentEvent(0));
                    break;
                case 101:// ERR_INVALID_APP_ID
                    LogUtils.debug("jdoe ----> ERR_INVALID_APP_ID");
                    CallUtils.endCallByPermission(102);
                    MessageRecevieUtil.getInstance().setCalling(false);
                    EventBus.get().post(new FinishFragmentEvent(0));
                    break;
                case 102:// ERR_INVALID_CHANNEL_NAME
                    LogUtils.debug("jdoe ----> ERR_INVALID_CHANNEL_NAME");
                    CallUtils.endCallByPermission(102);
                    MessageRecevieUtil.getInstance().setCalling(false);
                    EventBus.get().post(new FinishFragmentEvent(0));
                    break;
                // A rejected join is reported to the listener. The receiver also leaves the engine
                // channel directly, which skips the server summary that leaveChannel would send.
                case 17:// ERR_JOIN_CHANNEL_REJECTED
                    LogUtils.debug("jdoe ----> ERR_JOIN_CHANNEL_REJECTED");
                    if (null != listener) {
                        listener.joinChannelFail();
                    }
                    if (!isCaller) {
                        SingleCallUtils.instance().leaveChannel();
                    }
                    break;
                case 1002:// ERR_START_CALL
                    LogUtils.debug("jdoe ----> ERR_START_CALL");
                    ToastUtils.show(ResourceUtils.getString(R.string.turn_on_audio_fail));
                    CallUtils.endCallByPermission(102);
                    LogUtils.debug("jdoe -----> " + ResourceUtils.getString(R.string.please_ensure_that_you_open_the_microphone_permissions));
                    MessageRecevieUtil.getInstance().setCalling(false);
                    EventBus.get().post(new FinishFragmentEvent(0));
                    break;
                case 1003:// ERR_START_CAMERA
                    LogUtils.debug("jdoe ----> ERR_START_CAMERA");
                    ToastUtils.show(ResourceUtils.getString(R.string.please_ensure_that_the_camera_permissions_have_been_opened));
                    CallUtils.endCallByPermission(102);
                    LogUtils.debug("jdoe -----> " + ResourceUtils.getString(R.string.please_ensure_that_the_camera_permissions_have_been_opened));
                    MessageRecevieUtil.getInstance().setCalling(false);
                    EventBus.get().post(new FinishFragmentEvent(0));
                    break;
                case 1501:// ERR_VDM_CAMERA_NOT_AUTHORIZED
                    LogUtils.debug("jdoe ----> ERR_VDM_CAMERA_NOT_AUTHORIZED");
                    ToastUtils.show(ResourceUtils.getString(R.string.please_ensure_that_the_camera_permissions_have_been_opened));
                    CallUtils.endCallByPermission(102);
                    MessageRecevieUtil.getInstance().setCalling(false);
                    EventBus.get().post(new FinishFragmentEvent(0));
                    break;
                case 1108:// ERR_VOICE_STOP
                    LogUtils.debug("jdoe ----> ERR_VOICE_STOP");
                    ToastUtils.show(ResourceUtils.getString(R.string.please_ensure_that_you_open_the_microphone_permissions));
                    CallUtils.endCallByPermission(102);
                    LogUtils.debug("jdoe -----> " + ResourceUtils.getString(R.string.please_ensure_that_you_open_the_microphone_permissions));
                    MessageRecevieUtil.getInstance().setCalling(false);
                    EventBus.get().post(new FinishFragmentEvent(0));
                    break;
                case 1027:// ERR_VOICE_PERMISSION
                    LogUtils.debug("jdoe ----> ERR_VOICE_PERMISSION");
                    ToastUtils.show(ResourceUtils.getString(R.string.please_ensure_that_you_open_the_microphone_permissions));
                    CallUtils.endCallByPermission(102);
                    LogUtils.debug("jdoe -----> " + ResourceUtils.getString(R.string.please_ensure_that_you_open_the_microphone_permissions));
                    MessageRecevieUtil.getInstance().setCalling(false);
                    EventBus.get().post(new FinishFragmentEvent(0));
                    break;
                // Shows only a toast; the call continues.
                case 12:// ERR_TOO_OFTEN
                    ToastUtils.show(ResourceUtils.getString(R.string.please_do_not_click_frequently));
                    LogUtils.debug("jdoe ----> ERR_TOO_OFTEN");
                    break;

            }
        }
    };

    /**
     * Ignored unless orderId equals the singleton's preId and is not -1. The same guard protects
     * the cancel, busy, target hang-up and camera handlers below.
     */
    public void toBeRejectCall(int reason, int orderId) {
        if (orderId == CallHelper.getInstance().getPreId() && orderId != -1) {
            if (null != listener) {
                listener.toBeReject(reason);
            }
        }
    }

    /**
     * If cancleMan is someone other than targetUid, only a call item is recorded and the current
     * call is left running. Otherwise the listener gets reason 105, or without a listener a toast
     * is shown and a call item is recorded, and FinishFragmentEvent(0) is posted. The calling flag
     * is cleared in both branches.
     */
    public void toBeCancleCall(String cancleMan, int orderID) {
        if (orderID == CallHelper.getInstance().getPreId() && orderID != -1) {
            // 如果取消的人不是请求接听的人
            if (!cancleMan.equals(targetUid)) {
                createCallItem(cancleMan, ResourceUtils.getString(R.string.cancle_by_recevie), "");
            } else {
                if (null != listener) {
                    listener.toBeCancle(105);
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.cancle_by_recevie));
                    createCallItem(CallHelper.getInstance().targetUid, ResourceUtils.getString(R.string.cancle_by_recevie), "");
                }
                EventBus.get().post(new FinishFragmentEvent(0));
            }
            MessageRecevieUtil.getInstance().setCalling(false);
        }
    }

    public void livingToCancleCall(int preId, int orderId) {
        if (orderId == CallHelper.getInstance().getPreId() && orderId != -1) {
            if (null != listener) {
                listener.livingToCancleCall(preId);
            }
        }
    }

    /**
     * The item type follows CallService.getCallType(), not this helper's callType. A type other
     * than voice or video records nothing.
     */
    public void createCallItem(String targetUid, String headPath, String nickName) {
        if (CallService.getCallType().equals("voice")) {
            CallItemCreateUtils.getInstance().callVoiceItem(AccountInfoUtils.getCurrentUid(), headPath, nickName, targetUid, false, true);
        } else if (CallService.getCallType().equals("video")) {
            CallItemCreateUtils.getInstance().callVideoItem(AccountInfoUtils.getCurrentUid(), headPath, nickName, targetUid, false, true);
        }
    }

    //接收方正在接听其他电话
    public void CancleCallByCalling(int videoType, int orderId) {
        if (orderId == CallHelper.getInstance().getPreId() && orderId != -1) {
            if (null != listener) {
                listener.toBeCalling(videoType);
            }
        }
    }

    /**
     * Stops billing before telling the listener, so no further charge runs after the other side
     * hung up.
     */
    public void cancleCallByTarget(int videoType, int orderId) {
        if (orderId == CallHelper.getInstance().getPreId() && orderId != -1) {
            removeCallConsumeRunnable();
            if (null != listener) {
                listener.targetHangUPCall(videoType);
            } else {
                LogUtils.debug("jdoe------>cancleCallByTarget");
                ToastUtils.show(ResourceUtils.getString(R.string.endcall_by_other));
            }
        }
    }

    //摄像头正在被使用
    public void CancleCallByCameraUsing(int reason, int orderId) {
        if (orderId == CallHelper.getInstance().getPreId() && orderId != -1) {
            if (null != listener) {
                listener.toCameraUsing(reason);
            }
        }
    }

    public void CancleCallByCameraUsing_otherCall(int reason, int orderId) {
        if (orderId == CallHelper.getInstance().getPreId() && orderId != -1) {
            if (null != listener) {
                listener.toCameraUsing_otherCall(reason);
            }
        }
    }

    /**
     * Unlike the order-checked handlers, this one runs for any order. Reason 103 adds a
     * weak-network toast before the listener is told.
     */
    public void inNormalCancleCallByTarget(int videoType) {
        removeCallConsumeRunnable();
        if (videoType == 103) {
            ToastUtils.show(ResourceUtils.getString(R.string.net_not_good));
        }
        if (null != listener) {
            listener.targetHangUpCallByInnormal(videoType);
        } else {
            LogUtils.debug("jdoe------>inNormalCancleCallByTarget");
        }
    }

    public SurfaceView createRendererView(Context context) {
        return SingleCallUtils.instance().createRendererView(context);
    }

    public int enableVideo() {
        return SingleCallUtils.instance().enableVideo();
    }

    public int setVideoProfile(boolean swapWidthAndHeight) {
        return SingleCallUtils.instance().setVideoProfile(videoRate, swapWidthAndHeight);
    }

    public int setupLocalVideo(SurfaceView mSurfaceView, int mUid) {
        return SingleCallUtils.instance().setupLocalVideo(mSurfaceView, mUid);
    }

    public int setupRemoteVideo(SurfaceView mSurfaceView, int mUid) {
        return SingleCallUtils.instance().setupRemoteVideo(mSurfaceView, mUid);
    }

    public int setVideoQualityParameters(boolean preferFrameRateOverImageQuality) {
        return SingleCallUtils.instance().setVideoQualityParameters(preferFrameRateOverImageQuality);
    }

    public int startPreview() {
        return SingleCallUtils.instance().startPreview();
    }

    public int stopPreview() {
        return SingleCallUtils.instance().stopPreview();
    }

    public int muteLocalAudioStream(boolean mute) {
        return SingleCallUtils.instance().muteLocalAudioStream(mute);
    }

    /**
     * Order matters: video is enabled and the external video source is set before the profile
     * (using videoRate) and the frame-rate preference are applied.
     */
    public void setupVideoProfile(boolean swapWidthAndHeight) {
        enableVideo();
        SingleCallUtils.instance().setExternalVideoSource(true, false, true);
        setVideoProfile(swapWidthAndHeight);
        setVideoQualityParameters(true);
    }

    public void setListener(CallConnectListener listener) {
        this.listener = listener;
    }

    /**
     * Acts only when orderId is the current preId and a call is in progress, then takes the same
     * path as a hang-up by the target.
     */
    public void recevieYzNotifyCallEnd(int orderId, int reason) {
        if (orderId == preId && MessageRecevieUtil.getInstance().isCalling) {
            cancleCallByTarget(reason, orderId);
        }
    }

    /**
     * Tears down in order: stops CallService, cancels the billing, screenshot and low-balance
     * timers, stops the preview, releases the frame cutter and gift timers, and finally calls
     * reset(), which drops the singleton.
     */
    public void exit() {

        CallService.stop(YzApplication.context);
        LogUtils.debug("退出声网");
        removeCallConsumeRunnable();
        removeDiamondNotEnoughRunnable();
        stopPreview();
        VideoDataCutPicUtils.instance().destory();
        CDGiftTimeHelper.instance().clear_singlecall();
        reset();
    }

    /**
     * Clears the per-call fields and the gift helpers and sets instance to null. Fields not
     * touched here, such as isfree, controlTime and lastOrderId, stay on this object, but the next
     * getInstance starts from defaults.
     */
    public void reset() {
        category = 0;
        callPrice = 0;
        feesRatio = 0;
        preId = 0;
        follow = 0;
        targetUid = null;
        callType = "";
        isCaller = false;
        instance = null;
        isOtherInRoom = false;
        targetRichLevel = -1;
        CallSendGiftCalculateTimeUtils.instance().reset();
        CallGiftSenderHelper.instance().reset();
    }

    public void removeDiamondNotEnoughRunnable() {
        YzApplication.commonHandler.removeCallbacks(DiamondNotEnoughToPayRunnable);
    }

    /**
     * Cancels the minute loop, any pending retry and the screenshot loop together. It is called
     * from the hang-up, disconnect and exit paths.
     */
    public void removeCallConsumeRunnable() {
        YzApplication.commonHandler.removeCallbacks(callConsumeRunnable);
        YzApplication.commonHandler.removeCallbacks(callConsumeDelayRunnable);
        YzApplication.commonHandler.removeCallbacks(UploadPicRunable);
    }

    /**
     * Reposts itself before charging, so the one-minute loop keeps going even when a run fails and
     * stops only through removeCallConsumeRunnable. A null targetUid, as after reset, or an
     * exception from requestCallConsume ends the call.
     */
    private Runnable callConsumeRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.debug("发起扣款");
            YzApplication.commonHandler.postDelayed(callConsumeRunnable, 60 * 1000);
            if (null != targetUid) {
                try {
                    requestCallConsume();
                } catch (Exception e) {
                    LogUtils.debug("jdoe----->callConsumeRunnable:--" + e.toString());
                    endCallByError(listener, false);
                }
            } else {
                endCallByError(listener, false);
            }
        }
    };

    /**
     * One-shot retry posted 50 ms after a failed charge. Unlike callConsumeRunnable, it does not
     * reschedule itself.
     */
    private Runnable callConsumeDelayRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.debug("发起扣款");
            if (null != targetUid) {
                requestCallConsume();
            } else {
                endCallByError(listener, false);
            }
        }
    };

    /**
     * Posted one minute after a successful charge whose checkPay is 0. Without a listener, only a
     * toast is shown.
     */
    private Runnable DiamondNotEnoughToPayRunnable = new Runnable() {
        @Override
        public void run() {
            if (null != listener) {
                listener.CountDownDiamondNotEnough();
            } else {
                ToastUtils.show(ResourceUtils.getString(R.string.diamond_no_enough_to_endcall));
                LogUtils.debug("jdoe -----> DiamondNotEnoughToPayRunnable+ 粉钻不足");
            }
        }
    };

    /**
     * HTTP 小结
     */
    private HttpRxCallbackSubscriber<BaseBean> httpRxCallbackSubscriber = new HttpRxCallbackSubscriber<BaseBean>() {
        @Override
        public void onSuccess(BaseBean baseBean) {
            endCallTime = 0;
            if (null != baseBean && baseBean.code == 1) {
                LogUtils.debug("endCall發送成功");
            }
        }

        @Override
        public void onFailed(Throwable e) {
            super.onFailed(e);
            ToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
            endCallTime++;
            if (endCallTime < 4) {
                endCall(uid_endCall, toUid_endCall, category_endCall, endtype_endCall, preid_endCall);
            } else {
                endCallTime = 0;
            }
        }
    };

    /**
     * Passed to the engine by setVideoProfile, so setVideoRate must run before setupVideoProfile
     * for a new value to take effect.
     */
    private int videoRate = 48;

    public int getPreId() {
        return preId;
    }

    public void setPreId(int preId) {
        this.preId = preId;
    }

    /**
     * 每分钟请求扣费接口
     */
    public void requestCallConsume() {
        // Sends one charge request; all follow-up, including retries and ending the call, happens
        // in the reply handlers below.
        LogUtils.debug("jdoe:requestCallConsume" + consumeRetryCount);
        HttpUtils.requestCallConsume_v2().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespCallConsumeBean>() {

            @Override
            public void onSuccess(RespCallConsumeBean bean) {
                if (bean != null) {
                    switch (bean.code) {
                        // A success resets the retry count. For a free call the handler returns
                        // there; for a paid call the listener gets the bean and the local diamond
                        // balance is replaced by the server's value.
                        case 1:
                            LogUtils.debug("jdoe:CODE_SUCCESS" + consumeRetryCount);
                            consumeRetryCount = 0;
                            if (!isMoneyCall()) {
                                return;
                            }
                            if (null != listener) {
                                listener.requestCallConsume(bean, category);
                            }
                            // checkPay 0 schedules the low-balance notice one minute later.
                            if (bean.getCheckPay() == 0) {
                                YzApplication.commonHandler.postDelayed(DiamondNotEnoughToPayRunnable, 1 * 60 * 1000);
                            }
                            AccountInfoUtils.getCurrentUser().diamond = bean.getDiamond();
                            LogUtils.debug("bean.getDiamond():" + bean.getDiamond());
                            break;
                        // Every non-success code also resets the retry count. -100 only warns the
                        // listener, -3004 is ignored, and -3005, -3006, -3003 and any unknown code
                        // end the call.
                        case -100:
                            consumeRetryCount = 0;
                            LogUtils.debug("jdoe:CODE_NOT_ENOUGH_DIAMONDS" + consumeRetryCount);
                            if (null != listener) {
                                listener.CountDownDiamondNotEnough();
                            }
                            break;
                        case -3005:
                            consumeRetryCount = 0;
                            LogUtils.debug("jdoe:CODE_PREID_NOT_EXIST" + consumeRetryCount);
                            LogUtils.debug("订单已不存在");
                            endCallByError(listener, false);
                            break;
                        case -3004:
                            consumeRetryCount = 0;
                            LogUtils.debug("jdoe:CODE_HAS_BEEN_PAY" + consumeRetryCount);
                            LogUtils.debug("已经扣过款，不需要再扣款");
                            break;
                        case -3006:
                            consumeRetryCount = 0;
                            LogUtils.debug("通话已结束");
                            LogUtils.debug("jdoe:CODE_CALL_IS_ALREADY_END" + consumeRetryCount);
                            endCallByError(listener, false);
                            break;
                        case -3003:
                            consumeRetryCount = 0;
                            LogUtils.debug("jdoe:CODE_OVER_TIME_BY_PAY" + consumeRetryCount);
                            endCallByError(listener, false);
                            break;
                        default:
                            consumeRetryCount = 0;
                            bean.toastDetail();
                            LogUtils.debug("jdoe:default" + consumeRetryCount);
                            endCallByError(listener, false);
                            break;
                    }
                }
            }

            // Retries up to three times, 50 ms apart, through callConsumeDelayRunnable. Failures 1
            // to 3 retry; the fourth resets the count, shows a toast and ends the call. A null
            // targetUid ends the call without retrying.
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                LogUtils.debug("请求失败");
                consumeRetryCount++;
                if (consumeRetryCount < 4 && null != targetUid) {
                    LogUtils.debug("jdoe:i:" + consumeRetryCount);
                    YzApplication.commonHandler.postDelayed(callConsumeDelayRunnable, 50);
                } else {
                    consumeRetryCount = 0;
                    ToastUtils.show(ResourceUtils.getString(R.string.net_not_good));
                    endCallByError(listener, true);
                }

            }
        });
    }

    /**
     * Hangs up through CallUtils and reports reason 101 to the listener, or shows a stop toast
     * when none is set.
     */
    private void endCallByError(CallConnectListener listener, boolean isDelay) {
        CallUtils.hangUpVideoCallByInnormal();
        if (null != listener) {
            listener.overTimeToPay(101);
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.stop_call));
        }
    }

    /**
     * 请求小结，告知对方音视频已经掐断
     *
     * @param uid       uid
     * @param toUid     toUid
     * @param category  通话类型
     * @param endType   结束原因
     * @param mPreOrder 订单号
     */
    public void endCall(final long uid, final long toUid, final int category, final int endType, final int mPreOrder) {
        uid_endCall = uid;
        toUid_endCall = toUid;
        category_endCall = category;
        endtype_endCall = endType;
        preid_endCall = mPreOrder;
        debugToast(endType, mPreOrder);
        LogUtils.debug("endcall:endtype:" + endType + ",endcalltime:" + endCallTime);
        if (uid == Long.parseLong(AccountInfoUtils.getCurrentUid())) {
            HttpUtils.endCall_Caller(endType, mPreOrder).subscribeHttpRequest(httpRxCallbackSubscriber);
        } else {
            HttpUtils.endCall_Receiver(endType, mPreOrder).subscribeHttpRequest(httpRxCallbackSubscriber);
        }
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public boolean isChannelState() {
        return channelState;
    }

    public void setChannelState(boolean channelState) {
        this.channelState = channelState;
    }

    public void setProfit(int profit) {
    }

    public String getTargetUid() {
        return targetUid;
    }

    public void setCallPrice(int callPrice) {
        this.callPrice = callPrice;
    }

    public int getFeesRatio() {
        return feesRatio;
    }

    //此方法为扣费时的价格
    public int getCallPrice() {
        return callPrice;
    }

    public void setVideoRate(int videoRate) {
        this.videoRate = videoRate;
    }

    public void setFeesRatio(int feesRatio) {
        this.feesRatio = feesRatio;
    }

    public void debugToast(int endtype, int orderId) {
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setToZoneId(String toZoneId) {
        this.toZoneId = toZoneId;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getTargetRichLevel() {
        return targetRichLevel;
    }

    public void setTargetRichLevel(int targetRichLevel) {
        this.targetRichLevel = targetRichLevel;
    }

    public void setIsfree(int isfree) {
        this.isfree = isfree;
    }

    public void setControlTime(int controlTime) {
        this.controlTime = controlTime;
    }

    public boolean getCallerState() {
        return isCaller;
    }

    /**
     * Receives every event this helper forwards. Reasons are plain integers; for example,
     * overTimeToPay gets 101 and a lost connection reaches targetHangUpCallByInnormal as 102.
     */
    public interface CallConnectListener {
        void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

        void onJoinChannelSuccess(String channel, int uid, int elapsed);

        void onLeaveChannel();

        void onUserOffline(int uid, int reason);

        void onUserJoined(int uid, int elapsed);

        void onUserEnableVideo(int uid, boolean enabled);

        void badNetWorkWarn();

        void reConnectNetWork();

        void toBeReject(int reason);

        void toBeCancle(int reason);

        void livingToCancleCall(int preId);

        void toBeCalling(int reason);

        void toCameraUsing(int reason);

        void toCameraUsing_otherCall(int reason);

        void joinChannelFail();

        void targetHangUPCall(int reason);

        void targetHangUpCallByInnormal(int reason);

        void CountDownDiamondNotEnough();

        void overTimeToPay(int reason);

        void requestCallConsume(RespCallConsumeBean bean, int category);
    }

    /**
     * Only isfree -1 counts as paid, so setIsfree(0) turns billing off.
     */
    public boolean isMoneyCall() {
        return isfree == -1;
    }

    /**
     * True when controlTime is 0, which keeps the receiver's screenshot loop from starting.
     */
    public boolean needControlCall() {
        return controlTime == 0;
    }


    private SurfaceView mSurfaceView;

    /**
     * Uploads one frame, then reposts itself with the current UPLOADPICTIME, so the loop runs
     * until removeCallConsumeRunnable clears it.
     */
    private Runnable UploadPicRunable = new Runnable() {
        @Override
        public void run() {
            upLoadPic();
            YzApplication.commonHandler.postDelayed(UploadPicRunable, UPLOADPICTIME);
        }
    };

    public void upLoadPic() {
        // With no local surface, nothing is captured this round, but the loop still reposts.
        if (LocalSurfaceView.instance().getSurfaceV() == null) {
            return;
        }
        mSurfaceView = LocalSurfaceView.instance().getSurfaceV();
        // The surface is a CustomizedCameraRenderer when it was built with beauty on, and a
        // SimpleSurfaceView otherwise. Any other type throws ClassCastException.
        if (mSurfaceView instanceof CustomizedCameraRenderer) {
            CustomizedCameraRenderer cusRe = (CustomizedCameraRenderer) mSurfaceView;
            cusRe.getUPloadImaPath(callback);
        } else {
            SimpleSurfaceView simpRe = (SimpleSurfaceView) mSurfaceView;
            simpRe.getUPloadImaPath(callback);
        }
    }

    /**
     * The surface calls this with the path of the captured image, which is uploaded with the
     * current user id and preId. Results are only logged.
     */
    private YzImagePathCallback callback = new YzImagePathCallback() {
        @Override
        public void getImagePath(String path) {
            HttpUtils.uploadPicFromSinglelive(Long.parseLong(AccountInfoUtils.getCurrentUid()), preId, upLoadPicPath(path)).compose(RxSchedulers.io_main()).subscribe(new RxCallbackSubscriber<RxProgressSubscriber.Progress<BaseBean>>() {
                @Override
                public void onSuccess(RxProgressSubscriber.Progress<BaseBean> progress) {
                    LogUtils.debug("jdoe ---> 上传成功");
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    LogUtils.debug("jdoe ---> 上传失败");
                }

                @Override
                public void onException(Throwable e) {
                    LogUtils.debug("jdoe ---> 上传失败");
                }
            });
        }
    };

    /**
     * Wraps the single path in a one-element array for the upload call.
     */
    private String[] upLoadPicPath(String path) {
        String[] array = new String[1];
        array[0] = path;
        return array;
    }


}
