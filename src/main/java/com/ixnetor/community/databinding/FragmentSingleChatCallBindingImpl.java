/*
 * Connects a call-screen layout to a SingleChatCallFragment that serves as its view model. The
 * fragment's 26 observable fields drive view visibility, clickability and two texts, and 14 click
 * listeners send taps back to fragment methods. Each observable owns one bit of the long
 * mDirtyFlags (bits 0 to 25); a new view model sets bit 26 and a full invalidation sets bit 27.
 * onFieldChange only sets bits. executeBindings later takes and clears the mask, reads just the
 * fields whose bits are set, re-registers for their changes and pushes the values into the views.
 * Taps arrive in _internalCallbackOnClick, keyed by a source id fixed in the constructor.
 */
package com.ixnetor.community.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.community.R;

/**
 * Implements the callback Listener so every OnClickListener built in the constructor can call back
 * into this one object with its own source id, letting a single switch serve all fourteen
 * clickable views.
 */
public class FragmentSingleChatCallBindingImpl extends FragmentSingleChatCallBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots for views that carry an id but no binding expression,
     * so mapBindings can find them by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Built once per class and shared by every instance; it is only read after this static
        // block finishes.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 36 to 49 are taken by these id-only views, after the 36 bound views in slots 0 to
        // 35; they are handed to the base class as fields and never updated here.
        sViewsWithIds.put(R.id.Layout_emcsurfaceview_container, 36);
        sViewsWithIds.put(R.id.Layout_emcsurfaceview_small_container, 37);
        sViewsWithIds.put(R.id.layout_call_show_container, 38);
        sViewsWithIds.put(R.id.Yz_user_icon, 39);
        sViewsWithIds.put(R.id.Yz_user_name, 40);
        sViewsWithIds.put(R.id.tv_tips_info, 41);
        sViewsWithIds.put(R.id.Yz_user_mid_name, 42);
        sViewsWithIds.put(R.id.gift_popup_view1, 43);
        sViewsWithIds.put(R.id.gift_popup_view2, 44);
        sViewsWithIds.put(R.id.gift_popup_view3, 45);
        sViewsWithIds.put(R.id.lottie_view, 46);
        sViewsWithIds.put(R.id.fresco_view, 47);
        sViewsWithIds.put(R.id.gift_contaner, 48);
        sViewsWithIds.put(R.id.Layout_video_progress_container, 49);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    /**
     * Held in this class rather than the base class because it has a binding but no id; its
     * visibility follows ofbackgroundVisible, in step with YzUserIconBg.
     */
    @NonNull
    private final com.ixnetor.common.ui.widget.YzImageView mboundView2;
    /**
     * Takes the end-call listener (source id 2), attached on full invalidation, and its visibility
     * follows ofEndCallVisible.
     */
    @NonNull
    private final com.ixnetor.common.ui.widget.YzImageView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mChangeCameraVideoClick;
    /**
     * Source id 12, set on YzUserMidIcon with clickability from ofIconFaceClicalbe; a tap calls
     * showUserZoomInfoDialog, the same method as source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mUserMidIconClick;
    /**
     * Source id 10, attached to btnQuietVoice only on full invalidation; a tap calls toBeQuiet.
     */
    @Nullable
    private final android.view.View.OnClickListener mQuietVoiceClick;
    /**
     * Source id 13, attached to careAboutCall only on full invalidation; a tap calls
     * careAboutTargetUser.
     */
    @Nullable
    private final android.view.View.OnClickListener mCareAboutCallClick;
    /**
     * Source id 6, set on btnChangeModeVideo with clickability from ofChangeCallTpyeClickable; a
     * tap calls changeVoiceCall, the same method as source id 9.
     */
    @Nullable
    private final android.view.View.OnClickListener mChangeModeVideoClick;
    /**
     * Source id 8, set on btnVideoBeauty; it shares the ofChangeCameraClickable flag with the
     * camera button, so both become clickable or not together. A tap calls clickBeautyFilter.
     */
    @Nullable
    private final android.view.View.OnClickListener mVideoBeautyClick;
    /**
     * Source id 1, attached to anchorView only on full invalidation; a tap calls
     * showUserZoomInfoDialog.
     */
    @Nullable
    private final android.view.View.OnClickListener mAnchorViewClick;
    /**
     * Source id 4, set on btnRefuseCall with clickability from ofRejectClickable; a tap calls
     * refuseCall.
     */
    @Nullable
    private final android.view.View.OnClickListener mRefuseCallClick;
    /**
     * Source id 5, set on btnAnswerCall with clickability from ofAnswerClickable; a tap calls
     * answerCall.
     */
    @Nullable
    private final android.view.View.OnClickListener mAnswerCallClick;
    /**
     * Source id 11, attached to btnHandsFreeVoice only on full invalidation; a tap calls
     * handsFree.
     */
    @Nullable
    private final android.view.View.OnClickListener mHandsFreeVoiceClick;
    /**
     * Source id 9, set on btnChangeToVideoByVoice with the same ofChangeCallTpyeClickable flag as
     * source id 6; a tap calls changeVoiceCall.
     */
    @Nullable
    private final android.view.View.OnClickListener mChangeToVideoByVoiceClick;
    /**
     * Source id 2, attached to mboundView6 only on full invalidation; a tap calls
     * showCallEndDialog.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallEndClick;
    /**
     * Source id 3, set on btnCanclePre with clickability from ofCancleClickable; a tap calls
     * hangUpVideoCall.
     */
    @Nullable
    private final android.view.View.OnClickListener mHangUpClick;
    /**
     * Source id 14, attached to btnGift only on full invalidation; a tap calls showGiftDialog.
     */
    @Nullable
    private final android.view.View.OnClickListener mGiftClick;

    /**
     * mapBindings walks the root view and fills a 50-slot array: the 36 views with bindings land
     * in slots 0 to 35 and the id-only views from sViewsWithIds in slots 36 to 49. The private
     * constructor then casts those slots.
     */
    public FragmentSingleChatCallBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the type and the position of the base constructor's parameter it feeds,
     * or the wrong view lands in a field. The leading 26 is the number of observable fields this
     * binding tracks, matching localFieldId 0 to 25 in onFieldChange and updateRegistration.
     */
    private FragmentSingleChatCallBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 26
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[49]
            , (com.ixnetor.community.ui.biz.chat.widget.CountDownProgressView) bindings[29]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[39]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[28]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[42]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.ixnetor.community.ui.widget.ZhaiYouTopItemView) bindings[18]
            , (com.ixnetor.community.ui.widget.ZhaiYouTopItemView) bindings[15]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[21]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[20]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[24]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[34]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[26]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[25]
            , (com.ixnetor.community.ui.widget.ZhaiYouTopItemView) bindings[17]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[22]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[9]
            , (com.ixnetor.community.ui.widget.TimeChronometer) bindings[8]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[31]
            , (com.ixnetor.community.ui.biz.live.widget.gift.GiftFrescoAnimationView) bindings[47]
            , (android.widget.RelativeLayout) bindings[48]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[35]
            , (com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftPopupView) bindings[43]
            , (com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftPopupView) bindings[44]
            , (com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftPopupView) bindings[45]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[30]
            , (com.ixnetor.community.ui.biz.live.widget.gift.GiftLottieAnimationView) bindings[46]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[11]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[13]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[32]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[41]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.ixnetor.community.ui.widget.WaitingBar) bindings[12]
            , (com.ixnetor.community.ui.widget.WaitingBar) bindings[4]
            , (com.ixnetor.community.ui.widget.WaitingBar) bindings[33]
            );
        // After the slots are taken, each bound view's tag is reset to null, so the views keep no
        // leftover tags.
        this.YzProgressview.setTag(null);
        this.YzUserIconBg.setTag(null);
        this.YzUserMidIcon.setTag(null);
        this.anchorView.setTag(null);
        this.btnAnswerCall.setTag(null);
        this.btnCanclePre.setTag(null);
        this.btnChangeCameraVideo.setTag(null);
        this.btnChangeModeVideo.setTag(null);
        this.btnChangeToVideoByVoice.setTag(null);
        this.btnGift.setTag(null);
        this.btnHandsFreeVoice.setTag(null);
        this.btnQuietVoice.setTag(null);
        this.btnRefuseCall.setTag(null);
        this.btnVideoBeauty.setTag(null);
        this.callPrice.setTag(null);
        this.callTime.setTag(null);
        this.careAboutCall.setTag(null);
        this.giftNum.setTag(null);
        this.llInfoMin.setTag(null);
        // The three views with bindings but no id come from slots 10, 2 and 6 here, because the
        // base class has no field for them.
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (com.ixnetor.common.ui.widget.YzImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (com.ixnetor.common.ui.widget.YzImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.preCallContainerCaller.setTag(null);
        this.preCallContainerRecever.setTag(null);
        this.profit.setTag(null);
        this.rootViewgroup.setTag(null);
        this.tvCallConnecting.setTag(null);
        this.tvCallNetworkUnstableYz.setTag(null);
        this.tvNetworkStatus.setTag(null);
        this.userIconReciverContainer.setTag(null);
        this.userInfoTop.setTag(null);
        this.videoCallBottomBtn.setTag(null);
        this.voiceCallBottomBtn.setTag(null);
        this.waitingbarConnect.setTag(null);
        this.waitingbarInfo.setTag(null);
        this.waitingbarNet.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the root
        // view.
        setRootTag(root);
        // listeners
        mChangeCameraVideoClick = new com.ixnetor.community.generated.callback.OnClickListener(this, 7);
        // Each listener carries the source id that selects its case in _internalCallbackOnClick,
        // and mChangeCameraVideoClick, created just above, uses id 7. Renumbering a listener means
        // changing the matching case too, or taps call the wrong fragment method.
        mUserMidIconClick = new com.ixnetor.community.generated.callback.OnClickListener(this, 12);
        mQuietVoiceClick = new com.ixnetor.community.generated.callback.OnClickListener(this, 10);
        mCareAboutCallClick = new com.ixnetor.community.generated.callback.OnClickListener(this, 13);
        mChangeModeVideoClick = new com.ixnetor.community.generated.callback.OnClickListener(this, 6);
        mChangeToVideoByVoiceClick = new com.ixnetor.community.generated.callback.OnClickListener(this, 9);
        mVideoBeautyClick = new com.ixnetor.community.generated.callback.OnClickListener(this, 8);
        mAnchorViewClick = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mRefuseCallClick = new com.ixnetor.community.generated.callback.OnClickListener(this, 4);
        mAnswerCallClick = new com.ixnetor.community.generated.callback.OnClickListener(this, 5);
        mHandsFreeVoiceClick = new com.ixnetor.community.generated.callback.OnClickListener(this, 11);
        mGiftClick = new com.ixnetor.community.generated.callback.OnClickListener(this, 14);
        mCallEndClick = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mHangUpClick = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        // Sets bit 27 and schedules a pass, so the first executeBindings reads every observable
        // and also attaches the six fixed listeners that no other bit triggers.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with bit 27 instead of OR-ing it in. That loses nothing, because
     * every test in executeBindings includes bit 27, so pending field or model bits are covered
     * anyway.
     */
    @Override
    public void invalidateAll() {
        // Takes the same lock as every other mask update, so this write cannot interleave with
        // executeBindings taking and clearing the mask.
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
        }
        // Only schedules the pass; the views change when executeBindings runs later, not inside
        // this call.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, meaning a binding pass is still due. The value goes back to
     * false once executeBindings has taken and zeroed the mask at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 26 is accepted, the same id setViewModel announces through
     * notifyPropertyChanged. Any other id returns false so the caller can tell this layout has no
     * such variable. An object of another type under id 26 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        // Tells listeners on this binding that its viewModel property changed, using the same id
        // 26 that setVariable checks.
        notifyPropertyChanged(26);
        // Bit 26 alone does not re-attach the fixed listeners. None is needed, because those
        // listeners read mViewModel at tap time.
        super.requestRebind();
    }

    /**
     * Receives the localFieldId under which executeBindings registered an observable. Each case's
     * cast must match the type registered under that id, or it throws ClassCastException.
     * Returning true makes the base class schedule a rebind; unknown ids return false and change
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfCallNetWorkUnAbleVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelOfCancleClickable((com.kelin.mvvmlight.base.CustomObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelOfChangeCallTpyeClickable((com.kelin.mvvmlight.base.CustomObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelOfGiftNumText((com.kelin.mvvmlight.base.CustomObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelOfCallConnectingVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelOfAnswerClickable((com.kelin.mvvmlight.base.CustomObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelOfBottomBtnByVideoContainerVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelOfProgressVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelOfUserFromWaitingVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelOfCallTimeVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelOfEndCallVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelOfWaitbarVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelOfTakeCareAboutVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelOfRejectClickable((com.kelin.mvvmlight.base.CustomObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelOfbackgroundVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelOfAnchorFaceViewVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 16 :
                return onChangeViewModelOfProfitVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 17 :
                return onChangeViewModelOfToUserWaitingCallVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 18 :
                return onChangeViewModelOfChangeCameraClickable((com.kelin.mvvmlight.base.CustomObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelOfIconFaceClicalbe((com.kelin.mvvmlight.base.CustomObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelOfMinUserIconContainerVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 21 :
                return onChangeViewModelOfGiftVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 22 :
                return onChangeViewModelOfCallstateText((com.kelin.mvvmlight.base.CustomObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewModelOfBottomBtnByVoiceContainerVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 24 :
                return onChangeViewModelOfCallPreContainerByCallerVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 25 :
                return onChangeViewModelOfCallPreContainerByReceverVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Local id 0, bit 0x1: ofCallNetWorkUnAbleVisible. Its value is shown directly on
     * tvCallNetworkUnstableYz and, inverted, on tvCallConnecting and waitingbarConnect.
     */
    private boolean onChangeViewModelOfCallNetWorkUnAbleVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfCallNetWorkUnAbleVisible, int fieldId) {
        // fieldId 0 is what an observable field sends when its whole value changes; any other
        // property id is ignored and triggers no rebind. Every handler below follows this rule.
        if (fieldId == 0) {
            // The lock pairs with the one in executeBindings. Without it, a bit set between that
            // method's read and its reset of the mask could be lost.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1, bit 0x2: ofCancleClickable, the clickable flag of btnCanclePre.
     */
    private boolean onChangeViewModelOfCancleClickable(com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelOfCancleClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2, bit 0x4: ofChangeCallTpyeClickable, the clickable flag shared by
     * btnChangeModeVideo and btnChangeToVideoByVoice.
     */
    private boolean onChangeViewModelOfChangeCallTpyeClickable(com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelOfChangeCallTpyeClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3, bit 0x8: ofGiftNumText, the text of giftNum.
     */
    private boolean onChangeViewModelOfGiftNumText(com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> ViewModelOfGiftNumText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4, bit 0x10: ofCallConnectingVisible, the visibility of mboundView10.
     */
    private boolean onChangeViewModelOfCallConnectingVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfCallConnectingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5, bit 0x20: ofAnswerClickable, the clickable flag of btnAnswerCall.
     */
    private boolean onChangeViewModelOfAnswerClickable(com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelOfAnswerClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6, bit 0x40: ofBottomBtnByVideoContainerVisible, the visibility of
     * videoCallBottomBtn.
     */
    private boolean onChangeViewModelOfBottomBtnByVideoContainerVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfBottomBtnByVideoContainerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7, bit 0x80: ofProgressVisible, the visibility of YzProgressview.
     */
    private boolean onChangeViewModelOfProgressVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8, bit 0x100: ofUserFromWaitingVisible, applied to both userInfoTop and
     * waitingbarInfo.
     */
    private boolean onChangeViewModelOfUserFromWaitingVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfUserFromWaitingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9, bit 0x200: ofCallTimeVisible, applied to both callTime and callPrice.
     */
    private boolean onChangeViewModelOfCallTimeVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfCallTimeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10, bit 0x400: ofEndCallVisible, the visibility of mboundView6.
     */
    private boolean onChangeViewModelOfEndCallVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfEndCallVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11, bit 0x800: ofWaitbarVisible, the visibility of waitingbarNet.
     */
    private boolean onChangeViewModelOfWaitbarVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfWaitbarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 12, bit 0x1000: ofTakeCareAboutVisible, the visibility of careAboutCall.
     */
    private boolean onChangeViewModelOfTakeCareAboutVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfTakeCareAboutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 13, bit 0x2000: ofRejectClickable, the clickable flag of btnRefuseCall.
     */
    private boolean onChangeViewModelOfRejectClickable(com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelOfRejectClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 14, bit 0x4000: ofbackgroundVisible, applied to both YzUserIconBg and mboundView2.
     */
    private boolean onChangeViewModelOfbackgroundVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfbackgroundVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 15, bit 0x8000: ofAnchorFaceViewVisible, the visibility of anchorView.
     */
    private boolean onChangeViewModelOfAnchorFaceViewVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfAnchorFaceViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 16, bit 0x10000: ofProfitVisible, the visibility of profit.
     */
    private boolean onChangeViewModelOfProfitVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfProfitVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 17, bit 0x20000: ofToUserWaitingCallVisible, the visibility of llInfoMin.
     */
    private boolean onChangeViewModelOfToUserWaitingCallVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfToUserWaitingCallVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 18, bit 0x40000: ofChangeCameraClickable, the clickable flag shared by
     * btnChangeCameraVideo and btnVideoBeauty.
     */
    private boolean onChangeViewModelOfChangeCameraClickable(com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelOfChangeCameraClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 19, bit 0x80000: ofIconFaceClicalbe, the clickable flag of YzUserMidIcon.
     */
    private boolean onChangeViewModelOfIconFaceClicalbe(com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelOfIconFaceClicalbe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 20, bit 0x100000: ofMinUserIconContainerVisible, the visibility of
     * userIconReciverContainer.
     */
    private boolean onChangeViewModelOfMinUserIconContainerVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfMinUserIconContainerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 21, bit 0x200000: ofGiftVisible, the visibility of btnGift.
     */
    private boolean onChangeViewModelOfGiftVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfGiftVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 22, bit 0x400000: ofCallstateText, the text of tvNetworkStatus.
     */
    private boolean onChangeViewModelOfCallstateText(com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> ViewModelOfCallstateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 23, bit 0x800000: ofBottomBtnByVoiceContainerVisible, the visibility of
     * voiceCallBottomBtn.
     */
    private boolean onChangeViewModelOfBottomBtnByVoiceContainerVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfBottomBtnByVoiceContainerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 24, bit 0x1000000: ofCallPreContainerByCallerVisible, the visibility of
     * preCallContainerCaller.
     */
    private boolean onChangeViewModelOfCallPreContainerByCallerVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfCallPreContainerByCallerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 25, bit 0x2000000: ofCallPreContainerByReceverVisible, the visibility of
     * preCallContainerRecever.
     */
    private boolean onChangeViewModelOfCallPreContainerByReceverVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfCallPreContainerByReceverVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The first reads the value of each dirty observable and renews its
     * registration; the second writes those values into views under the same masks. Each mask is
     * the field's own bit plus 0x4000000 (model) and 0x8000000 (full), as in 0xc000008 for
     * giftNum. For example, if only ofGiftNumText notifies, the mask is 0x8, so only the giftNum
     * read and the giftNum text write run.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step. A change arriving during this pass
        // therefore sets a fresh bit for the next pass instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so the whole pass works against one model even if setViewModel
        // runs concurrently.
        com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
        // These defaults are used whenever the model or a field is null: ints stay 0, which is
        // View.VISIBLE, booleans stay false (not clickable) and strings stay null.
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfCallNetWorkUnAbleVisible = null;
        int viewModelOfCallNetWorkUnAbleVisibleInt = 0;
        boolean viewModelOfCallNetWorkUnAbleVisibleIntGone = false;
        int viewModelOfCallNetWorkUnAbleVisibleGoneViewVISIBLEViewGONE = 0;
        com.kelin.mvvmlight.base.CustomObservableBoolean viewModelOfCancleClickable = null;
        boolean viewModelOfCancleClickableGet = false;
        com.kelin.mvvmlight.base.CustomObservableBoolean viewModelOfChangeCallTpyeClickable = null;
        boolean viewModelOfChangeCallTpyeClickableGet = false;
        com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> viewModelOfGiftNumText = null;
        java.lang.String viewModelOfGiftNumTextGet = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfCallConnectingVisible = null;
        int viewModelOfCallConnectingVisibleInt = 0;
        com.kelin.mvvmlight.base.CustomObservableBoolean viewModelOfAnswerClickable = null;
        boolean viewModelOfAnswerClickableGet = false;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfBottomBtnByVideoContainerVisible = null;
        int viewModelOfBottomBtnByVideoContainerVisibleInt = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfProgressVisible = null;
        int viewModelOfProgressVisibleInt = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfUserFromWaitingVisible = null;
        int viewModelOfUserFromWaitingVisibleInt = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfCallTimeVisible = null;
        int viewModelOfCallTimeVisibleInt = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfEndCallVisible = null;
        int viewModelOfEndCallVisibleInt = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfWaitbarVisible = null;
        int viewModelOfWaitbarVisibleInt = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfTakeCareAboutVisible = null;
        int viewModelOfTakeCareAboutVisibleInt = 0;
        com.kelin.mvvmlight.base.CustomObservableBoolean viewModelOfRejectClickable = null;
        boolean viewModelOfRejectClickableGet = false;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfbackgroundVisible = null;
        int viewModelOfbackgroundVisibleInt = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfAnchorFaceViewVisible = null;
        int viewModelOfAnchorFaceViewVisibleInt = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfProfitVisible = null;
        int viewModelOfProfitVisibleInt = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfToUserWaitingCallVisible = null;
        int viewModelOfToUserWaitingCallVisibleInt = 0;
        com.kelin.mvvmlight.base.CustomObservableBoolean viewModelOfChangeCameraClickable = null;
        boolean viewModelOfChangeCameraClickableGet = false;
        com.kelin.mvvmlight.base.CustomObservableBoolean viewModelOfIconFaceClicalbe = null;
        boolean viewModelOfIconFaceClicalbeGet = false;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfMinUserIconContainerVisible = null;
        int viewModelOfMinUserIconContainerVisibleInt = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfGiftVisible = null;
        int viewModelOfGiftVisibleInt = 0;
        com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> viewModelOfCallstateText = null;
        java.lang.String viewModelOfCallstateTextGet = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfBottomBtnByVoiceContainerVisible = null;
        int viewModelOfBottomBtnByVoiceContainerVisibleInt = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfCallPreContainerByCallerVisible = null;
        int viewModelOfCallPreContainerByCallerVisibleInt = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfCallPreContainerByReceverVisible = null;
        int viewModelOfCallPreContainerByReceverVisibleInt = 0;

        // 0xfffffff covers bits 0 to 27. The read phase runs only if some observable, the model or
        // a full invalidation is pending.
        if ((dirtyFlags & 0xfffffffL) != 0) {


            // Bit 0, 26 or 27 re-reads ofCallNetWorkUnAbleVisible. The same three-bit rule gates
            // each read block below.
            if ((dirtyFlags & 0xc000001L) != 0) {

                    // A null model leaves the field local null, and the value then falls back to
                    // its default.
                    if (viewModel != null) {
                        // read viewModel.ofCallNetWorkUnAbleVisible
                        viewModelOfCallNetWorkUnAbleVisible = viewModel.ofCallNetWorkUnAbleVisible;
                    }
                    // Registers this binding on the current observable under local id 0, so its
                    // changes reach case 0 of onFieldChange. The call is made even with null,
                    // which drops a registration left over from an earlier model.
                    updateRegistration(0, viewModelOfCallNetWorkUnAbleVisible);


                    // Example: get() returns View.GONE (8), so tvCallConnecting and
                    // waitingbarConnect get View.VISIBLE (0), while tvCallNetworkUnstableYz gets
                    // 8. Any other value, including 0 from a null model, hides those two views.
                    if (viewModelOfCallNetWorkUnAbleVisible != null) {
                        // read viewModel.ofCallNetWorkUnAbleVisible.get()
                        viewModelOfCallNetWorkUnAbleVisibleInt = viewModelOfCallNetWorkUnAbleVisible.get();
                    }


                    // read viewModel.ofCallNetWorkUnAbleVisible.get() == View.GONE
                    viewModelOfCallNetWorkUnAbleVisibleIntGone = (viewModelOfCallNetWorkUnAbleVisibleInt) == (android.view.View.GONE);
                if((dirtyFlags & 0xc000001L) != 0) {
                    if(viewModelOfCallNetWorkUnAbleVisibleIntGone) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read viewModel.ofCallNetWorkUnAbleVisible.get() == View.GONE ? View.VISIBLE : View.GONE
                    viewModelOfCallNetWorkUnAbleVisibleGoneViewVISIBLEViewGONE = ((viewModelOfCallNetWorkUnAbleVisibleIntGone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // ofCancleClickable, local id 1; a null model or field gives false, leaving
            // btnCanclePre non-clickable.
            if ((dirtyFlags & 0xc000002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofCancleClickable
                        viewModelOfCancleClickable = viewModel.ofCancleClickable;
                    }
                    // Registration must use the same local id that onFieldChange maps to
                    // onChangeViewModelOfCancleClickable, or changes would land in the wrong
                    // handler.
                    updateRegistration(1, viewModelOfCancleClickable);


                    if (viewModelOfCancleClickable != null) {
                        // read viewModel.ofCancleClickable.get()
                        viewModelOfCancleClickableGet = viewModelOfCancleClickable.get();
                    }
            }
            // ofChangeCallTpyeClickable, local id 2; one value feeds two buttons, so they can
            // never differ in clickability.
            if ((dirtyFlags & 0xc000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofChangeCallTpyeClickable
                        viewModelOfChangeCallTpyeClickable = viewModel.ofChangeCallTpyeClickable;
                    }
                    updateRegistration(2, viewModelOfChangeCallTpyeClickable);


                    if (viewModelOfChangeCallTpyeClickable != null) {
                        // read viewModel.ofChangeCallTpyeClickable.get()
                        viewModelOfChangeCallTpyeClickableGet = viewModelOfChangeCallTpyeClickable.get();
                    }
            }
            // ofGiftNumText, local id 3; a null model or field leaves the text null for giftNum.
            if ((dirtyFlags & 0xc000008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofGiftNumText
                        viewModelOfGiftNumText = viewModel.ofGiftNumText;
                    }
                    updateRegistration(3, viewModelOfGiftNumText);


                    if (viewModelOfGiftNumText != null) {
                        // read viewModel.ofGiftNumText.get()
                        viewModelOfGiftNumTextGet = viewModelOfGiftNumText.get();
                    }
            }
            // ofCallConnectingVisible, local id 4, read for mboundView10.
            if ((dirtyFlags & 0xc000010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofCallConnectingVisible
                        viewModelOfCallConnectingVisible = viewModel.ofCallConnectingVisible;
                    }
                    updateRegistration(4, viewModelOfCallConnectingVisible);


                    if (viewModelOfCallConnectingVisible != null) {
                        // read viewModel.ofCallConnectingVisible.get()
                        viewModelOfCallConnectingVisibleInt = viewModelOfCallConnectingVisible.get();
                    }
            }
            // ofAnswerClickable, local id 5, read for btnAnswerCall.
            if ((dirtyFlags & 0xc000020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofAnswerClickable
                        viewModelOfAnswerClickable = viewModel.ofAnswerClickable;
                    }
                    updateRegistration(5, viewModelOfAnswerClickable);


                    if (viewModelOfAnswerClickable != null) {
                        // read viewModel.ofAnswerClickable.get()
                        viewModelOfAnswerClickableGet = viewModelOfAnswerClickable.get();
                    }
            }
            // ofBottomBtnByVideoContainerVisible, local id 6, read for videoCallBottomBtn.
            if ((dirtyFlags & 0xc000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofBottomBtnByVideoContainerVisible
                        viewModelOfBottomBtnByVideoContainerVisible = viewModel.ofBottomBtnByVideoContainerVisible;
                    }
                    updateRegistration(6, viewModelOfBottomBtnByVideoContainerVisible);


                    if (viewModelOfBottomBtnByVideoContainerVisible != null) {
                        // read viewModel.ofBottomBtnByVideoContainerVisible.get()
                        viewModelOfBottomBtnByVideoContainerVisibleInt = viewModelOfBottomBtnByVideoContainerVisible.get();
                    }
            }
            // ofProgressVisible, local id 7, read for YzProgressview.
            if ((dirtyFlags & 0xc000080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofProgressVisible
                        viewModelOfProgressVisible = viewModel.ofProgressVisible;
                    }
                    updateRegistration(7, viewModelOfProgressVisible);


                    if (viewModelOfProgressVisible != null) {
                        // read viewModel.ofProgressVisible.get()
                        viewModelOfProgressVisibleInt = viewModelOfProgressVisible.get();
                    }
            }
            // ofUserFromWaitingVisible, local id 8; one value drives two views.
            if ((dirtyFlags & 0xc000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofUserFromWaitingVisible
                        viewModelOfUserFromWaitingVisible = viewModel.ofUserFromWaitingVisible;
                    }
                    updateRegistration(8, viewModelOfUserFromWaitingVisible);


                    if (viewModelOfUserFromWaitingVisible != null) {
                        // read viewModel.ofUserFromWaitingVisible.get()
                        viewModelOfUserFromWaitingVisibleInt = viewModelOfUserFromWaitingVisible.get();
                    }
            }
            // ofCallTimeVisible, local id 9; one value drives callTime and callPrice together.
            if ((dirtyFlags & 0xc000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofCallTimeVisible
                        viewModelOfCallTimeVisible = viewModel.ofCallTimeVisible;
                    }
                    updateRegistration(9, viewModelOfCallTimeVisible);


                    if (viewModelOfCallTimeVisible != null) {
                        // read viewModel.ofCallTimeVisible.get()
                        viewModelOfCallTimeVisibleInt = viewModelOfCallTimeVisible.get();
                    }
            }
            // ofEndCallVisible, local id 10, read for mboundView6.
            if ((dirtyFlags & 0xc000400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofEndCallVisible
                        viewModelOfEndCallVisible = viewModel.ofEndCallVisible;
                    }
                    updateRegistration(10, viewModelOfEndCallVisible);


                    if (viewModelOfEndCallVisible != null) {
                        // read viewModel.ofEndCallVisible.get()
                        viewModelOfEndCallVisibleInt = viewModelOfEndCallVisible.get();
                    }
            }
            // ofWaitbarVisible, local id 11, read for waitingbarNet.
            if ((dirtyFlags & 0xc000800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofWaitbarVisible
                        viewModelOfWaitbarVisible = viewModel.ofWaitbarVisible;
                    }
                    updateRegistration(11, viewModelOfWaitbarVisible);


                    if (viewModelOfWaitbarVisible != null) {
                        // read viewModel.ofWaitbarVisible.get()
                        viewModelOfWaitbarVisibleInt = viewModelOfWaitbarVisible.get();
                    }
            }
            // ofTakeCareAboutVisible, local id 12, read for careAboutCall.
            if ((dirtyFlags & 0xc001000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofTakeCareAboutVisible
                        viewModelOfTakeCareAboutVisible = viewModel.ofTakeCareAboutVisible;
                    }
                    updateRegistration(12, viewModelOfTakeCareAboutVisible);


                    if (viewModelOfTakeCareAboutVisible != null) {
                        // read viewModel.ofTakeCareAboutVisible.get()
                        viewModelOfTakeCareAboutVisibleInt = viewModelOfTakeCareAboutVisible.get();
                    }
            }
            // ofRejectClickable, local id 13, read for btnRefuseCall.
            if ((dirtyFlags & 0xc002000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofRejectClickable
                        viewModelOfRejectClickable = viewModel.ofRejectClickable;
                    }
                    updateRegistration(13, viewModelOfRejectClickable);


                    if (viewModelOfRejectClickable != null) {
                        // read viewModel.ofRejectClickable.get()
                        viewModelOfRejectClickableGet = viewModelOfRejectClickable.get();
                    }
            }
            // ofbackgroundVisible, local id 14; one value drives YzUserIconBg and mboundView2.
            if ((dirtyFlags & 0xc004000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofbackgroundVisible
                        viewModelOfbackgroundVisible = viewModel.ofbackgroundVisible;
                    }
                    updateRegistration(14, viewModelOfbackgroundVisible);


                    if (viewModelOfbackgroundVisible != null) {
                        // read viewModel.ofbackgroundVisible.get()
                        viewModelOfbackgroundVisibleInt = viewModelOfbackgroundVisible.get();
                    }
            }
            // ofAnchorFaceViewVisible, local id 15, read for anchorView.
            if ((dirtyFlags & 0xc008000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofAnchorFaceViewVisible
                        viewModelOfAnchorFaceViewVisible = viewModel.ofAnchorFaceViewVisible;
                    }
                    updateRegistration(15, viewModelOfAnchorFaceViewVisible);


                    if (viewModelOfAnchorFaceViewVisible != null) {
                        // read viewModel.ofAnchorFaceViewVisible.get()
                        viewModelOfAnchorFaceViewVisibleInt = viewModelOfAnchorFaceViewVisible.get();
                    }
            }
            // ofProfitVisible, local id 16, read for profit.
            if ((dirtyFlags & 0xc010000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofProfitVisible
                        viewModelOfProfitVisible = viewModel.ofProfitVisible;
                    }
                    updateRegistration(16, viewModelOfProfitVisible);


                    if (viewModelOfProfitVisible != null) {
                        // read viewModel.ofProfitVisible.get()
                        viewModelOfProfitVisibleInt = viewModelOfProfitVisible.get();
                    }
            }
            // ofToUserWaitingCallVisible, local id 17, read for llInfoMin.
            if ((dirtyFlags & 0xc020000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofToUserWaitingCallVisible
                        viewModelOfToUserWaitingCallVisible = viewModel.ofToUserWaitingCallVisible;
                    }
                    updateRegistration(17, viewModelOfToUserWaitingCallVisible);


                    if (viewModelOfToUserWaitingCallVisible != null) {
                        // read viewModel.ofToUserWaitingCallVisible.get()
                        viewModelOfToUserWaitingCallVisibleInt = viewModelOfToUserWaitingCallVisible.get();
                    }
            }
            // ofChangeCameraClickable, local id 18; one flag for the camera and beauty buttons.
            if ((dirtyFlags & 0xc040000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofChangeCameraClickable
                        viewModelOfChangeCameraClickable = viewModel.ofChangeCameraClickable;
                    }
                    updateRegistration(18, viewModelOfChangeCameraClickable);


                    if (viewModelOfChangeCameraClickable != null) {
                        // read viewModel.ofChangeCameraClickable.get()
                        viewModelOfChangeCameraClickableGet = viewModelOfChangeCameraClickable.get();
                    }
            }
            // ofIconFaceClicalbe, local id 19, read for YzUserMidIcon.
            if ((dirtyFlags & 0xc080000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofIconFaceClicalbe
                        viewModelOfIconFaceClicalbe = viewModel.ofIconFaceClicalbe;
                    }
                    updateRegistration(19, viewModelOfIconFaceClicalbe);


                    if (viewModelOfIconFaceClicalbe != null) {
                        // read viewModel.ofIconFaceClicalbe.get()
                        viewModelOfIconFaceClicalbeGet = viewModelOfIconFaceClicalbe.get();
                    }
            }
            // ofMinUserIconContainerVisible, local id 20, read for userIconReciverContainer.
            if ((dirtyFlags & 0xc100000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofMinUserIconContainerVisible
                        viewModelOfMinUserIconContainerVisible = viewModel.ofMinUserIconContainerVisible;
                    }
                    updateRegistration(20, viewModelOfMinUserIconContainerVisible);


                    if (viewModelOfMinUserIconContainerVisible != null) {
                        // read viewModel.ofMinUserIconContainerVisible.get()
                        viewModelOfMinUserIconContainerVisibleInt = viewModelOfMinUserIconContainerVisible.get();
                    }
            }
            // ofGiftVisible, local id 21, read for btnGift.
            if ((dirtyFlags & 0xc200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofGiftVisible
                        viewModelOfGiftVisible = viewModel.ofGiftVisible;
                    }
                    updateRegistration(21, viewModelOfGiftVisible);


                    if (viewModelOfGiftVisible != null) {
                        // read viewModel.ofGiftVisible.get()
                        viewModelOfGiftVisibleInt = viewModelOfGiftVisible.get();
                    }
            }
            // ofCallstateText, local id 22; a null model or field leaves the text null for
            // tvNetworkStatus.
            if ((dirtyFlags & 0xc400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofCallstateText
                        viewModelOfCallstateText = viewModel.ofCallstateText;
                    }
                    updateRegistration(22, viewModelOfCallstateText);


                    if (viewModelOfCallstateText != null) {
                        // read viewModel.ofCallstateText.get()
                        viewModelOfCallstateTextGet = viewModelOfCallstateText.get();
                    }
            }
            // ofBottomBtnByVoiceContainerVisible, local id 23, read for voiceCallBottomBtn.
            if ((dirtyFlags & 0xc800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofBottomBtnByVoiceContainerVisible
                        viewModelOfBottomBtnByVoiceContainerVisible = viewModel.ofBottomBtnByVoiceContainerVisible;
                    }
                    updateRegistration(23, viewModelOfBottomBtnByVoiceContainerVisible);


                    if (viewModelOfBottomBtnByVoiceContainerVisible != null) {
                        // read viewModel.ofBottomBtnByVoiceContainerVisible.get()
                        viewModelOfBottomBtnByVoiceContainerVisibleInt = viewModelOfBottomBtnByVoiceContainerVisible.get();
                    }
            }
            // 0xd000000 is bit 24 plus bits 26 and 27; the mask looks different only because bit
            // 24 shares a hex digit with them.
            if ((dirtyFlags & 0xd000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofCallPreContainerByCallerVisible
                        viewModelOfCallPreContainerByCallerVisible = viewModel.ofCallPreContainerByCallerVisible;
                    }
                    updateRegistration(24, viewModelOfCallPreContainerByCallerVisible);


                    if (viewModelOfCallPreContainerByCallerVisible != null) {
                        // read viewModel.ofCallPreContainerByCallerVisible.get()
                        viewModelOfCallPreContainerByCallerVisibleInt = viewModelOfCallPreContainerByCallerVisible.get();
                    }
            }
            // 0xe000000 is bit 25 plus bits 26 and 27, for the receiver pre-call container.
            if ((dirtyFlags & 0xe000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofCallPreContainerByReceverVisible
                        viewModelOfCallPreContainerByReceverVisible = viewModel.ofCallPreContainerByReceverVisible;
                    }
                    updateRegistration(25, viewModelOfCallPreContainerByReceverVisible);


                    if (viewModelOfCallPreContainerByReceverVisible != null) {
                        // read viewModel.ofCallPreContainerByReceverVisible.get()
                        viewModelOfCallPreContainerByReceverVisibleInt = viewModelOfCallPreContainerByReceverVisible.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc000080L) != 0) {
            // api target 1

            ViewBindingAdapter.setVisibility(this.YzProgressview, viewModelOfProgressVisibleInt);
        }
        // Both views take the same value, so they are always shown or hidden together.
        if ((dirtyFlags & 0xc004000L) != 0) {
            // api target 1

            ViewBindingAdapter.setVisibility(this.YzUserIconBg, viewModelOfbackgroundVisibleInt);
            ViewBindingAdapter.setVisibility(this.mboundView2, viewModelOfbackgroundVisibleInt);
        }
        // The android data binding setOnClick adapter sets the listener and then applies the flag
        // with setClickable. A false flag, also the default with no model, keeps the listener
        // attached but makes the view non-clickable.
        if ((dirtyFlags & 0xc080000L) != 0) {
            // api target 1

            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.YzUserMidIcon, mUserMidIconClick, viewModelOfIconFaceClicalbeGet);
        }
        // These six listeners never change and read mViewModel only at tap time, so they are
        // attached only on a full invalidation; a model change alone does not re-attach them.
        if ((dirtyFlags & 0x8000000L) != 0) {
            // api target 1

            this.anchorView.setOnClickListener(mAnchorViewClick);
            this.btnGift.setOnClickListener(mGiftClick);
            this.btnHandsFreeVoice.setOnClickListener(mHandsFreeVoiceClick);
            this.btnQuietVoice.setOnClickListener(mQuietVoiceClick);
            this.careAboutCall.setOnClickListener(mCareAboutCallClick);
            // mboundView6 gets its listener here and its visibility from ofEndCallVisible further
            // down.
            this.mboundView6.setOnClickListener(mCallEndClick);
        }
        // anchorView's visibility is rebound apart from its fixed listener, so hiding it does not
        // detach the listener.
        if ((dirtyFlags & 0xc008000L) != 0) {
            // api target 1

            ViewBindingAdapter.setVisibility(this.anchorView, viewModelOfAnchorFaceViewVisibleInt);
        }
        // btnAnswerCall is re-set whenever ofAnswerClickable, the model or a full invalidation is
        // dirty; the listener object itself stays the same.
        if ((dirtyFlags & 0xc000020L) != 0) {
            // api target 1

            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnAnswerCall, mAnswerCallClick, viewModelOfAnswerClickableGet);
        }
        // btnCanclePre's taps go to source id 3, which calls hangUpVideoCall.
        if ((dirtyFlags & 0xc000002L) != 0) {
            // api target 1

            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnCanclePre, mHangUpClick, viewModelOfCancleClickableGet);
        }
        // Camera switch and beauty filter use one flag, so enabling one always enables the other.
        if ((dirtyFlags & 0xc040000L) != 0) {
            // api target 1

            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnChangeCameraVideo, mChangeCameraVideoClick, viewModelOfChangeCameraClickableGet);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnVideoBeauty, mVideoBeautyClick, viewModelOfChangeCameraClickableGet);
        }
        // Both call-type buttons use one flag, and their listeners (ids 6 and 9) call the same
        // method.
        if ((dirtyFlags & 0xc000004L) != 0) {
            // api target 1

            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnChangeModeVideo, mChangeModeVideoClick, viewModelOfChangeCallTpyeClickableGet);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnChangeToVideoByVoice, mChangeToVideoByVoiceClick, viewModelOfChangeCallTpyeClickableGet);
        }
        // btnGift's visibility changes here, while its listener is set only on full invalidation.
        if ((dirtyFlags & 0xc200000L) != 0) {
            // api target 1

            ViewBindingAdapter.setVisibility(this.btnGift, viewModelOfGiftVisibleInt);
        }
        // btnRefuseCall follows ofRejectClickable.
        if ((dirtyFlags & 0xc002000L) != 0) {
            // api target 1

            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnRefuseCall, mRefuseCallClick, viewModelOfRejectClickableGet);
        }
        // callPrice and callTime share the ofCallTimeVisible value.
        if ((dirtyFlags & 0xc000200L) != 0) {
            // api target 1

            ViewBindingAdapter.setVisibility(this.callPrice, viewModelOfCallTimeVisibleInt);
            ViewBindingAdapter.setVisibility(this.callTime, viewModelOfCallTimeVisibleInt);
        }
        // careAboutCall's visibility changes here, while its listener is set only on full
        // invalidation.
        if ((dirtyFlags & 0xc001000L) != 0) {
            // api target 1

            ViewBindingAdapter.setVisibility(this.careAboutCall, viewModelOfTakeCareAboutVisibleInt);
        }
        // The android TextViewBindingAdapter is given the string read above, which is null when
        // the model or field is null.
        if ((dirtyFlags & 0xc000008L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.giftNum, viewModelOfGiftNumTextGet);
        }
        // llInfoMin follows ofToUserWaitingCallVisible.
        if ((dirtyFlags & 0xc020000L) != 0) {
            // api target 1

            ViewBindingAdapter.setVisibility(this.llInfoMin, viewModelOfToUserWaitingCallVisibleInt);
        }
        // mboundView10 follows ofCallConnectingVisible.
        if ((dirtyFlags & 0xc000010L) != 0) {
            // api target 1

            ViewBindingAdapter.setVisibility(this.mboundView10, viewModelOfCallConnectingVisibleInt);
        }
        // mboundView6 follows ofEndCallVisible.
        if ((dirtyFlags & 0xc000400L) != 0) {
            // api target 1

            ViewBindingAdapter.setVisibility(this.mboundView6, viewModelOfEndCallVisibleInt);
        }
        // Same three-bit gate as its read block at 0xd000000.
        if ((dirtyFlags & 0xd000000L) != 0) {
            // api target 1

            ViewBindingAdapter.setVisibility(this.preCallContainerCaller, viewModelOfCallPreContainerByCallerVisibleInt);
        }
        // Same three-bit gate as its read block at 0xe000000.
        if ((dirtyFlags & 0xe000000L) != 0) {
            // api target 1

            ViewBindingAdapter.setVisibility(this.preCallContainerRecever, viewModelOfCallPreContainerByReceverVisibleInt);
        }
        // profit follows ofProfitVisible.
        if ((dirtyFlags & 0xc010000L) != 0) {
            // api target 1

            ViewBindingAdapter.setVisibility(this.profit, viewModelOfProfitVisibleInt);
        }
        // Two views take the inverted value and one takes the raw value, so the connecting views
        // and the unstable-network text are shown opposite each other when the raw value is GONE
        // or VISIBLE.
        if ((dirtyFlags & 0xc000001L) != 0) {
            // api target 1

            ViewBindingAdapter.setVisibility(this.tvCallConnecting, viewModelOfCallNetWorkUnAbleVisibleGoneViewVISIBLEViewGONE);
            ViewBindingAdapter.setVisibility(this.tvCallNetworkUnstableYz, viewModelOfCallNetWorkUnAbleVisibleInt);
            ViewBindingAdapter.setVisibility(this.waitingbarConnect, viewModelOfCallNetWorkUnAbleVisibleGoneViewVISIBLEViewGONE);
        }
        // tvNetworkStatus shows ofCallstateText.
        if ((dirtyFlags & 0xc400000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvNetworkStatus, viewModelOfCallstateTextGet);
        }
        // userIconReciverContainer follows ofMinUserIconContainerVisible.
        if ((dirtyFlags & 0xc100000L) != 0) {
            // api target 1

            ViewBindingAdapter.setVisibility(this.userIconReciverContainer, viewModelOfMinUserIconContainerVisibleInt);
        }
        // userInfoTop and waitingbarInfo share one value.
        if ((dirtyFlags & 0xc000100L) != 0) {
            // api target 1

            ViewBindingAdapter.setVisibility(this.userInfoTop, viewModelOfUserFromWaitingVisibleInt);
            ViewBindingAdapter.setVisibility(this.waitingbarInfo, viewModelOfUserFromWaitingVisibleInt);
        }
        // videoCallBottomBtn follows ofBottomBtnByVideoContainerVisible.
        if ((dirtyFlags & 0xc000040L) != 0) {
            // api target 1

            ViewBindingAdapter.setVisibility(this.videoCallBottomBtn, viewModelOfBottomBtnByVideoContainerVisibleInt);
        }
        // voiceCallBottomBtn follows ofBottomBtnByVoiceContainerVisible.
        if ((dirtyFlags & 0xc800000L) != 0) {
            // api target 1

            ViewBindingAdapter.setVisibility(this.voiceCallBottomBtn, viewModelOfBottomBtnByVoiceContainerVisibleInt);
        }
        // waitingbarNet follows ofWaitbarVisible; this is the last write of the pass.
        if ((dirtyFlags & 0xc000800L) != 0) {
            // api target 1

            ViewBindingAdapter.setVisibility(this.waitingbarNet, viewModelOfWaitbarVisibleInt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // sourceId is the id given to the listener in the constructor. Each case copies
            // mViewModel into a local before the null check, so a concurrent setViewModel(null)
            // cannot slip in between check and call. A tap while no model is set does nothing.
            // Source id 1 comes from anchorView.
            case 1: {
                // viewModel.showUserZoomInfoDialog() : null

                boolean viewModelIsNotNull = false;
                // viewModel

                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                viewModelIsNotNull = (viewModel) != (null);
                if (viewModelIsNotNull) {
                    // when <viewModel.showUserZoomInfoDialog()>


                    viewModel.showUserZoomInfoDialog();

                }
                break;
            }
            // Source id 2 comes from mboundView6.
            case 2: {
                // viewModel.showCallEndDialog() : null

                boolean viewModelIsNotNull = false;
                // viewModel

                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                viewModelIsNotNull = (viewModel) != (null);
                if (viewModelIsNotNull) {
                    // when <viewModel.showCallEndDialog()>


                    viewModel.showCallEndDialog();

                }
                break;
            }
            // Source id 3 comes from btnCanclePre.
            case 3: {
                // viewModel.hangUpVideoCall() : null

                boolean viewModelIsNotNull = false;
                // viewModel

                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                viewModelIsNotNull = (viewModel) != (null);
                if (viewModelIsNotNull) {
                    // when <viewModel.hangUpVideoCall()>


                    viewModel.hangUpVideoCall();

                }
                break;
            }
            // Source id 4 comes from btnRefuseCall.
            case 4: {
                // viewModel.refuseCall() : null

                boolean viewModelIsNotNull = false;
                // viewModel

                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                viewModelIsNotNull = (viewModel) != (null);
                if (viewModelIsNotNull) {
                    // when <viewModel.refuseCall()>


                    viewModel.refuseCall();

                }
                break;
            }
            // Source id 5 comes from btnAnswerCall.
            case 5: {
                // viewModel.answerCall() : null

                boolean viewModelIsNotNull = false;
                // viewModel

                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                viewModelIsNotNull = (viewModel) != (null);
                if (viewModelIsNotNull) {
                    // when <viewModel.answerCall()>


                    viewModel.answerCall();

                }
                break;
            }
            // Source id 6 comes from btnChangeModeVideo; it calls the same method as id 9.
            case 6: {
                // viewModel.changeVoiceCall() : null

                boolean viewModelIsNotNull = false;
                // viewModel

                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                viewModelIsNotNull = (viewModel) != (null);
                if (viewModelIsNotNull) {
                    // when <viewModel.changeVoiceCall()>


                    viewModel.changeVoiceCall();

                }
                break;
            }
            // Source id 7 comes from btnChangeCameraVideo.
            case 7: {
                // viewModel.changeCamera() : null

                boolean viewModelIsNotNull = false;
                // viewModel

                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                viewModelIsNotNull = (viewModel) != (null);
                if (viewModelIsNotNull) {
                    // when <viewModel.changeCamera()>


                    viewModel.changeCamera();

                }
                break;
            }
            // Source id 8 comes from btnVideoBeauty.
            case 8: {
                // viewModel.clickBeautyFilter() : null

                boolean viewModelIsNotNull = false;
                // viewModel

                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                viewModelIsNotNull = (viewModel) != (null);
                if (viewModelIsNotNull) {
                    // when <viewModel.clickBeautyFilter()>


                    viewModel.clickBeautyFilter();

                }
                break;
            }
            // Source id 9 comes from btnChangeToVideoByVoice.
            case 9: {
                // viewModel.changeVoiceCall() : null

                boolean viewModelIsNotNull = false;
                // viewModel

                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                viewModelIsNotNull = (viewModel) != (null);
                if (viewModelIsNotNull) {
                    // when <viewModel.changeVoiceCall()>


                    viewModel.changeVoiceCall();

                }
                break;
            }
            // Source id 10 comes from btnQuietVoice.
            case 10: {
                // viewModel.toBeQuiet() : null

                boolean viewModelIsNotNull = false;
                // viewModel

                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                viewModelIsNotNull = (viewModel) != (null);
                if (viewModelIsNotNull) {
                    // when <viewModel.toBeQuiet()>


                    viewModel.toBeQuiet();

                }
                break;
            }
            // Source id 11 comes from btnHandsFreeVoice.
            case 11: {
                // viewModel.handsFree() : null

                boolean viewModelIsNotNull = false;
                // viewModel

                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                viewModelIsNotNull = (viewModel) != (null);
                if (viewModelIsNotNull) {
                    // when <viewModel.handsFree()>


                    viewModel.handsFree();

                }
                break;
            }
            // Source id 12 comes from YzUserMidIcon; it calls the same method as id 1.
            case 12: {
                // viewModel.showUserZoomInfoDialog() : null

                boolean viewModelIsNotNull = false;
                // viewModel

                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                viewModelIsNotNull = (viewModel) != (null);
                if (viewModelIsNotNull) {
                    // when <viewModel.showUserZoomInfoDialog()>


                    viewModel.showUserZoomInfoDialog();

                }
                break;
            }
            // Source id 13 comes from careAboutCall.
            case 13: {
                // viewModel.careAboutTargetUser() : null

                boolean viewModelIsNotNull = false;
                // viewModel

                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                viewModelIsNotNull = (viewModel) != (null);
                if (viewModelIsNotNull) {
                    // when <viewModel.careAboutTargetUser()>


                    viewModel.careAboutTargetUser();

                }
                break;
            }
            // Source id 14 comes from btnGift. An id outside 1 to 14 matches no case and is
            // ignored.
            case 14: {
                // viewModel.showGiftDialog() : null

                boolean viewModelIsNotNull = false;
                // viewModel

                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                viewModelIsNotNull = (viewModel) != (null);
                if (viewModelIsNotNull) {
                    // when <viewModel.showGiftDialog()>


                    viewModel.showGiftDialog();

                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
