/*
 * Runs the screen for a one-to-one voice or video call, for both the calling side and the called
 * side. initExtra reads the call parameters, and initView builds the surfaces, timers and waiting
 * UI for the caller or the receiver. Presenter callbacks from CallContract.View and RxBus events
 * then move the call through connecting, connected, mode switching and ending. The public
 * observable fields are bound to the layout, so UI changes are made by setting them. Each end path
 * meets in endCallUIShowAndMessageItemCreate, which writes one chat record, shows the hanging-up
 * state and posts finish. All delayed work runs on YzApplication.commonHandler and is cancelled
 * together in removeCallTimeTips.
 */
package com.ixnetor.community.ui.biz.chat.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.stetho.common.LogUtil;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.kelin.mvvmlight.base.CustomObservableBoolean;
import com.kelin.mvvmlight.base.CustomObservableField;
import com.kelin.mvvmlight.base.CustomObservableInt;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.util.CheckPhoneCameraAuthirityUtils;
import com.ixnetor.common.util.CheckPhoneWindowAuthorityUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.broadcast.HeadsetDetectReceiver;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentSingleChatCallBinding;
import com.ixnetor.community.entity.eventbus.CallComingEvent;
import com.ixnetor.community.entity.eventbus.CallDisConnectEvent;
import com.ixnetor.community.entity.eventbus.CallGiftRecevieEvent;
import com.ixnetor.community.entity.eventbus.CallIncomeEvent;
import com.ixnetor.community.entity.eventbus.FinishFragmentEvent;
import com.ixnetor.community.entity.eventbus.SingleCallFollowEvent;
import com.ixnetor.community.entity.eventbus.room.FollowEvent;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.helper.beauty.CustomizedCameraRenderer;
import com.ixnetor.community.helper.beauty.SimpleSurfaceView;
import com.ixnetor.community.helper.beauty.SingleCallFilterManager;
import com.ixnetor.community.helper.notification.NotificationHelper;
import com.ixnetor.community.service.CallReceiver;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.chat.contract.CallContract;
import com.ixnetor.community.ui.biz.chat.model.CallModel;
import com.ixnetor.community.ui.biz.chat.presenter.CallPresenter;
import com.ixnetor.community.ui.biz.chat.proxy.LocalSurfaceView;
import com.ixnetor.community.ui.biz.chat.proxy.SingleCallUtils;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.chat.widget.CallCountDowmUitls;
import com.ixnetor.community.ui.biz.chat.widget.CountDownProgressView;
import com.ixnetor.community.ui.biz.chat.widget.SingleCallBeautyFilterSettingsPopupView;
import com.ixnetor.community.ui.biz.chat.widget.SquareProgress;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.widget.AnchorFaceView;
import com.ixnetor.community.ui.biz.live.widget.ChatCallGiftShowDialog;
import com.ixnetor.community.ui.biz.live.widget.RoomUserInformationCarDialog;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftPopupView;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.UserGiftBean;
import com.ixnetor.community.ui.biz.live.widget.gift.helper.GiftAnimationHelper2;
import com.ixnetor.community.ui.widget.ChooseZhaiyouDialog;
import com.ixnetor.community.ui.widget.TimeChronometer;
import com.ixnetor.community.ui.widget.dialog.listener.OnCountdownFinishListener;
import com.ixnetor.community.util.CallSendGiftCalculateTimeUtils;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.PopupWindowUtils;
import com.ixnetor.community.util.SingleChatCallVideoViewUtils;
import com.ixnetor.community.util.UiTool;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class SingleChatCallFragment extends
        YzBaseFragment<FragmentSingleChatCallBinding, CallModel, CallPresenter> implements
        CallContract.View {

    /**
     * Set in initView and cleared in onDestroy and onDestroyInMyTask, so getInstance returns null
     * when no call screen is live. call_accept, showCallEndDialog and showDisConnectDialog reach
     * cancelDialog through this reference, so they rely on it still being set when they run.
     */
    private static SingleChatCallFragment instance;
    /**
     * The layout binds to these fields through binding.setViewModel(this). Each int field holds a
     * View visibility constant, and each boolean field gates whether a button can be clicked. The
     * showCallUIState helpers and the mode-switch methods rewrite whole groups of them at once, so
     * a new widget must be set in every state method that should change it.
     */
    public CustomObservableField<String> ofCallstateText = new CustomObservableField<>("");
    public CustomObservableField<String> ofGiftNumText = new CustomObservableField<>("");
    public CustomObservableBoolean ofChangeCameraClickable = new CustomObservableBoolean(true);//切换摄像头是否可用
    public CustomObservableBoolean ofCancleClickable = new CustomObservableBoolean(true);//取消是否可用
    public CustomObservableBoolean ofAnswerClickable = new CustomObservableBoolean(true);//接听是否可用
    public CustomObservableBoolean ofChangeCallTpyeClickable = new CustomObservableBoolean(true);//切换视频模式是否可用
    public CustomObservableBoolean ofRejectClickable = new CustomObservableBoolean(true);//拒绝是否可用
    public CustomObservableBoolean ofIconFaceClicalbe = new CustomObservableBoolean(false);
    public CustomObservableInt ofUserFromWaitingVisible = new CustomObservableInt(View.VISIBLE);
    public CustomObservableInt ofToUserWaitingCallVisible = new CustomObservableInt(View.INVISIBLE);
    public CustomObservableInt ofWaitbarVisible = new CustomObservableInt(View.VISIBLE);
    public CustomObservableInt ofbackgroundVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofChangeVideoModeVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofCallTimeVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofCallConnectingVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofCallNetWorkUnAbleVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofProgressVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofProfitVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofAnchorFaceViewVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofTakeCareAboutVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofCallPreContainerByCallerVisible = new CustomObservableInt(View.VISIBLE);//通话前的主叫方控制
    public CustomObservableInt ofCallPreContainerByReceverVisible = new CustomObservableInt(View.VISIBLE);//通话前的接收方控制
    public CustomObservableInt ofBottomBtnByVideoContainerVisible = new CustomObservableInt(View.VISIBLE);//通话中的视频方控制
    public CustomObservableInt ofBottomBtnByVoiceContainerVisible = new CustomObservableInt(View.VISIBLE);//通话中的音频方控制
    public CustomObservableInt ofMinUserIconContainerVisible = new CustomObservableInt(View.VISIBLE);//确定是否是在语音的状态
    public CustomObservableInt ofEndCallVisible = new CustomObservableInt(View.GONE);//结束通话
    public CustomObservableInt ofGiftVisible = new CustomObservableInt(View.GONE);//礼物
    private SurfaceView localSurfaceView;
    private SurfaceView oppositeSurfaceView;
    /**
     * callType is compared to the literal "video" when the call is set up, and to "voice" in
     * onUserJoined. mUserID is the other party's id and is parsed with Integer.parseInt and
     * Long.parseLong in several places, so it must hold a numeric string.
     */
    private String callType = "";
    private String mUserID = "";
    private String face = "";
    private String nickname = "";
    private boolean isCaller = false;//true：主叫，false：被叫
    /**
     * Picks the surface layout in changeSurfaceView. False puts the remote view full screen with
     * the local preview small; true swaps the two. changeLocalViewLocation toggles it once the
     * call is connected.
     */
    private boolean isChangeSurfaceViewAddress = false;
    private boolean isMute = false;//默认不静音
    private boolean isHandsFree = false;//扬声器默认关闭
    /**
     * Tracks the overlay-permission dialog. isGoToPermission is set when the user confirms, and
     * cancleGoToPermission when the user declines, after which zoomSurfaceView stops asking.
     * noGotoPermission makes onResume open the floating window at most once after the user comes
     * back from settings.
     */
    private boolean isGoToPermission = false;
    private boolean cancleGoToPermission = false;
    private boolean noGotoPermission = true;
    private boolean isInRoom = false;
    /**
     * These outcome flags are read by disConnectCall and recevierOrsenderItem to pick the toast
     * and the chat-record text. isCalled becomes true only in call_accept, when the call is
     * connected. isHangUp is set only when this side hangs up through hangUpVideoCall.
     */
    private boolean isTimeOUt = false;
    private boolean isRefuse = false;
    private boolean isCalled = false;
    private boolean isHangUp = false;
    private boolean isLiving = false;
    private boolean isJoinChannelFail = false;
    /**
     * Stays -1 when the intent carries no price, and initBinding then shows no price label.
     * CountDownDiamondNotEnough and onHiddenChanged compare the diamond balance against it.
     */
    private int callPrice = -1;
    private int preid = 0;
    /**
     * Set once setProgressView has started a countdown bar. When it is set, mode switches move the
     * countdown between the square video bar and the round voice bar, and setZoomSurfaceView
     * passes the remaining time to the floating window.
     */
    private boolean isCountDownProgress = false;
    private long currentClickChangeCameraTime;
    private long currentClickSUrfaceViewTime;
    private boolean isAnswer =false;
    private boolean isTakeCare = false;
    private AnchorFaceView anchorView;
    private ObjectAnimator objectAnimator;
    private ChatCallGiftShowDialog chatCallGiftShowDialog = null;
    private RoomUserInformationCarDialog informationCarDialog;
    /**
     * A value of -1 means no click has been accepted yet, so the first click is never throttled.
     * Each value is updated only when a click actually acts.
     */
    private long lastClickChangeSurfaceViewTime = -1;
    private long lastClickChangeCameraTime = -1;
    /**
     * allProfitByCall is rebuilt in showGetProfit as giftTotalIncome plus callTotalIncome. For
     * example, gift income 30 and call income 120 show 150 in the price label.
     */
    private int allProfitByCall = 0;
    private int giftTotalIncome = 0;
    private int callTotalIncome = 0;
    /**
     * Cleared when the user taps the first button of the diamond dialog, after which
     * showDiamondNotEnough stops showing it. notEnoughDiamondToPay shows the dialog without
     * checking this flag.
     */
    private boolean isShowDiamondNotEnoughLialog = true;
    /**
     * Once set by hangUpVideoCall or endCallUIShowAndMessageItemCreate, zoomSurfaceView returns at
     * once, so an ending call never opens the floating window.
     */
    private boolean isFinish = false;
    private int giftNum = 0;
    /**
     * Set by the phone-state listener when a regular phone call goes off-hook. The hang-up and
     * reject paths then send code 108 instead of their usual code.
     */
    private boolean isRealPhoneAnswer = false;
    private CallTypeState callTpyeState;
    private SquareProgress videoProgress;
    private TelephonyManager telephonyManager;
    /**
     * Flipped only when the camera reports a successful switch, so it keeps matching the camera
     * actually in use.
     */
    boolean isFront = true;
    /**
     * The three delay runnables below re-enable a control after a lockout. changeCamera posts the
     * camera one after 1500 ms, and the mode switches post the call-type one after 1000 ms.
     * removeCallTimeTips cancels them.
     */
    private Runnable delayChangeCameraBtnRunable = new Runnable() {
        @Override
        public void run() {
            ofChangeCameraClickable.set(true);
        }
    };
    private Runnable delayChangeCallTypeBtnRunable = new Runnable() {
        @Override
        public void run() {
            ofChangeCallTpyeClickable.set(true);
        }
    };
    private Runnable delayChangeSurfaceViewRunable = new Runnable() {
        @Override
        public void run() {
            binding.LayoutEmcsurfaceviewSmallContainer.setEnabled(true);
        }
    };
    private GiftAnimationHelper2 giftAnimationHelper2;
    private SingleCallBeautyFilterSettingsPopupView beautyFilterSettingsPopupView;
    private PopupWindow beautyFilterSettingsPopupWindow;
    private boolean isMakeItem = false;
    /**
     * Posted for 60 s by setCallTimeTips on the caller side and by isCallComing on the receiver
     * side. call_accept and disConnectCall remove it. isTimeOUt is set before the cancel, so the
     * caller's chat record reads as no response instead of a plain cancel.
     */
    private Runnable callTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            isTimeOUt = true;
            if (isCaller) {
                ToastUtils.show(ResourceUtils.getString(R.string.no_answer_recevie));
            }

            presenter.cancleCall(2, 105);
            LogUtils.debug("calltrace -----> cancleCall + 60s");
            endCallUIShowAndMessageItemCreate();

        }

    };

    /**
     * Posted with a 1500 ms or 2500 ms delay so the final toast and the hanging-up state stay
     * visible before the screen closes. Any exception from finish is printed and swallowed, so it
     * does not propagate out of the shared handler.
     */
    private Runnable callEndRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Posted 15 s after a caller starts ringing, and removed when the call connects or ends.
     */
    private Runnable callTipsRunnable = new Runnable() {
        @Override
        public void run() {
            ToastUtils.show(ResourceUtils.getString(R.string.chat_no_answer_tips));
        }
    };
    /**
     * Only the off-hook state acts. It marks the real-phone answer first, so hangUpVideoCall picks
     * code 108, and then ends this call.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    LogUtils.i("CALL_STATE_IDLE挂断");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    LogUtils.i("CALL_STATE_OFFHOOK接通");
                    //接听了真实电话，挂断当前通话
                    isRealPhoneAnswer = true;
                    hangUpVideoCall();
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    LogUtils.i("CALL_STATE_RINGING响铃");
                    break;
            }
        }
    };
    /**
     * True after a switch to video and false after a switch to voice. showCallBottomBtnRunnable
     * runs 2 s after a switch and shows only the button container for the latest mode. If the user
     * switched twice, the last switch decides which container is visible.
     */
    private boolean isChangeCallType = true;
    private Runnable showCallBottomBtnRunnable = new Runnable() {
        @Override
        public void run() {
            if (isChangeCallType) {
                if (ofBottomBtnByVideoContainerVisible.get() != View.VISIBLE) {
                    ofBottomBtnByVoiceContainerVisible.set(View.GONE);
                    ofBottomBtnByVideoContainerVisible.set(View.VISIBLE);

                }
            } else {
                if (ofBottomBtnByVoiceContainerVisible.get() != View.VISIBLE) {
                    ofBottomBtnByVideoContainerVisible.set(View.GONE);
                    ofBottomBtnByVoiceContainerVisible.set(View.VISIBLE);
                }
            }

        }
    };
    /**
     * Posted 5 s after answerCall. call_accept removes it, so it fires only if the call has not
     * connected by then. It shows the disconnect dialog and sends command 15 to the other user.
     */
    private Runnable showDisConnectDialogRunnable = new Runnable() {
        @Override
        public void run() {
            showDisConnectDialog();
            CallUtils.sendCmdMessage(15, mUserID);

        }
    };


    /**
     * Runs before initView, which reads every value set here. The phone listener registered here
     * is removed in onDestroy. Only the receiver reads preid, falling back to the id CallHelper
     * already holds, and writes it back so onResume sees a nonzero id. A nonzero follow value from
     * CallHelper counts as already following.
     */
    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        registerEventBus();
        //注册来电状态监听
        telephonyManager = (TelephonyManager) YzApplication.context
                .getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        mUserID = intent.getString("uid");
        callType = intent.getString("type");
        CallHelper.getInstance().setCallType(callType);
        isCaller = intent.getBoolean("isCaller", false);

        callPrice = intent.getInt("callPrice", -1);
        if (!isCaller) {
            preid = intent.getInt("preid", CallHelper.getInstance().getPreId());
            CallHelper.getInstance().setPreId(preid);
        }
        isTakeCare = CallHelper.getInstance().getFollow() != 0;
    }


    /**
     * A video call needs the camera permission. Without it, the call is ended through CallUtils
     * with code 102 and the screen closes 1.5 s later. A null mUserID skips the whole setup.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;//赋值
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//设置屏幕常亮
        initBinding();//初始化UI布局
        initGift();
        anchorView = new AnchorFaceView(getContext());
        anchorView.setShowUserCareGuide(false);
        anchorView.setLevelVisible(View.GONE);
        if (callType.equals("video")) {
            if (CheckPhoneCameraAuthirityUtils.checkCameraPermision(SingleChatCallFragment.this)) {//检查摄像头权限
                if (mUserID != null) {
                    initBackGround();//背景加载
                    isCallComing(isCaller);    //背景加载完成之后，开始初始化SurfaceView
                }
            } else {//为摄像头的权限处理
                ToastUtils.show(ResourceUtils.getString(R.string.please_ensure_that_the_camera_permissions_have_been_opened));
                CallUtils.endCallByPermission(102);
                MessageRecevieUtil.getInstance().setCalling(false);
                YzApplication.commonHandler.postDelayed(callEndRunnable, 1500L);
            }
        } else {//音频通话
            if (mUserID != null) {
                initBackGround();
                isCallComing(isCaller);
            }
        }

    }

    /**
     * The helper gets three popup slots for gift bars plus the lottie and fresco views for the
     * animations. showGiftBar and onHiddenChanged use it.
     */
    private void initGift() {
        giftAnimationHelper2 = new GiftAnimationHelper2(binding.rootViewgroup, new GiftPopupView[]{binding.giftPopupView1, binding.giftPopupView2, binding.giftPopupView3},
                binding.lottieView, binding.frescoView, null
        );
    }

    /**
     * 背景加载
     */
    public void initBackGround() {
        // The placeholder is shown first. setCallUserInfo loads the real small icons later from
        // the face and nickname read here.
        face = CallHelper.getInstance().getIcon();
        binding.YzUserMidIcon.setImageResource(R.mipmap.default_place_holder_circle);
        nickname = CallHelper.getInstance().getNickName();//对方的头像和昵称
        setBackgroundByFace(face);
    }

    /**
     * @param face 加载背景色
     */
    public void setBackgroundByFace(String face) {
        // The image loads asynchronously. When it is ready it is turned into a bitmap, blurred
        // with radius 50 and used as the backdrop. A failure is only printed, so the backdrop
        // stays empty. The visibility reset below runs at once, before the image arrives.
        ImageLoaderHelper.getInstance().loadImageView(getActivity(), UiTool.getSrcPic(face),
                new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                        try {
                            Bitmap icon = ImageUtil
                                    .drawableToBitmap(resource);
                            binding.YzUserIconBg.setImageBitmap(ImageUtil
                                    .getBlurBitmap(
                                            SingleChatCallFragment.this.getContext(), icon,
                                            50));
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
        ofbackgroundVisible.set(View.GONE);
    }

    /**
     * 按通话类型设置呼叫信息
     */
    public void setCallInfo() {
        // Uses 2 for video and 1 for every other type, the same values getCategory returns.
        if ("video".equals(callType)) {
            CallHelper.getInstance().setCallInfo(2, mUserID, isCaller, callPrice);
        } else {
            CallHelper.getInstance().setCallInfo(1, mUserID, isCaller, callPrice);
        }
    }

    /**
     * 正在直播时，通知直播间有来电
     */
    public void isInRoom() {
        // Only acts when the app is in the foreground and the live state is 1. It posts
        // CallComingEvent(2) now, and onDestroy posts CallComingEvent(1) for the same room when
        // the call ends.
        if (SystemTool.isAppOnForeground(getContext()) && BaseLivePresentImpl.getLiveState() == 1) {
            isInRoom = true;
            EventBus.get().post(new CallComingEvent(2));//关闭Dialog
        }
    }

    /**
     * @desc 返回布局参数
     */
    public RelativeLayout.LayoutParams setViewLayoutParams() {

        return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * The price label is filled only for the caller of a paid call with a known price. The beauty
     * popup is built only for video calls, and clickBeautyFilter uses it.
     */
    private void initBinding() {
        binding.setViewModel(this);
        if (callPrice != -1) {
            if (isCaller && CallHelper.getInstance().isMoneyCall()) {
                binding.callPrice.setText(callPrice + " " + ResourceUtils.getString(R.string.diamod_min_price));
            }
        }
        if (callType.equals("video")) {
            beautyFilterSettingsPopupView = new SingleCallBeautyFilterSettingsPopupView(getContext());
            beautyFilterSettingsPopupWindow = PopupWindowUtils.getPopupWindow2(getContext(), true, beautyFilterSettingsPopupView, null);
        }

    }


    /**
     * Caller-side video setup. The local preview fills the screen, and the square countdown bar is
     * made with 60 s. The remote view is registered with CallHelper before startPreview but is not
     * added to the layout. onFirstRemoteVideoDecoded lays both views out again when video arrives.
     * Timers and the waiting UI are set before presenter.preCall.
     */
    public void initVideo() {
        ofMinUserIconContainerVisible.set(View.GONE);
        localSurfaceView = LocalSurfaceView.instance().setupLocalVideo(isCaller,
                ScreenUtils.getScreenWidth(getContext()), ScreenUtils
                        .getScreenHeight(getContext()), getActivity());
        videoProgress = SingleChatCallVideoViewUtils.getSquareProgress(getActivity());
        videoProgress.setLayoutParams(setViewLayoutParams());
        videoProgress.setCountdownTime(60000L);
        oppositeSurfaceView = SingleChatCallVideoViewUtils.getVideoOppositeView(getActivity());
        CallHelper.getInstance().setupVideoProfile(false);
        localSurfaceView.setLayoutParams(setViewLayoutParams());
        oppositeSurfaceView.setLayoutParams(setViewLayoutParams());
        binding.anchorView.removeAllViews();
        binding.anchorView.addView(anchorView);
        setVideoUserInfo(isTakeCare);
        binding.LayoutEmcsurfaceviewContainer.addView(localSurfaceView);
        CallHelper.getInstance().setLocalAndRemoteVideoSurffaceview(oppositeSurfaceView, false, Integer.parseInt(mUserID));
        CallHelper.getInstance().startPreview();
        setCallTimeTips();
        setCallTpyeState(CallTypeState.VIDEO);
        showCallUIState(CallUIState.PRECALL_CALLER_VIDEO);
        binding.LayoutEmcsurfaceviewSmallContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLocalViewLocation();
            }

        });

        setCallUserInfo();
        presenter.preCall();



    }

    /**
     * Unlike the video path, voice joins the channel at once, using the caller's own uid parsed as
     * an int. onJoinChannelSuccess and onUserJoined then follow.
     */
    public void initVoice() {//初始化声音
        setCallTimeTips();
        setCallTpyeState(CallTypeState.VOICE);//voice场景下，默认扬声器是false
        showCallUIState(CallUIState.PRECALL_CALLER_VOICE);
        setCallUserInfo();
        presenter.preCall();
        presenter.closeSpeakerOn();
        CallHelper.getInstance()
                .joinChannel(null, CallUtils.getChannelName(),
                        "Extra Optional Data", Integer.parseInt(AccountInfoUtils.getCurrentUid()));


    }

    /**
     * Hands the call to CallService's floating window. The chronometer base is passed so the
     * elapsed time keeps counting. A running countdown passes its remaining time plus 1000 ms, for
     * example 42000 ms becomes 43000 ms. A video call switched to voice uses the voice-style
     * window.
     */
    public void setZoomSurfaceView() {//画中画
        switch (getCallTpyeState()) {
            case VIDEO:
                CallService.zoomSurfaceViewVideo(mUserID, callType,
                        binding.callTime.getBase(), true);
                if (isCountDownProgress) {
                    CallCountDowmUitls.getInstance().setCountDownTime(videoProgress.getCountdownTime() + 1000L);
                }
                break;
            case VOICE:
                CallService.zoomSurfaceViewVideo(mUserID, callType,
                        binding.callTime.getBase(), false);
                if (isCountDownProgress) {
                    CallCountDowmUitls.getInstance()
                            .setCountDownTime(
                                    binding.YzProgressview.getCountdownTime()
                                            + 1000L);
                }
                break;
            case VOICE_by_VIDEO:
                CallService.zoomSurfaceViewVoice(mUserID, callType,
                        binding.callTime.getBase(), false);
                if (isCountDownProgress) {
                    CallCountDowmUitls.getInstance()
                            .setCountDownTime(
                                    binding.YzProgressview.getCountdownTime()
                                            + 1000L);
                }
                break;
        }
    }

    /**
     * Closes every dialog that belongs to this screen, including the end-call confirmation, so
     * none stays open while the screen is not in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (informationCarDialog != null) {
            informationCarDialog.dismiss();
        }

        if (chatCallGiftShowDialog != null) {
            chatCallGiftShowDialog.dismiss();
        }

        cancelDialog(DialogID.END_CALL);
    }

    /**
     * The ring stops before the base teardown. Message and call listeners are cleared so the
     * presenter gets no more callbacks, and the phone listener and every pending runnable are
     * removed. The static instance is cleared before the views are reset.
     */
    @Override
    public void onDestroy() {
        presenter.stopRing();
        super.onDestroy();
        MessageRecevieUtil.getInstance().setCalling(false);
        MessageRecevieUtil.getInstance().setMessageListener_call(null);
        anchorView.setCallRecevier(false);
        cancelAllDialogs();
        binding.YzProgressview.reset();
        if (videoProgress != null) {
            videoProgress.reset();
        }
        cancelDialog(DialogID.CALL_DIAMOND_NOT_ENOUGH);
        MessageRecevieUtil.getInstance().setMessageListener_call(null);
        CallHelper.getInstance().setListener(null);
        unregisterEventBus();
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        removeCallTimeTips();
        instance = null;
        resetView();
        if (isInRoom) {
            EventBus.get().post(new CallComingEvent(1));//回到房间，打开DIALOG
        }
    }

    /**
     * 回退的时候，surfaceView等View清空
     */
    public void resetView() {
        // Removes both surfaces and destroys the three waiting bars. The surface fields are then
        // nulled, and onHiddenChanged checks them before it reattaches video.
        removeAllSurfaceView();
        binding.waitingbarConnect.destroy();
        binding.waitingbarInfo.destroy();
        binding.waitingbarNet.destroy();
        localSurfaceView = null;
        oppositeSurfaceView = null;
    }

    /**
     * Ends the call from this side. A connected call hangs up; a caller not yet connected cancels;
     * a receiver not yet connected refuses. The code is 108 after a real phone answer, 107 after a
     * caller's join failure, else 2. isHangUp is set first, so endCallUIShowAndMessageItemCreate
     * keeps the chronometer text. On the refuse path that routine runs twice, and isMakeItem keeps
     * it to a single chat record.
     */
    public void hangUpVideoCall() {
        CallHelper.getInstance().removeCallConsumeRunnable();
        ofCancleClickable.set(false);//防止二次点击导致的页面重复显示
        isFinish = true;
        MessageRecevieUtil.getInstance().setCalling(false);
        isHangUp = true;
        if (isCalled) {
            if (isRealPhoneAnswer) {
                isCalledStateHangUp(108);
            } else {
                isCalledStateHangUp(2);
            }

        } else if (isCaller) {
            if (isRealPhoneAnswer) {
                isCallerNotCallHangUp(108);
            } else if (isJoinChannelFail) {
                isCallerNotCallHangUp(107);
            } else {
                isCallerNotCallHangUp(2);
            }

        } else {
            refuseCall();
        }

        endCallUIShowAndMessageItemCreate();


    }

    /**
     * The chronometer is stopped on the main thread and not reset, so its text still holds the
     * final duration when the chat record is built.
     */
    private void isCalledStateHangUp(int code) {
        ToastUtils.show(ResourceUtils.getString(R.string.stop_call));
        presenter.hangUpVideoCall(code);
        LogUtils.debug("calltrace -----> presenter.hangUpVideoCall()+ isCalled");
        ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                binding.callTime.stop();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();

    }

    /**
     * Code 107 gets the join-failure toast, and every other code gets the cancel-invite toast. The
     * cancel goes to the presenter with type 1, while the timeout path uses type 2.
     */
    private void isCallerNotCallHangUp(int code) {
        if (code == 107) {
            ToastUtils.show(ResourceUtils.getString(R.string.join_channel_fail));
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.cancle_call_invite));
        }
        presenter.cancleCall(1, code);
        LogUtils.debug("calltrace -----> cancleCall + isCaller");
    }

    /**
     * All three buttons are disabled first so a second tap cannot start the flow again. isRefuse
     * is set before reject, which reads it for the toast and the record text.
     */
    public void refuseCall() {
        ofCancleClickable.set(false);
        MessageRecevieUtil.getInstance().setCalling(false);
        ofRejectClickable.set(false);
        ofAnswerClickable.set(false);
        presenter.refuseCall();
        isRefuse = true;
        reject();
    }

    /**
     * Only the receiver sees a toast here. After answerCall the channel was joined, so the call
     * leaves it with 108, 107 or 106. Before that, the presenter ends the call with 108 or 106.
     */
    public void reject() {

        if (!isCaller && isRefuse) {
            if (isJoinChannelFail) {
                ToastUtils.show(ResourceUtils.getString(R.string.join_channel_fail));
            } else {
                ToastUtils.show(ResourceUtils.getString(R.string.reject_by_recevie));

            }

        }
        LogUtils.debug("自己拒绝对方通话");
        if (isAnswer) {
            if(isRealPhoneAnswer){
                CallHelper.getInstance().leaveChannel(108);
            }else if(isJoinChannelFail){
                CallHelper.getInstance().leaveChannel(107);
            }else{
                CallHelper.getInstance().leaveChannel(106);
            }
            LogUtils.debug("calltrace -----> leaveChannel + isAnswer+reject");
        } else {
            if(isRealPhoneAnswer){
                endCall(108);
            }else{
                endCall(106);
            }
            LogUtils.debug("calltrace -----> endCall + 543+SingleChatCallFragment");
        }
        endCallUIShowAndMessageItemCreate();

    }

    /**
     * The button is locked at once and unlocked 1.5 s later on every path. A click within 500 ms
     * of the last accepted one only shows a toast. Clicks at 1000 ms and 1400 ms give 400 ≤ 500,
     * so the second is refused and the stored time stays 1000.
     */
    public void changeCamera() {
        ofChangeCameraClickable.set(false);
        currentClickChangeCameraTime = System.currentTimeMillis();
        if (-1 != lastClickChangeCameraTime && currentClickChangeCameraTime - lastClickChangeCameraTime <= 500L) {
            ToastUtils.show(getString(R.string.onclick_too_much));
        } else {
            // The local view's concrete type depends on whether beauty processing was available
            // when it was built, so the view's own type is checked.
            if (localSurfaceView instanceof CustomizedCameraRenderer) {
                if (((CustomizedCameraRenderer) localSurfaceView).onSwitchCamera(!isFront)) {
                    isFront = !isFront;
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.reject_change_camera));
                }
            } else {
                if (((SimpleSurfaceView) localSurfaceView).switchCamera()) {
                    isFront = !isFront;
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.reject_change_camera));
                }
            }
            lastClickChangeCameraTime = currentClickChangeCameraTime;
        }
        YzApplication.commonHandler.postDelayed(delayChangeCameraBtnRunable,
                1500L);
    }

    /**
     * The disconnect-dialog timer is removed before it is posted again, so repeated answers leave
     * a single 5 s timer. Only voice turns the speaker off here. Connection itself is confirmed
     * later by call_accept.
     */
    public void answerCall() {
        YzApplication.commonHandler.removeCallbacks(showDisConnectDialogRunnable);
        YzApplication.commonHandler.postDelayed(showDisConnectDialogRunnable, 5000L);
        ofAnswerClickable.set(false);
        ofWaitbarVisible.set(View.GONE);
        ofCallConnectingVisible.set(View.VISIBLE);
        presenter.allowAnswerCall();
        CallHelper.getInstance().setChannelState(true);
        isAnswer = true;

        switch (getCallTpyeState()) {
            case VOICE://音频才需要关闭扬声器
                presenter.closeSpeakerOn();
                break;
        }
    }

    /**
     * Always returns true, so the back key never leaves the screen directly. A connected call asks
     * for confirmation, while an unconnected one is cancelled or refused at once.
     */
    @Override
    public boolean onBackPressed() {
        if (isCalled) {//已经被接听，按了返回键就显示结束确认
            showCallEndDialog();//结束通话的dialog
        } else if (isCaller) {
            hangUpVideoCall();//直接取消通话
        } else {
            refuseCall();//拒绝取消
        }
        return true;
    }

    /**
     * 麦克风的
     */
    public void toBeQuiet() {
        // The mute flag is flipped before it is sent, so the presenter and the button's selected
        // state both get the new value.
        changeMutestate();
        presenter.toBeQuiet(isMute);
        binding.btnQuietVoice.setSelected(isMute);
    }

    public void changeMutestate() {
        if (isMute) {
            isMute = false;
        } else {
            isMute = true;
        }
    }

    /**
     * @params isCaller true:主叫,false被叫
     */
    public void isCallComing(boolean isCaller) {
        // The round countdown starts at 60 s for both sides. The receiver's video preview is 100
        // by 150 dp for the small slot. The receiver schedules only the 60 s timeout, not the 15 s
        // tip. For the caller, initVideo or initVoice sets the timers.
        binding.YzProgressview.setCountdownTime(60000L);//初始化
        setCallInfo();//设置呼叫信息
        isInRoom();// 检查是否在直播间
        if (isCaller) {//主叫
            if ("video".equals(callType)) {//音频和视频的切换
                initVideo();
            } else {
                presenter.closeSpeakerOn();//关闭扬声器
                initVoice();
            }

        } else {//被叫
            if ("video".equals(callType)) {
                localSurfaceView = LocalSurfaceView.instance().setupLocalVideo(isCaller, DensityUtil
                                .dp2px(getContext(), 100.0F),
                        DensityUtil.dp2px(getContext(), 150.0F), getActivity());
                localSurfaceView.setLayoutParams(setViewLayoutParams());
                oppositeSurfaceView = SingleChatCallVideoViewUtils.getVideoOppositeView(getActivity());
                oppositeSurfaceView.setLayoutParams(setViewLayoutParams());
                anchorView.setCallRecevier(true);
                binding.anchorView.removeAllViews();
                binding.anchorView.addView(anchorView);
                setVideoUserInfo(isTakeCare);
                CallHelper.getInstance().setupVideoProfile(false);
                setCallTpyeState(CallTypeState.VIDEO);
                CallHelper.getInstance().setLocalAndRemoteVideoSurffaceview(oppositeSurfaceView, false,
                        Integer.parseInt(mUserID));//设置本地和远程的视图
                CallHelper.getInstance().startPreview();
                binding.LayoutEmcsurfaceviewSmallContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeLocalViewLocation();
                    }

                });
            } else {//被叫,音频通话
                setCallTpyeState(CallTypeState.VOICE);
            }
            showCallUIState(CallUIState.PRECALL_RECEVER);
            setCallUserInfo();//控制呼叫者的显示
            presenter.preCall();
            YzApplication.commonHandler.postDelayed(callTimeOutRunnable,
                    60000L);
        }

    }

    /**
     * Throttled to one change every 5 s, and ignored until the call is connected. An ignored click
     * does not move the stored time. For example, a click at 3000 ms after an accepted one at 0
     * shows a toast, and a click at 6000 ms swaps the views and rebuilds the layout.
     */
    public void changeLocalViewLocation() {
        currentClickSUrfaceViewTime = System.currentTimeMillis();
        if (-1 != lastClickChangeSurfaceViewTime && currentClickSUrfaceViewTime - lastClickChangeSurfaceViewTime <= 5000L) {
            ToastUtils.show(getString(R.string.onclick_too_much));
        } else {
            if (!isCalled) {
                return;
            }
            if (!isChangeSurfaceViewAddress) {
                isChangeSurfaceViewAddress = true;
                setSurfaceViewState(true);
            } else {
                isChangeSurfaceViewAddress = false;
                setSurfaceViewState(true);
            }
            lastClickChangeSurfaceViewTime = currentClickSUrfaceViewTime;
        }
    }

    public void setCallUserInfo() {
        // Runs on the main thread because it touches views. If face or nickname is null, nothing
        // is set and the placeholder stays.
        ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                if (face != null && nickname != null) {
                    ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(face), binding.YzUserIcon);
                    ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(face), binding.YzUserMidIcon);
                    binding.YzUserName.setText(nickname);
                    binding.YzUserMidName.setText(nickname);
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();


    }


    @Override
    public void onReceiveNotifyMsg(String msg) {
        // Only the message "3" acts. It cancels the call with code 104 through the live-state path
        // on the main thread.
        if (msg.equals("3")) {
            ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> e) {
                    livingToCancleCall(104);
                }
            }).subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe();

        }
    }

    @Override
    public void showGiftBar(ResourceGiftBean giftBean, boolean isSelf, int num) {
        // Does nothing without a logged-in user. isSelf flips every from/to field: true means this
        // user sent the gift to the other party, false means the other party sent it here. The
        // level comes from the current user or from CallHelper's target level.
        RespSyncMe.UserEntity currentUser = AccountInfoUtils.getCurrentUser();
        if (currentUser == null) return;
        //给礼物条赋值
        UserGiftBean.GiftBeanBuilder giftBeanBuilder = new UserGiftBean.GiftBeanBuilder();
        giftBeanBuilder.fromNickname(isSelf ? currentUser.nickname : nickname);
        giftBeanBuilder.face(UiTool.getSrcPic(isSelf ? currentUser.face : face));
        giftBeanBuilder.giftNum(num);
        giftBeanBuilder.isNewer(false);
        giftBeanBuilder.toUid(isSelf ? mUserID : AccountInfoUtils.getCurrentUid());
        giftBeanBuilder.fromUid(isSelf ? AccountInfoUtils.getCurrentUid() : mUserID);
        giftBeanBuilder.toNickname(isSelf ? nickname : currentUser.nickname);
        giftBeanBuilder.vipLevel(isSelf ? currentUser.level : CallHelper.getInstance().getTargetRichLevel());
        giftBeanBuilder.giftBean(giftBean);

        UserGiftBean userGiftBean = giftBeanBuilder.build();

        giftAnimationHelper2.show(userGiftBean);

    }

    private void setGiftTotalIncome(int gitfTotalIncome) {
        this.giftTotalIncome = gitfTotalIncome;
    }


    /**
     * The isMakeItem guard allows one chat record per call even when several end paths run.
     * endCallUIShowAndMessageItemCreate passes !isCaller, so the receiver's record uses the other
     * party's uid and the caller's uses its own.
     */
    public void recevierOrsender(boolean isRecevier) {
        if (isMakeItem) {
            return;
        }
        isMakeItem = true;
        if (isRecevier) {
            recevierOrsenderItem(mUserID);
        } else {
            recevierOrsenderItem(AccountInfoUtils.getCurrentUid());
        }
    }

    /**
     * Any duration text other than empty, "00:00" or "0:00" gives a duration record. Otherwise the
     * first match wins: receiver refused, caller with isRefuse, receiver in other cases, caller
     * timed out, and finally a plain cancel. Only VIDEO and VOICE have cases, so a call in
     * VOICE_by_VIDEO state writes no record.
     */
    public void recevierOrsenderItem(String uid) {
        switch (getCallTpyeState()) {
            case VIDEO:
                if (binding.callTime.getText().length() > 0 && !binding.callTime.getText().equals("00:00") && !binding.callTime.getText().equals("0:00")) {
                    //样式一：通话时间x秒
                    createCallVideoItem(uid, ResourceUtils.getString(R.string.chat_call_time), binding.callTime.getText().toString());
                } else {//其它取消，主叫方和被叫方取消分开
                    if (!isCaller && isRefuse) {
                        //样式二：主动取消 四种状态
                        createCallVideoItem(uid, ResourceUtils.getString(R.string.chat_call_state_refuse), "");
                        return;
                    }
                    if (isCaller && isRefuse) {
                        //样式二：主动取消 四种状态
                        createCallVideoItem(uid, ResourceUtils.getString(R.string.chat_call_state_reject), "");
                        return;
                    }
                    if (!isCaller) {
                        //样式三：对方取消
                        createCallVideoItem(uid, ResourceUtils.getString(R.string.cancle_by_recevie), "");
                        return;
                    }
                    if (isTimeOUt) {
                        createCallVideoItem(uid, ResourceUtils.getString(R.string.no_response), "");
                    } else {
                        createCallVideoItem(uid, ResourceUtils.getString(R.string.chat_call_state_cancle), "");
                        //样式二：未建立连接状态下主动挂断
                    }
                }
                break;
            case VOICE:
                if (binding.callTime.getText().length() > 0 && !binding.callTime.getText().equals("00:00") && !binding.callTime.getText().equals("0:00")) {
                    //样式一：通话时间x秒
                    createCallVoiceItem(uid, ResourceUtils.getString(R.string.chat_call_time), binding.callTime.getText().toString());
                } else {//其它取消，主叫方和被叫方取消分开
                    if (!isCaller && isRefuse) {
                        //样式二：主动取消 四种状态
                        createCallVoiceItem(uid, ResourceUtils.getString(R.string.chat_call_state_refuse), "");
                        return;
                    }

                    if (isCaller && isRefuse) {
                        //样式二：主动取消 四种状态
                        createCallVoiceItem(uid, ResourceUtils.getString(R.string.chat_call_state_reject), "");
                        return;
                    }
                    if (!isCaller) {
                        //样式三：对方取消
                        createCallVoiceItem(uid, ResourceUtils.getString(R.string.cancle_by_recevie), "");
                        return;
                    }
                    if (isTimeOUt) {
                        createCallVoiceItem(uid, ResourceUtils.getString(R.string.no_response), "");
                    } else {
                        createCallVoiceItem(uid, ResourceUtils.getString(R.string.chat_call_state_cancle), "");
                        //样式二：未建立连接状态下主动挂断
                    }

                }
                break;
        }
    }

    public void createCallVoiceItem(final String uid, final String title, final String content) {//创建消息
        // The presenter builds and sends the record on the main thread. The other party's id and
        // the side are passed along with the chosen uid and texts.
        ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                presenter.callVoiceItem(uid, title, content, mUserID, isCaller);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public void createCallVideoItem(final String uid, final String title, final String content) {
        ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {

                presenter.callVideoItem(uid, title, content, mUserID, isCaller);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public void changeHandsFreestate() {
        // Only flips the flag. handsFree sends the new value and updates the button.
        if (isHandsFree) {
            isHandsFree = false;
        } else {
            isHandsFree = true;
        }
    }

    public void handsFree() {
        // Ignored while a headset is plugged in. A pure voice call uses the voice speaker call,
        // while VIDEO and VOICE_by_VIDEO use the video one.
        if (HeadsetDetectReceiver.isHeadSet) {
            return;
        }
        changeHandsFreestate();
        binding.btnHandsFreeVoice.setSelected(isHandsFree);
        if (getCallTpyeState() == CallTypeState.VOICE) {
            presenter.handsFree(isHandsFree);
        } else {
            presenter.handsFree_Video(isHandsFree);//设置扬声器
        }

    }

    public void removeCallTimeTips() {
        // Cancels every runnable this screen posts, including callEndRunnable. End paths call this
        // first and post callEndRunnable again afterwards, so the close is not lost.
        YzApplication.commonHandler.removeCallbacks(callTipsRunnable);
        YzApplication.commonHandler.removeCallbacks(callTimeOutRunnable);
        YzApplication.commonHandler.removeCallbacks(callEndRunnable);
        YzApplication.commonHandler.removeCallbacks(delayChangeCameraBtnRunable);
        YzApplication.commonHandler.removeCallbacks(delayChangeCallTypeBtnRunable);
        YzApplication.commonHandler.removeCallbacks(showDisConnectDialogRunnable);
        YzApplication.commonHandler.removeCallbacks(showCallBottomBtnRunnable);
        YzApplication.commonHandler.removeCallbacks(delayChangeSurfaceViewRunable);
    }

    /**
     * 计时
     *
     * @param callTime
     */
    public void setChronometerTime(final TimeChronometer callTime) {
        // The start time is read once and delivered on the main thread through io_main. The
        // chronometer base is the value setZoomSurfaceView and progressTime read.
        ObservableWrapper.just(SystemClock.elapsedRealtime())
                .compose(RxSchedulers.<Long>io_main())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        callTime.setBase(aLong);
                        callTime.start();
                    }
                });
    }


    /**
     * 重置计时
     *
     * @param callTime
     */
    public void resetChronometerTime(final TimeChronometer callTime) {
        // Called only after recevierOrsenderItem has copied the duration text, so rebasing to zero
        // cannot empty the chat record.
        ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                callTime.stop();
                callTime.setBase(SystemClock.elapsedRealtime());
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Called only for the caller, by initVideo and initVoice. call_accept and the end paths remove
     * both timers.
     */
    public void setCallTimeTips() {
        YzApplication.commonHandler.postDelayed(callTipsRunnable,
                15000L);
        YzApplication.commonHandler.postDelayed(callTimeOutRunnable,
                60000L);
    }

    public void requestPermission() {
        // If overlay drawing is already allowed, the floating window opens now. Otherwise the
        // dialog sends the user to the helper's settings screen.
        if (CheckPhoneWindowAuthorityUtils.isFloatWindowOpAllowed(getContext())) {
            setZoomSurfaceView();
        } else {//请求打开权限
            buildDialog(mUserID, false);
        }
    }



    /**
     * Confirming sets isGoToPermission, which onResume and zoomSurfaceView check. When
     * isNormalMobilePhone is true, the standard overlay-permission settings screen opens with
     * request code 12; otherwise the helper opens its own settings. Cancel sets
     * cancleGoToPermission, so the user is not asked again.
     */
    public void buildDialog(String uid, final boolean isNormalMobilePhone) {
        ChooseZhaiyouDialog chooseZhaiyouDialog = new ChooseZhaiyouDialog(getContext(), uid);
        chooseZhaiyouDialog.builder()
                .setTitle(ResourceUtils.getString(R.string.window_permission))
                .setRecevierName(ResourceUtils.getString(R.string.window_tips))
                .setPositiveButton(ResourceUtils.getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isGoToPermission = true;
                        if (isNormalMobilePhone) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                            startActivityForResult(intent, 12);
                        } else {
                            CheckPhoneWindowAuthorityUtils.openSetting(SingleChatCallFragment.this);
                        }


                    }

                }).setNegativeButton(ResourceUtils.getString(R.string.cancel), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cancleGoToPermission = true;
            }
        }).show();

    }

    /**
     * The screen closes unless CallHelper has a preid and a call is still marked active. Listeners
     * are bound to the presenter again here because onDestroy clears them. After the user returns
     * from the permission screen with overlay allowed, the floating window opens once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (CallHelper.getInstance().getPreId() != 0 && MessageRecevieUtil.getInstance().isCalling()) {
            MessageRecevieUtil.getInstance().setMessageListener_call(presenter);
            CallHelper.getInstance().setListener(presenter);
            if (noGotoPermission) {
                if (isGoToPermission) {
                    if (CheckPhoneWindowAuthorityUtils.isFloatWindowOpAllowed(getContext())) {
                        setZoomSurfaceView();
                        noGotoPermission = false;
                    }
                }
            }
        } else {
            finish();
        }


    }


    public void showOrangeDiamondNotEnoughDialog() {
        // The first button also sets the flag that stops showDiamondNotEnough from showing this
        // dialog again. The second button only closes it.
        showDialog(CustomDialogUtils.showDiamondNotEnoughDialogWithoutTitle(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
                isShowDiamondNotEnoughLialog = false;
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
            }
        }, getResources().getString(R.string.you_zhai_bi_insufficient_to_calling)), DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
    }

    /**
     * Voice calls connect when the other user joins. Video calls connect when the first remote
     * frame is decoded.
     */
    @Override
    public void onUserJoined(int uid, int elapsed) {
        if (callType.equals("voice")) {
            presenter.closeSpeakerOn();
            call_accept();
        }
    }


    public int getCategory() {
        // Returns 2 for VIDEO and for a video call switched to voice, and 1 for VOICE. It is used
        // in endCall and notEnoughDiamondToPay.
        int category = 1;
        switch (getCallTpyeState()) {
            case VIDEO:
            case VOICE_by_VIDEO:
                category = 2;
                break;
        }
        return category;
    }

    /**
     * Only the caller acts. It sends command 12 for video and 11 for voice to the other user. A
     * switched call sends nothing.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        if (!isCaller) {
            return;
        }
        switch (getCallTpyeState()) {
            case VIDEO:
                CallUtils.sendCmdMessage(12, mUserID);
                break;
            case VOICE:
                CallUtils.sendCmdMessage(11, mUserID);
                break;
            case VOICE_by_VIDEO:

                break;
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int
            elapsed) {
        // Runs on the main thread. The call connects here unless it already has. The surfaces are
        // removed and added again in the current arrangement, and the container background is made
        // transparent so the video shows through.
        ObservableWrapper.create(emitter -> {

            if (!isCalled) {
                call_accept();
            }
            setSurfaceViewState(false);
            setSurfaceViewState(true);
            binding.layoutCallShowContainer.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();

    }

    @Override
    public void notEnoughDiamondToPay() {
        showOrangeDiamondNotEnoughDialog();
        setProgressView(progressTime(), getCategory());

    }

    /**
     * Uses the chronometer base in whole seconds modulo 60. A base of 125000 ms gives 125 % 60 =
     * 5, so 55 is returned.
     */
    private long progressTime() {
        return 60L - (binding.callTime.getBase() / 1000L) % 60L;
    }

    /**
     * Ends the call locally, then leaves with code 1000. onLeaveChannel then posts the close.
     */
    @Override
    public void onUserOffline(int uid, int reason) {
        disConnectCall(ResourceUtils.getString(R.string.endcall_by_other));
        LogUtils.debug("calltrace -----> 其他用户离开频道回调 to endcall");
        CallHelper.getInstance().leaveChannel(1000);
    }

    @Override
    public void onLeaveChannel() {
        MessageRecevieUtil.getInstance().setCalling(false);
        YzApplication.commonHandler.postDelayed(callEndRunnable,
                2500L);
    }

    public void showHangUping() {//显示挂断中的状态
        // Hides the network warning, profit and duration, and shows the connecting label with the
        // hanging-up text. The call is also marked inactive.
        ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                MessageRecevieUtil.getInstance().setCalling(false);
                ofCallNetWorkUnAbleVisible.set(View.GONE);
                ofProfitVisible.set(View.GONE);
                ofCallTimeVisible.set(View.GONE);
                binding.tvCallConnecting.setText(ResourceUtils.getString(R.string.huanguping));
                ofCallConnectingVisible.set(View.VISIBLE);
                ofChangeVideoModeVisible.set(View.GONE);

            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();

    }

    @Override
    public void toBeReject(int code) {
        disConnectByReject();
        isRefuse = true;
        LogUtils.debug("calltrace -----> 對方拒絕通話 to endcall");
        CallHelper.getInstance().leaveChannel(code);

    }

    @Override
    public void toBeCancle(int code) {
        // Answer and reject are disabled first, so the receiver cannot act on a call the other
        // side has already cancelled.
        ofAnswerClickable.set(false);
        ofRejectClickable.set(false);
        disConnectCall(ResourceUtils.getString(R.string.stop_call));
        LogUtils.debug("calltrace -----> 對方取消通話 to endcall");
        CallHelper.getInstance().leaveChannel(code);
    }

    @Override
    public void toBeCalling(int code) {
        targetIsCallingCancle(code);
    }

    public void showGetProfit(final int profit) {
        // Shows "+ profit" with the fade animation. The price label shows the sum of the stored
        // totals, not the single amount. Both income setters run before this call in the two
        // income events.
        ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                ofProfitVisible.set(View.VISIBLE);
                binding.profit.setText("+ " + profit);
                fadeOut(binding.profit);
                allProfitByCall = giftTotalIncome + callTotalIncome;
                binding.callPrice.setText(allProfitByCall + ResourceUtils.getString(R.string.money));

            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();

    }

    @Override
    public void overTimeToPay(int code) {
        disConnectCall(ResourceUtils.getString(R.string.bad_network_to_endcall));
        LogUtils.debug("calltrace -----> overTimeToPay to endcall");
        CallHelper.getInstance().leaveChannel(code);
    }

    @Override
    public void targetHangUPCall(int code) {
        disConnectCall(ResourceUtils.getString(R.string.endcall_by_other));
        LogUtils.debug("calltrace -----> targetHangUPCall to endcall");
        CallHelper.getInstance().leaveChannel(code);
    }

    @Override
    public void CountDownDiamondNotEnough() {
        // The balance is parsed as a long and compared with callPrice. With a balance of 30 and a
        // price of 50, the call is hung up with code 101. With 50 or more, nothing happens.
        if (StringUtils.toLong(AccountInfoUtils.getCurrentUser().diamond) < callPrice) {
            presenter.hangUpVideoCall(101);
            disConnectCall(ResourceUtils.getString(R.string.diamond_no_enough_to_endcall));
            LogUtils.debug("calltrace -----> CountDownDiamondNotEnough");
        }
    }

    @Override
    public void targetHangUpCallByInnormal(int code) {
        // Code 102 gets the bad-network text, and every other code gets the other-side-ended text.
        if (code == 102) {
            disConnectCall(ResourceUtils.getString(R.string.bad_network_to_endcall));
        } else {
            disConnectCall(ResourceUtils.getString(R.string.endcall_by_other));
        }
        LogUtils.debug("calltrace -----> targetHangUpCallByInnormal to endcall");
        CallHelper.getInstance().leaveChannel(code);

    }


    @Override

    public void livingToCancleCall(int code) {
        // isLiving is set before disConnectCall so its toast chain picks the live-state message.
        isLiving = true;
        disConnectCall(ResourceUtils.getString(R.string.is_living_by_zone));
        LogUtils.debug("livingToCancleCall");
        CallHelper.getInstance().leaveChannel(code);

    }

    @Override
    public void careSuc() {
        care();
        EventBus.get().post(new SingleCallFollowEvent(FollowEvent.STATE_FOLLOWED));
    }

    public void care() {
        isTakeCare = true;
        ofTakeCareAboutVisible.set(View.GONE);
    }

    public void unCare() {
        // Only the caller gets the follow button again. The receiver's stays hidden.
        isTakeCare = false;
        if (isCaller) {
            ofTakeCareAboutVisible.set(View.VISIBLE);
        } else {
            ofTakeCareAboutVisible.set(View.GONE);
        }
    }


    public void endCall(int code) {
        // The ids go in as (caller, receiver) whichever side ends the call, so the receiver passes
        // the other party first. Both ids are parsed as long.
        LogUtils.debug("calltrace -----> reject to endcall");
        if (isCaller) {
            presenter.endCall(Long.parseLong(AccountInfoUtils.getCurrentUid()), Long.parseLong(mUserID), getCategory(), code);
        } else {//接电话时的挂断流程
            presenter.endCall(Long.parseLong(mUserID), Long.parseLong(AccountInfoUtils.getCurrentUid()), getCategory(), code);
        }
    }


    public void call_accept() {
        // Moves the call into its connected state. The disconnect dialog and its timer are
        // cleared, a room caller's dialog is closed, the notification and ring are removed and
        // every pending timer is cancelled. The UI then follows the current mode, and the
        // chronometer starts.
        isCalled = true;
        YzApplication.commonHandler.removeCallbacks(showDisConnectDialogRunnable);
        instance.cancelDialog(DialogID.CALL_DISCONNECT_HANGUP);
        if (isInRoom) {
            EventBus.get().post(new CallComingEvent(2));//关闭Dialog
        }
        NotificationHelper.removeNotifycation(100);
        YzApplication.commonHandler.removeCallbacks(callTimeOutRunnable);
        presenter.stopRing();
        removeCallTimeTips();
        switch (getCallTpyeState()) {
            case VIDEO:
                showCallUIState(CallUIState.CALL_VIDEO);
                break;
            case VOICE:
                showCallUIState(CallUIState.CALL_VOICE);
                break;
        }
        setChronometerTime(binding.callTime);
    }

    public void setProgressView(long time, int category) {
        // Category 1 starts only the round bar. Category 2 starts both, and the current mode
        // decides which one is visible.
        isCountDownProgress = true;
        switch (category) {
            case 1:
                showVoiceProgress(time);
                break;
            case 2:
                showVideoProgress(time);
                showVoiceProgress(time);
                break;

        }

    }


    public void showVideoProgress(final long time) {
        // The receiver has no square bar from initVideo, so one is made here on demand and
        // attached only if it has no parent. The countdown runs even while the bar is hidden, so
        // it stays in step after a mode switch.
        if (videoProgress == null) {
            videoProgress = SingleChatCallVideoViewUtils.getSquareProgress(getActivity());
            videoProgress.setLayoutParams(setViewLayoutParams());
        }
        if (videoProgress.getParent() == null) {
            binding.LayoutVideoProgressContainer.addView(videoProgress);
        }
        switch (getCallTpyeState()) {
            case VIDEO:
                videoProgress.setVisibility(View.VISIBLE);
                ofProgressVisible.set(View.GONE);
                break;
            case VOICE:
                videoProgress.setVisibility(View.GONE);
                ofProgressVisible.set(View.VISIBLE);
                break;
            case VOICE_by_VIDEO:
                videoProgress.setVisibility(View.GONE);
                ofProgressVisible.set(View.VISIBLE);
                break;
        }
        ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                videoProgress.startCountDownTime(new OnCountdownFinishListener() {
                    @Override
                    public void countdownFinished() {
                    }
                }, time);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();

    }

    public void showVoiceProgress(final long time) {
        // The VIDEO case uses videoProgress without a null check. It is reached only through
        // category 2, where showVideoProgress has just created the bar.
        switch (getCallTpyeState()) {
            case VIDEO:
                videoProgress.setVisibility(View.VISIBLE);
                ofProgressVisible.set(View.GONE);
                break;
            case VOICE:
            case VOICE_by_VIDEO:
                if (videoProgress != null) {
                    videoProgress.setVisibility(View.GONE);
                }
                ofProgressVisible.set(View.VISIBLE);
                break;
        }
        ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                binding.YzProgressview.startCountDownTime(new CountDownProgressView.OnCountdownFinishListener() {
                    @Override
                    public void countdownFinished() {

                    }
                }, time);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();

    }

    /**
     * 异常断开通话处理
     *
     * @param textToast 提示文字
     */
    public void disConnectCall(String textToast) {
        // The call is marked inactive, the ring and notification are removed and the timers
        // cancelled before the toast is chosen. A connected call not hung up here shows the given
        // text. A caller before connection gets the live-state text or the cancel text, and a
        // receiver gets the reject or sender-cancelled text. Anything else gets the generic text.
        MessageRecevieUtil.getInstance().setCalling(false);
        NotificationHelper.removeNotifycation(100);
        presenter.stopRing();
        ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                binding.btnRefuseCall.setEnabled(false);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();

        YzApplication.commonHandler.removeCallbacks(callTimeOutRunnable);//正常结束通话的时候取消任务
        removeCallTimeTips();

        if (isCalled && !isHangUp) {
            ToastUtils.show(textToast);
        } else if (isCaller && !isCalled && isLiving) {//主播处于直播状态，不能通话
            switch (CallReceiver.getInstance().getCallPosition()) {
                case 1:
                    ToastUtils.show(ResourceUtils.getString(R.string.is_living));
                    break;
                case 2:
                    ToastUtils.show(ResourceUtils.getString(R.string.is_living_by_zone));
                    break;
            }

        } else if (isCaller && !isCalled && !isTimeOUt && !isLiving) {
            ToastUtils.show(ResourceUtils.getString(R.string.cancle_call_invite));
        } else if (!isCaller && isRefuse) {
            ToastUtils.show(ResourceUtils.getString(R.string.reject_by_recevie));
        } else if (!isCaller && !isCalled) {
            ToastUtils.show(ResourceUtils.getString(R.string.cancle_call_invite_by_sender));
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.disconnect_call));
        }

        endCallUIShowAndMessageItemCreate();
        LogUtils.debug("正常取消通话----disConnectCall");

    }

    public void disConnectByReject() {
        // The toast depends on whether the rejected call was video or voice, and then the call
        // ends through the shared routine.
        switch (getCallTpyeState()) {
            case VIDEO:
                ToastUtils.show(ResourceUtils.getString(R.string.chat_video_reject_by_recevier));
                break;
            case VOICE:
                ToastUtils.show(ResourceUtils.getString(R.string.chat_voice_reject_by_recevier));
                break;
        }

        LogUtils.debug("被对方拒绝通话");
        endCallUIShowAndMessageItemCreate();
    }

    public void targetIsCallingCancle(int code) {
        // The record and hanging-up state come first, then the channel is left with the given
        // code.
        ToastUtils.show(ResourceUtils.getString(R.string.ERROR_BUSY));

        endCallUIShowAndMessageItemCreate();
        LogUtils.debug(ResourceUtils.getString(R.string.ERROR_BUSY));
        CallHelper.getInstance().leaveChannel(code);
        LogUtils.debug("calltrace -----> targetIsCallingCancle to endcall");
    }

    public void fadeOut(View profit) {
        // The animator is built once, for the first view passed, and its upward move is fixed from
        // that view's Y at that moment. It scales 1→2→1 and fades 0→1→0 over 2 s with
        // deceleration. A profit that arrives during the animation does not restart it.
        if (objectAnimator == null) {

            objectAnimator = ObjectAnimator
                    .ofPropertyValuesHolder(
                            profit,
                            PropertyValuesHolder.ofFloat("scaleX", 1f, 2f, 1f),
                            PropertyValuesHolder.ofFloat("scaleY", 1f, 2f, 1f),
                            PropertyValuesHolder.ofFloat("alpha", 0f, 1f, 0f),
                            PropertyValuesHolder.ofFloat("translationY", profit.getY(),
                                    profit.getY() - DensityUtil.dp2px(getContext(),
                                            15.0F)));

            DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
            objectAnimator.setInterpolator(decelerateInterpolator);
            // The listener is added once, when the animator is built; it hides the profit label
            // when the animation ends.
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    ofProfitVisible.set(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
        objectAnimator.setDuration(2000L);
        if (!objectAnimator.isRunning()) {
            objectAnimator.start();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (null != giftAnimationHelper2) {
                giftAnimationHelper2.hide();
            }

            presenter.dismissGiftDialog();
            zoomSurfaceView();
        } else {
            if (null != giftAnimationHelper2) {
                giftAnimationHelper2.resume();
            }
            if (StringUtils.toInt(AccountInfoUtils.getCurrentDiamondCount()) >= callPrice) {
                binding.YzProgressview.stopCountDownTime();
                ofProgressVisible.set(View.GONE);
            }
            CallUtils.removeWindowView();
            if ("video".equals(callType) && localSurfaceView != null && oppositeSurfaceView != null) {
                CallHelper.getInstance().setLocalAndRemoteVideoSurffaceview(oppositeSurfaceView, false,
                        Integer.parseInt(mUserID));
            }
        }

        if (null != beautyFilterSettingsPopupWindow) {
            beautyFilterSettingsPopupWindow.dismiss();
        }

    }


    public static SingleChatCallFragment getInstance() {
        return instance;
    }


    @Override
    public void onDestroyInMyTask() {
        super.onDestroyInMyTask();
        instance = null;
        CallHelper.getInstance().exit();
        SingleCallUtils.instance().destroy();
        CallUtils.removeWindowView();
        if (null != beautyFilterSettingsPopupWindow) {
            beautyFilterSettingsPopupWindow.dismiss();
        }

    }

    private void setVideoUserInfo(boolean care) {
        // Sets up the face view used in video mode, with the other party's face and name. Tapping
        // follow asks the presenter to follow that user.
        if (isCaller) {//主叫，显示为关注
            anchorView.setFollowButtonVisible(!care);
        } else {//被叫，没有关注更何来的取消关注
            anchorView.setFollowButtonVisible(false);
        }
        anchorView.setOnlookerVisible(View.GONE);
        anchorView.setAnchorFace(UiTool.getSrcPic(face));
        anchorView.setMasterName(nickname, -1, false);
        anchorView.setFollowListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                careAboutTargetUser();

            }

        });

    }


    public void showUserZoomInfoDialog() {
        // The presenter loads the other party's profile and calls showRoomUserInformationCard,
        // which keeps the dialog so onPause can close it.
        presenter.requestRoomInfoAndShowNameCard(StringUtils.toInt(mUserID));
    }

    @Override
    public void showRoomUserInformationCard(RespRoomUserInfo info, boolean isOwner, int seatId, int
            userType, boolean noTalking, boolean isChannelOn) {
        informationCarDialog = new RoomUserInformationCarDialog(getContext());
        informationCarDialog.setData(info,
                this, null, isOwner, seatId, userType, noTalking, null, isChannelOn);
        informationCarDialog.show();

    }

    @Override
    public void showDiamondNotEnough() {
        if (isShowDiamondNotEnoughLialog) {
            showOrangeDiamondNotEnoughDialog();
        }

    }

    @Override
    public void badNetWorkWarn() {
        ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                ofCallNetWorkUnAbleVisible.set(View.VISIBLE);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public void joinChannelFail() {
        isJoinChannelFail = true;
        if (isCaller) {
            hangUpVideoCall();
        } else {
            refuseCall();
        }

    }

    @Override
    public void toCameraUsing(int code) {
        targetCameraUsingCancle(code);
    }

    @Override
    public void toCameraUsing_otherCall(int code) {
        targetCameraUsingCancle_otherCall(code);
    }

    public void targetCameraUsingCancle(int code) {
        // Same order as targetIsCallingCancle: toast, record and hanging-up state, then leave the
        // channel with the given code.
        ToastUtils.show(ResourceUtils.getString(R.string.receiver_camera_using));

        endCallUIShowAndMessageItemCreate();
        LogUtils.debug(ResourceUtils.getString(R.string.receiver_camera_using));
        CallHelper.getInstance().leaveChannel(code);
        LogUtils.debug("calltrace -----> targetIsCallingCancle to endcall");
    }

    public void targetCameraUsingCancle_otherCall(int code) {
        // Only the toast text differs between caller and receiver; the end sequence is the same.
        if (isCaller) {
            ToastUtils.show(ResourceUtils.getString(R.string.receiver_camera_using_othercall_caller));
            LogUtils.debug(ResourceUtils.getString(R.string.receiver_camera_using_othercall_caller));
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.receiver_camera_using_othercall));
            LogUtils.debug(ResourceUtils.getString(R.string.receiver_camera_using_othercall));
        }
        endCallUIShowAndMessageItemCreate();
        CallHelper.getInstance().leaveChannel(code);
        LogUtils.debug("calltrace -----> targetIsCallingCancle to endcall");
    }


    public void careAboutTargetUser() {
        presenter.careAbout(StringUtils.toInt(mUserID));
    }

    public void showCallEndDialog() {
        // Confirming closes the dialog and hangs up through the normal local path. onPause closes
        // it too.
        showDialog(CustomDialogUtils.showSingleCallEndDialog(getActivity(), false, ResourceUtils.
                getString(R.string.make_sure_end_call), null, null, (view) -> {
            instance.cancelDialog(DialogID.END_CALL);
            hangUpVideoCall();
        }), DialogID.END_CALL);
    }

    public void showDisConnectDialog() {
        // Shown only while the call is not connected. Confirming cancels as the caller or refuses
        // as the receiver.
        if (isCalled) {
            return;
        }
        showDialog(CustomDialogUtils.showSingleCallEndDialog(getActivity(), false, ResourceUtils.
                getString(R.string.disconnect_call), null, ResourceUtils.getString(R.string.call_disconnect_hang_up), (view) -> {
            instance.cancelDialog(DialogID.CALL_DISCONNECT_HANGUP);
            if (isCaller) {
                hangUpVideoCall();
            } else {
                refuseCall();
            }

        }), DialogID.CALL_DISCONNECT_HANGUP);
    }

    public void showGiftDialog() {
        presenter.showGiftDialog(isCaller);
    }

    private void showCallUIState(CallUIState callUIState) {
        // Pre-call states pick the waiting layout for each side, connected states pick the call
        // layout, and the two change states run the mode switches.
        switch (callUIState) {
            case PRECALL_CALLER_VIDEO:
                fromUserWatingVideoCall();
                break;
            case PRECALL_CALLER_VOICE:
                fromUserWaitingVoiceCall();
                break;
            case PRECALL_RECEVER:
                toUserWaitingVoiceCall();
                break;
            case CALL_VIDEO:
                userNormalVideoCall();
                break;
            case CALL_VOICE:
                userNormalVoiceCall();
                break;
            case CALL_CHANGE_VOICE:
                changeToVoiceCall();
                break;
            case CALL_CHANGE_VIDEO:
                changeToVideoCall();
                break;
        }
    }

    public void fromUserWatingVideoCall() {
        // Both bottom-button containers stay hidden until the call connects. Only the caller's
        // pre-call controls are shown.
        ofToUserWaitingCallVisible.set(View.INVISIBLE);
        ofUserFromWaitingVisible.set(View.VISIBLE);
        ofCallTimeVisible.set(View.GONE);
        ofCallPreContainerByCallerVisible.set(View.VISIBLE);
        ofCallPreContainerByReceverVisible.set(View.GONE);
        ofBottomBtnByVideoContainerVisible.set(View.GONE);
        ofBottomBtnByVoiceContainerVisible.set(View.GONE);

    }

    public void fromUserWaitingVoiceCall() {
        // The round bar is invisible rather than gone, so the layout keeps its space while
        // waiting.
        ofCallstateText.set(ResourceUtils.getString(R.string.waiting_to_recevie));
        ofToUserWaitingCallVisible.set(View.VISIBLE);
        ofUserFromWaitingVisible.set(View.INVISIBLE);
        ofCallTimeVisible.set(View.INVISIBLE);
        ofbackgroundVisible.set(View.VISIBLE);
        ofCallPreContainerByCallerVisible.set(View.VISIBLE);
        ofCallPreContainerByReceverVisible.set(View.GONE);
        ofBottomBtnByVideoContainerVisible.set(View.GONE);
        ofBottomBtnByVoiceContainerVisible.set(View.GONE);

    }

    public void toUserWaitingVoiceCall() {

        ofToUserWaitingCallVisible.set(View.VISIBLE);
        ofUserFromWaitingVisible.set(View.INVISIBLE);
        ofbackgroundVisible.set(View.VISIBLE);
        ofCallPreContainerByReceverVisible.set(View.VISIBLE);
        ofCallPreContainerByCallerVisible.set(View.GONE);
        ofBottomBtnByVideoContainerVisible.set(View.GONE);
        ofBottomBtnByVoiceContainerVisible.set(View.GONE);
        switch (getCallTpyeState()) {
            case VIDEO:
                ofCallstateText.set(ResourceUtils.getString(R.string.invite_to_video_call));
                break;
            case VOICE:
                ofCallstateText.set(ResourceUtils.getString(R.string.invite_to_voice_call));
                break;
        }

    }

    public void userNormalVideoCall() {
        // Shows the video controls and the face view and hides every waiting or pre-call element.
        ofMinUserIconContainerVisible.set(View.GONE);
        ofEndCallVisible.set(View.VISIBLE);
        ofGiftVisible.set(View.VISIBLE);
        ofCallConnectingVisible.set(View.GONE);
        ofCallstateText.set("");
        ofWaitbarVisible.set(View.GONE);
        ofbackgroundVisible.set(View.GONE);
        ofToUserWaitingCallVisible.set(View.INVISIBLE);
        ofUserFromWaitingVisible.set(View.INVISIBLE);
        ofCallTimeVisible.set(View.VISIBLE);
        ofAnchorFaceViewVisible.set(View.VISIBLE);
        ofBottomBtnByVideoContainerVisible.set(View.VISIBLE);
        ofCallPreContainerByReceverVisible.set(View.GONE);
        ofCallPreContainerByCallerVisible.set(View.GONE);
        ofBottomBtnByVoiceContainerVisible.set(View.GONE);
    }

    public void userNormalVoiceCall() {
        // The follow button appears only for a caller who does not yet follow the other party.
        ofMinUserIconContainerVisible.set(View.VISIBLE);
        ofEndCallVisible.set(View.VISIBLE);
        ofGiftVisible.set(View.VISIBLE);
        ofIconFaceClicalbe.set(true);
        ofCallConnectingVisible.set(View.GONE);
        ofWaitbarVisible.set(View.GONE);
        ofCallstateText.set("");
        ofUserFromWaitingVisible.set(View.INVISIBLE);
        ofCallTimeVisible.set(View.VISIBLE);
        ofbackgroundVisible.set(View.VISIBLE);
        ofBottomBtnByVoiceContainerVisible.set(View.VISIBLE);
        ofBottomBtnByVideoContainerVisible.set(View.GONE);
        ofCallPreContainerByReceverVisible.set(View.GONE);
        ofCallPreContainerByCallerVisible.set(View.GONE);
        if (isCaller && !isTakeCare) {
            ofTakeCareAboutVisible.set(View.VISIBLE);
        } else {
            ofTakeCareAboutVisible.set(View.GONE);
        }

    }

    public void changeVoiceCall() {
    }

    public void changeToVoiceCall() {
        // Speaker and mute are reset to off, and the unmute is sent to CallHelper and the
        // presenter. Both surfaces are removed. The mode button is locked for 1 s, and the button
        // container is checked again after 2 s. A running countdown moves from the square bar to
        // the round one.
        isHandsFree = false;
        binding.btnHandsFreeVoice.setSelected(isHandsFree);
        isMute = false;
        CallHelper.getInstance().muteLocalAudioStream(isMute);
        setCallTpyeState(CallTypeState.VOICE_by_VIDEO);
        setSurfaceViewState(false);
        ofMinUserIconContainerVisible.set(View.VISIBLE);
        isChangeCallType = false;
        YzApplication.commonHandler.postDelayed(showCallBottomBtnRunnable, 2000L);
        ofChangeCallTpyeClickable.set(false);
        ofBottomBtnByVideoContainerVisible.set(View.GONE);
        ofBottomBtnByVoiceContainerVisible.set(View.VISIBLE);
        YzApplication.commonHandler.postDelayed(delayChangeCallTypeBtnRunable, 1000L);
        ofAnchorFaceViewVisible.set(View.GONE);
        ofIconFaceClicalbe.set(true);
        ofbackgroundVisible.set(View.VISIBLE);
        ofToUserWaitingCallVisible.set(View.VISIBLE);
        binding.btnHandsFreeVoice.setSelected(isHandsFree);
        binding.btnQuietVoice.setSelected(isMute);
        ofChangeVideoModeVisible.set(View.GONE);
        ofCallPreContainerByReceverVisible.set(View.GONE);
        ofCallPreContainerByCallerVisible.set(View.GONE);
        if (isCaller && !isTakeCare) {
            ofTakeCareAboutVisible.set(View.VISIBLE);
        } else {
            ofTakeCareAboutVisible.set(View.GONE);
        }
        if (isCountDownProgress && videoProgress.getVisibility() == View.VISIBLE) {
            videoProgress.setVisibility(View.GONE);
            ofProgressVisible.set(View.VISIBLE);
        }
        presenter.toBeQuiet(isMute);

    }

    public void changeToVideoCall() {
        // Mute is reset to off. The mode button is locked for 1 s and the button container checked
        // again after 2 s. A running countdown moves back to the square bar, and the surfaces are
        // added again in the current arrangement.
        isMute = false;
        CallHelper.getInstance().muteLocalAudioStream(isMute);
        setCallTpyeState(CallTypeState.VIDEO);
        ofMinUserIconContainerVisible.set(View.GONE);
        isChangeCallType = true;
        YzApplication.commonHandler.postDelayed(showCallBottomBtnRunnable, 2000L);
        ofChangeCallTpyeClickable.set(false);
        ofBottomBtnByVoiceContainerVisible.set(View.GONE);
        ofBottomBtnByVideoContainerVisible.set(View.VISIBLE);
        YzApplication.commonHandler.postDelayed(delayChangeCallTypeBtnRunable, 1000L);
        ofToUserWaitingCallVisible.set(View.INVISIBLE);
        ofbackgroundVisible.set(View.GONE);
        ofCallPreContainerByReceverVisible.set(View.GONE);
        ofCallPreContainerByCallerVisible.set(View.GONE);
        ofAnchorFaceViewVisible.set(View.VISIBLE);
        if (isCountDownProgress) {
            if (binding.YzProgressview.getVisibility() == View.VISIBLE) {
                ofProgressVisible.set(View.GONE);
                videoProgress.setVisibility(View.VISIBLE);

            }
        }
        setSurfaceViewState(true);
    }


    private void showReceverGiftNum(int num) {

    }

    @Override
    public void onUserEnableVideo(int uid, boolean enabled) {

    }

    private void setCallTotalIncome(int returnMondey) {
        this.callTotalIncome = returnMondey;


    }

    private void setSurfaceViewState(boolean isRelease) {
        // False only clears both containers. True clears them and adds both views back in the
        // layout isChangeSurfaceViewAddress selects.
        if (isRelease) {//摧毁之后的新加入
            removeAllSurfaceView();
            changeSurfaceView(isChangeSurfaceViewAddress);
        } else {
            removeAllSurfaceView();
        }

    }

    private void changeSurfaceView(boolean isAdressChange) {
        // A new local view comes from LocalSurfaceView every time. The view in the small container
        // is set on top and as a media overlay so it draws above the full-screen surface. The
        // small local preview is 100 by 150 dp.
        if (isAdressChange) {

            localSurfaceView = LocalSurfaceView.instance().setupLocalVideo(isCaller, ScreenUtils.getScreenWidth(getContext()),
                    ScreenUtils.getScreenHeight(getContext()), getActivity());
            localSurfaceView.setLayoutParams(setViewLayoutParams());
            binding.LayoutEmcsurfaceviewContainer.addView(localSurfaceView);
            binding.LayoutEmcsurfaceviewSmallContainer.addView(oppositeSurfaceView);
            localSurfaceView.setZOrderOnTop(false);
            oppositeSurfaceView.setZOrderOnTop(true);
            oppositeSurfaceView.setZOrderMediaOverlay(true);
        } else {
            localSurfaceView = LocalSurfaceView.instance().setupLocalVideo(isCaller, DensityUtil
                            .dp2px(getContext(), 100.0F),
                    DensityUtil.dp2px(getContext(), 150.0F), getActivity());
            binding.LayoutEmcsurfaceviewContainer.addView(oppositeSurfaceView, setViewLayoutParams());
            binding.LayoutEmcsurfaceviewSmallContainer.addView(localSurfaceView);
            oppositeSurfaceView.setZOrderOnTop(false);
            localSurfaceView.setZOrderOnTop(true);
            localSurfaceView.setZOrderMediaOverlay(true);
        }

    }

    public CallTypeState getCallTpyeState() {
        return callTpyeState;
    }

    public void setCallTpyeState(CallTypeState callTpyeState) {
        this.callTpyeState = callTpyeState;
    }

    private void removeAllSurfaceView() {
        binding.LayoutEmcsurfaceviewSmallContainer.removeAllViews();
        binding.LayoutEmcsurfaceviewContainer.removeAllViews();
    }

    public void zoomSurfaceView() {
        // The checks run in this order: an ending call does nothing, and after the settings trip
        // the window opens only if allowed. After the user declines, the window is never requested
        // again. Two manufacturers matched by Build.MANUFACTURER go through the helper check.
        // Others on Android M or later need canDrawOverlays, and older versions open the window
        // directly.
        if (isFinish) {
            return;
        }
        if (isGoToPermission) {
            if (CheckPhoneWindowAuthorityUtils.isFloatWindowOpAllowed(getContext())) {//具备权限
                setZoomSurfaceView();
            }
            return;
        }

        if (cancleGoToPermission) {
            return;
        }

        if ("Xiaomi".equals(Build.MANUFACTURER)) {
            LogUtil.d("小米手机");
            requestPermission();
            return;
        }
        if ("Meizu".equals(Build.MANUFACTURER)) {
            LogUtil.d("魅族手机");
            requestPermission();
            return;
        }

        LogUtil.d("其他手机");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getContext())) {
                //启动Activity让用户授权
                buildDialog(mUserID, true);
            } else {
                setZoomSurfaceView();
            }
        } else {
            setZoomSurfaceView();

        }

    }


    @Override
    public void enoughDiamondToPay() {
        LogUtils.debug("扣款成功");
    }

    @Subscribe
    public void onEvent(FinishFragmentEvent finishFragmentEvent) {

        // Only type 0 acts. Buttons are disabled and the ring stops, and the screen closes after
        // 1.5 s with no chat record.
        if (finishFragmentEvent != null) {
            if (finishFragmentEvent.type == 0) {
                ofCancleClickable.set(false);
                ofAnswerClickable.set(false);
                ofRejectClickable.set(false);
                presenter.stopRing();
                YzApplication.commonHandler.postDelayed(callEndRunnable,
                        1500L);
            }
        }


    }

    @Subscribe
    public void onEvent(CallDisConnectEvent event) {
        // Shows the disconnect dialog, which does nothing once the call is connected.
        if (event != null) {
            showDisConnectDialog();
        }

    }

    @Subscribe
    public void onEvent(CallIncomeEvent callIncomeEvent) {
        // The total is stored before showGetProfit reads it to build the label sum. giftNum
        // follows the event's count.
        if (callIncomeEvent != null) {
            setCallTotalIncome((int) callIncomeEvent.bondsTotal);
            showGetProfit((int) callIncomeEvent.bonds);
            showReceverGiftNum(callIncomeEvent.num);
            int num = callIncomeEvent.num;
            if (num != giftNum) {
                giftNum = num;
            }
        }

    }

    @Subscribe
    public void onEvent(CallGiftRecevieEvent event) {
        // The continuing-send count from CallSendGiftCalculateTimeUtils becomes the number on the
        // gift bar.
        if (event != null) {
            giftNum++;
            setGiftTotalIncome(event.giftTotalIncome);
            showGiftBar(event.giftBean, false, CallSendGiftCalculateTimeUtils.instance()
                    .getContinueSendNum(event.giftBean));
            showGetProfit(event.giftIncome);
            showReceverGiftNum(giftNum);
        }
    }


    @Subscribe
    public void onEvent(FollowEvent followEvent) {
        // Only the followed and not-followed states act; any other state is ignored.
        int state = followEvent.state;
        if (state == FollowEvent.STATE_FOLLOWED) {
            care();
        } else if (state == FollowEvent.STATE_NON_FOLLOW) {
            unCare();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_chat_call;
    }

    private void endCallUIShowAndMessageItemCreate() {
        // When this side did not hang up, the record copies the duration text before the
        // chronometer is rebased. After a local hang-up, the chronometer was already stopped.
        // isFinish then blocks the floating window, and the screen closes 2.5 s later.
        if (!isHangUp) {
            recevierOrsender(!isCaller);
            resetChronometerTime(binding.callTime);
        } else {
            recevierOrsender(!isCaller);
        }
        isFinish = true;
        showHangUping();
        YzApplication.commonHandler.postDelayed(callEndRunnable,
                2500L);
    }

    public void clickBeautyFilter() {
        // Without a beauty key, only an error toast is shown. The popup is filled with the current
        // filter settings before it is shown under the beauty button.
        if (LocalSurfaceView.instance().hasBeautyKey()) {
            beautyFilterSettingsPopupView.initPresetFilterSettings(SingleCallFilterManager.instance().getCurrentFilterConfig());
            PopupWindowUtils.showAtLocation(binding.btnVideoBeauty, beautyFilterSettingsPopupWindow);
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.beauty_error));
        }

    }

    //通话类型
    private enum CallTypeState {
        /**
         * VOICE_by_VIDEO is a video call switched to audio. getCategory still reports 2 for it,
         * and no chat record is written in that state.
         */
        VIDEO,
        VOICE,
        VOICE_by_VIDEO
    }

    public enum CallUIState {
        /**
         * Only showCallUIState reads these. The CALL_CHANGE states run the mode switches, and the
         * other states choose a layout.
         */
        PRECALL_CALLER_VIDEO,
        PRECALL_CALLER_VOICE,
        PRECALL_RECEVER,
        CALL_VIDEO,
        CALL_VOICE,
        CALL_CHANGE_VOICE,
        CALL_CHANGE_VIDEO
    }
}
