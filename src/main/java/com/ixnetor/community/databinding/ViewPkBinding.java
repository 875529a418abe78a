/*
 * Declares the view holder for the larger PK layout: an abstract binding with one final field per
 * named view and the bound UiPkBean in mBean. The views span frame, recycler, progress, text and
 * image types. The protected constructor only stores views that a subclass has already found in
 * the inflated layout. The bean and the presenter both come in through abstract setters, so each
 * subclass decides how they reach the views and whether it keeps the presenter at all.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.entity.biz.ui.UiPkBean;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorPresent;
import com.ixnetor.community.ui.widget.FaceImageView;
import com.ixnetor.community.ui.widget.RKRankLevelSmallView;
import com.ixnetor.community.ui.widget.RKResultView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.WebpAnimationView;
import com.ixnetor.community.ui.widget.YzTextView;

/**
 * The fields are public, so other code can reach any of these views through the binding without
 * searching the layout again.
 */
public abstract class ViewPkBinding extends ViewDataBinding {
    /**
     * Plain ImageView and TextView fields expose only the platform API; fields typed with the
     * project widgets also carry those widgets' methods.
     */
    @NonNull
    public final ImageView bgMute;

    @NonNull
    public final TextView btnRightName;

    @NonNull
    public final ConstraintLayout clAvatarContainer;

    @NonNull
    public final ConstraintLayout clLeftStartContainer;

    @NonNull
    public final ConstraintLayout clPunishContainer;

    @NonNull
    public final ConstraintLayout clRightStartContainer;

    @NonNull
    public final ConstraintLayout ctProgressContainer;

    /**
     * The two FrameLayouts are held only as references; this class adds no children to them.
     */
    @NonNull
    public final FrameLayout flPkVideoAnchorLocal;

    @NonNull
    public final FrameLayout flPkVideoAnchorRemote;

    /**
     * Typed as View, so only View methods are available on it without a cast; the same holds for
     * vLeftProgress and vRightProgress.
     */
    @NonNull
    public final View guideLine;

    @NonNull
    public final YzImageView ivAvatar;

    @NonNull
    public final ImageView ivCenterResult;

    @NonNull
    public final ImageView ivConnectSate;

    @NonNull
    public final YzImageView ivFirstBlood;

    @NonNull
    public final ImageView ivFirstBloodLight;

    @NonNull
    public final ImageView ivLeftResult;

    @NonNull
    public final ImageView ivRemoteMute;

    @NonNull
    public final ImageView ivRightResult;

    @NonNull
    public final ImageView ivTimeLeftIcon;

    @NonNull
    public final WebpAnimationView ivVs;

    @NonNull
    public final FaceImageView pkLeftHeadView;

    @NonNull
    public final RichBgWithIconView pkLeftRichBgWithIcon;

    @NonNull
    public final RKResultView pkLevel;

    @NonNull
    public final FaceImageView pkRightHeadView;

    @NonNull
    public final RichBgWithIconView pkRightRichBgWithIcon;

    /**
     * Only the RecyclerView references live here; this class sets no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView recyclerViewDevotionRight;

    @NonNull
    public final RecyclerView recyclerViewLeftDevotion;

    @NonNull
    public final RelativeLayout rlLeftIncrement;

    @NonNull
    public final RelativeLayout rlRightIncrement;

    /**
     * The local and remote rank views come as a matching pair, each side with its own field, as do
     * the win-streak views further down.
     */
    @NonNull
    public final RKRankLevelSmallView smallRankLevelLocal;

    @NonNull
    public final RKRankLevelSmallView smallRankLevelRemote;

    @NonNull
    public final YzTextView tvAnchorUid;

    @NonNull
    public final TextView tvConnectState;

    @NonNull
    public final TextView tvLeftPoints;

    @NonNull
    public final TextView tvOnceAgain;

    @NonNull
    public final YzTextView tvPkAnchorNickname;

    @NonNull
    public final YzTextView tvPkRightNickname;

    @NonNull
    public final TextView tvPunishContent;

    @NonNull
    public final TextView tvPunishExtend;

    @NonNull
    public final TextView tvRightPoints;

    @NonNull
    public final YzTextView tvRightUid;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final YzTextView tvWinStreakLocal;

    @NonNull
    public final YzTextView tvWinStreakRemote;

    @NonNull
    public final View vLeftProgress;

    @NonNull
    public final View vRightProgress;

    /**
     * The win-streak icons use the common YzImageView widget, while the streak labels paired with
     * them use the community YzTextView.
     */
    @NonNull
    public final YzImageView winStreakLocal;

    @NonNull
    public final YzImageView winStreakRemote;

    @Bindable
    protected UiPkBean mBean;

    /**
     * Arguments are matched by position, and long runs share a type such as ImageView or TextView.
     * A reordered call still compiles but puts views in the wrong fields, so the subclass argument
     * list must keep this exact order.
     */
    protected ViewPkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bgMute, TextView btnRightName, ConstraintLayout clAvatarContainer
        , ConstraintLayout clLeftStartContainer, ConstraintLayout clPunishContainer
        , ConstraintLayout clRightStartContainer, ConstraintLayout ctProgressContainer
        , FrameLayout flPkVideoAnchorLocal, FrameLayout flPkVideoAnchorRemote, View guideLine
        , YzImageView ivAvatar, ImageView ivCenterResult, ImageView ivConnectSate
        , YzImageView ivFirstBlood, ImageView ivFirstBloodLight, ImageView ivLeftResult
        , ImageView ivSpare1, ImageView ivSpare2, ImageView ivRemoteMute, ImageView ivRightResult
        , ImageView ivTimeLeftIcon, ImageView ivSpare3, WebpAnimationView ivVs
        , FaceImageView pkLeftHeadView, RichBgWithIconView pkLeftRichBgWithIcon
        , RKResultView pkLevel, FaceImageView pkRightHeadView
        , RichBgWithIconView pkRightRichBgWithIcon, RecyclerView recyclerViewDevotionRight
        , RecyclerView recyclerViewLeftDevotion, RelativeLayout rlLeftIncrement
        , RelativeLayout rlRightIncrement, RKRankLevelSmallView smallRankLevelLocal
        , RKRankLevelSmallView smallRankLevelRemote, YzTextView tvAnchorUid
        , TextView tvConnectState, TextView tvLeftPoints, TextView tvOnceAgain
        , YzTextView tvPkAnchorNickname, YzTextView tvPkRightNickname, TextView tvPunishContent
        , TextView tvPunishExtend, TextView tvRightPoints, YzTextView tvRightUid, TextView tvTime
        , YzTextView tvWinStreakLocal, YzTextView tvWinStreakRemote, View vLeftProgress
        , View vRightProgress, YzImageView winStreakLocal, YzImageView winStreakRemote) {
        // The base class sizes its table of observed objects from _localFieldCount, so the count
        // has to cover every observable the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is assigned exactly once here; the final modifiers make a missed assignment
        // fail to compile.
        this.bgMute = bgMute;
        this.btnRightName = btnRightName;
        this.clAvatarContainer = clAvatarContainer;
        this.clLeftStartContainer = clLeftStartContainer;
        this.clPunishContainer = clPunishContainer;
        this.clRightStartContainer = clRightStartContainer;
        this.ctProgressContainer = ctProgressContainer;
        this.flPkVideoAnchorLocal = flPkVideoAnchorLocal;
        this.flPkVideoAnchorRemote = flPkVideoAnchorRemote;
        this.guideLine = guideLine;
        this.ivAvatar = ivAvatar;
        this.ivCenterResult = ivCenterResult;
        this.ivConnectSate = ivConnectSate;
        this.ivFirstBlood = ivFirstBlood;
        this.ivFirstBloodLight = ivFirstBloodLight;
        this.ivLeftResult = ivLeftResult;
        this.ivRemoteMute = ivRemoteMute;
        this.ivRightResult = ivRightResult;
        this.ivTimeLeftIcon = ivTimeLeftIcon;
        this.ivVs = ivVs;
        this.pkLeftHeadView = pkLeftHeadView;
        this.pkLeftRichBgWithIcon = pkLeftRichBgWithIcon;
        this.pkLevel = pkLevel;
        this.pkRightHeadView = pkRightHeadView;
        this.pkRightRichBgWithIcon = pkRightRichBgWithIcon;
        this.recyclerViewDevotionRight = recyclerViewDevotionRight;
        this.recyclerViewLeftDevotion = recyclerViewLeftDevotion;
        this.rlLeftIncrement = rlLeftIncrement;
        this.rlRightIncrement = rlRightIncrement;
        this.smallRankLevelLocal = smallRankLevelLocal;
        this.smallRankLevelRemote = smallRankLevelRemote;
        this.tvAnchorUid = tvAnchorUid;
        this.tvConnectState = tvConnectState;
        this.tvLeftPoints = tvLeftPoints;
        this.tvOnceAgain = tvOnceAgain;
        this.tvPkAnchorNickname = tvPkAnchorNickname;
        this.tvPkRightNickname = tvPkRightNickname;
        this.tvPunishContent = tvPunishContent;
        this.tvPunishExtend = tvPunishExtend;
        this.tvRightPoints = tvRightPoints;
        this.tvRightUid = tvRightUid;
        this.tvTime = tvTime;
        this.tvWinStreakLocal = tvWinStreakLocal;
        this.tvWinStreakRemote = tvWinStreakRemote;
        this.vLeftProgress = vLeftProgress;
        this.vRightProgress = vRightProgress;
        this.winStreakLocal = winStreakLocal;
        this.winStreakRemote = winStreakRemote;
    }

    /**
     * Abstract with no stored field, so whatever the presenter drives depends entirely on the
     * subclass.
     */
    public abstract void setPresenter(@Nullable AnchorContract$AnchorPresent presenter);

    /**
     * Accepts null; the effect of a null bean on the views is left to the subclass.
     */
    public abstract void setBean(@Nullable UiPkBean bean);
}
