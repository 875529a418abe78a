/*
 * Gives the single-chat call screen typed references to each of its views, plus a
 * SingleChatCallFragment that serves as the layout's view model, on top of the Android data
 * binding ViewDataBinding base. The protected constructor passes the binding component, the
 * inflated root and a count of observed local fields to ViewDataBinding. It then copies each
 * remaining argument into the public final field of the same name. Callers reach views through
 * these fields, while the fragment reference enters only through setViewModel, which a concrete
 * subclass must implement.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment;
import com.ixnetor.community.ui.biz.chat.widget.CountDownProgressView;
import com.ixnetor.community.ui.biz.live.widget.gift.GiftFrescoAnimationView;
import com.ixnetor.community.ui.biz.live.widget.gift.GiftLottieAnimationView;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftPopupView;
import com.ixnetor.community.ui.widget.TimeChronometer;
import com.ixnetor.community.ui.widget.WaitingBar;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.ZhaiYouTopItemView;

/**
 * Abstract because setViewModel has no body here, so an instance always comes from a concrete
 * subclass; any holder of one can read each view directly by field name instead of searching the
 * view tree.
 */
public abstract class FragmentSingleChatCallBinding extends ViewDataBinding {

    /**
     * Every view field is public final: it is assigned exactly once in the constructor and cannot
     * be replaced later. The constructor checks nothing, so a null argument simply becomes a null
     * field.
     */
    public final RelativeLayout LayoutEmcsurfaceviewContainer;
    public final RelativeLayout LayoutEmcsurfaceviewSmallContainer;
    public final RelativeLayout LayoutVideoProgressContainer;
    public final CountDownProgressView YzProgressview;
    public final YzImageView YzUserIcon;
    public final YzImageView YzUserIconBg;
    public final YzImageView YzUserMidIcon;
    public final YzTextView YzUserMidName;
    public final YzTextView YzUserName;
    public final RelativeLayout anchorView;
    public final ZhaiYouTopItemView btnAnswerCall;
    public final ZhaiYouTopItemView btnCanclePre;
    public final YzImageView btnChangeCameraVideo;
    public final YzImageView btnChangeModeVideo;
    public final YzImageView btnChangeToVideoByVoice;
    public final YzImageView btnGift;
    public final YzImageView btnHandsFreeVoice;
    public final YzImageView btnQuietVoice;
    public final ZhaiYouTopItemView btnRefuseCall;
    public final YzImageView btnVideoBeauty;
    public final YzTextView callPrice;
    public final TimeChronometer callTime;
    public final YzTextView careAboutCall;
    public final GiftFrescoAnimationView frescoView;
    public final RelativeLayout frescoContainer;
    public final YzTextView giftNum;
    /**
     * The three GiftPopupView slots are separate numbered fields rather than an array, so code
     * that works through all of them has to name giftPopupView1, giftPopupView2 and giftPopupView3
     * one by one.
     */
    public final GiftPopupView giftPopupView1;
    public final GiftPopupView giftPopupView2;
    public final GiftPopupView giftPopupView3;
    public final RelativeLayout layoutCallShowContainer;
    public final LinearLayout llInfoMin;
    public final GiftLottieAnimationView lottieView;
    public final LinearLayout preCallContainerCaller;
    public final LinearLayout preCallContainerRecever;
    public final YzTextView profit;
    public final RelativeLayout rootViewgroup;
    public final YzTextView tvCallConnecting;
    public final YzTextView tvCallNetworkUnstableYz;
    public final YzTextView tvNetworkStatus;
    public final YzTextView tvCallStatusYz;
    public final RelativeLayout userIconReciverContainer;
    public final RelativeLayout userInfoTop;
    public final RelativeLayout videoCallBottomBtn;
    public final RelativeLayout voiceCallBottomBtn;
    /**
     * These three WaitingBar fields differ only by name suffix; the constructor fills them from
     * its last three parameters in the order Connect, Info, Net.
     */
    public final WaitingBar waitingbarConnect;
    public final WaitingBar waitingbarInfo;
    public final WaitingBar waitingbarNet;
    @Bindable
    protected SingleChatCallFragment mViewModel;

    /**
     * Parameters run in the same order as the field declarations, and each one is stored in its
     * same-named field. A caller must therefore pass views in exactly this order. Swapping two of
     * the same type, for example btnAnswerCall and btnRefuseCall, still compiles but points each
     * field at the other view.
     */
    protected FragmentSingleChatCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout LayoutEmcsurfaceviewContainer, RelativeLayout LayoutEmcsurfaceviewSmallContainer, RelativeLayout LayoutVideoProgressContainer,
            CountDownProgressView YzProgressview, YzImageView YzUserIcon, YzImageView YzUserIconBg,
            YzImageView YzUserMidIcon, YzTextView YzUserMidName, YzTextView YzUserName, RelativeLayout anchorView,
            ZhaiYouTopItemView btnAnswerCall, ZhaiYouTopItemView btnCanclePre, YzImageView btnChangeCameraVideo,
            YzImageView btnChangeModeVideo, YzImageView btnChangeToVideoByVoice, YzImageView btnGift,
            YzImageView btnHandsFreeVoice, YzImageView btnQuietVoice, ZhaiYouTopItemView btnRefuseCall,
            YzImageView btnVideoBeauty, YzTextView callPrice, TimeChronometer callTime, YzTextView careAboutCall,
            GiftFrescoAnimationView frescoView, RelativeLayout frescoContainer, YzTextView giftNum,
            GiftPopupView giftPopupView1, GiftPopupView giftPopupView2, GiftPopupView giftPopupView3,
            RelativeLayout layoutCallShowContainer, LinearLayout llInfoMin, GiftLottieAnimationView lottieView,
            LinearLayout preCallContainerCaller, LinearLayout preCallContainerRecever, YzTextView profit,
            RelativeLayout rootViewgroup, YzTextView tvCallConnecting, YzTextView tvCallNetworkUnstableYz,
            YzTextView tvNetworkStatus, YzTextView tvCallStatusYz, RelativeLayout userIconReciverContainer,
            RelativeLayout userInfoTop, RelativeLayout videoCallBottomBtn, RelativeLayout voiceCallBottomBtn,
            WaitingBar waitingbarConnect, WaitingBar waitingbarInfo, WaitingBar waitingbarNet) {
        // Java requires the super call before any field assignment; _localFieldCount tells
        // ViewDataBinding how many observable local fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.LayoutEmcsurfaceviewContainer = LayoutEmcsurfaceviewContainer;
        this.LayoutEmcsurfaceviewSmallContainer = LayoutEmcsurfaceviewSmallContainer;
        this.LayoutVideoProgressContainer = LayoutVideoProgressContainer;
        this.YzProgressview = YzProgressview;
        this.YzUserIcon = YzUserIcon;
        this.YzUserIconBg = YzUserIconBg;
        this.YzUserMidIcon = YzUserMidIcon;
        this.YzUserMidName = YzUserMidName;
        this.YzUserName = YzUserName;
        this.anchorView = anchorView;
        this.btnAnswerCall = btnAnswerCall;
        this.btnCanclePre = btnCanclePre;
        this.btnChangeCameraVideo = btnChangeCameraVideo;
        this.btnChangeModeVideo = btnChangeModeVideo;
        this.btnChangeToVideoByVoice = btnChangeToVideoByVoice;
        this.btnGift = btnGift;
        this.btnHandsFreeVoice = btnHandsFreeVoice;
        this.btnQuietVoice = btnQuietVoice;
        this.btnRefuseCall = btnRefuseCall;
        this.btnVideoBeauty = btnVideoBeauty;
        this.callPrice = callPrice;
        this.callTime = callTime;
        this.careAboutCall = careAboutCall;
        this.frescoView = frescoView;
        this.frescoContainer = frescoContainer;
        this.giftNum = giftNum;
        this.giftPopupView1 = giftPopupView1;
        this.giftPopupView2 = giftPopupView2;
        this.giftPopupView3 = giftPopupView3;
        this.layoutCallShowContainer = layoutCallShowContainer;
        this.llInfoMin = llInfoMin;
        this.lottieView = lottieView;
        this.preCallContainerCaller = preCallContainerCaller;
        this.preCallContainerRecever = preCallContainerRecever;
        this.profit = profit;
        this.rootViewgroup = rootViewgroup;
        this.tvCallConnecting = tvCallConnecting;
        this.tvCallNetworkUnstableYz = tvCallNetworkUnstableYz;
        this.tvNetworkStatus = tvNetworkStatus;
        this.tvCallStatusYz = tvCallStatusYz;
        this.userIconReciverContainer = userIconReciverContainer;
        this.userInfoTop = userInfoTop;
        this.videoCallBottomBtn = videoCallBottomBtn;
        this.voiceCallBottomBtn = voiceCallBottomBtn;
        this.waitingbarConnect = waitingbarConnect;
        this.waitingbarInfo = waitingbarInfo;
        this.waitingbarNet = waitingbarNet;
    }

    public abstract void setViewModel(@Nullable SingleChatCallFragment viewModel);
}
