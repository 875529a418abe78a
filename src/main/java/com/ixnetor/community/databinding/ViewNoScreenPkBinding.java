/*
 * Declares the view holder for a PK panel layout: an abstract binding with one final field per
 * named view, and the bound UiPkBean kept in mBean. A subclass finds the views in the inflated
 * layout and passes them to the protected constructor, which stores each one in its field. The
 * subclass also implements setBean to record the bean and refresh the views from it.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.entity.biz.ui.UiPkBean;
import com.ixnetor.community.ui.widget.FaceImageView;
import com.ixnetor.community.ui.widget.RKRankLevelBigView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.WebpAnimationView;
import com.ixnetor.community.ui.widget.YzTextView;

/**
 * Abstract because finding the views and copying bean values into them belong to the subclass;
 * this level only fixes the field names and types.
 */
public abstract class ViewNoScreenPkBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so it stays tied to the
     * layout inflated for this binding.
     */
    @NonNull
    public final ConstraintLayout clLeftStartContainer;

    @NonNull
    public final ConstraintLayout clRightStartContainer;

    @NonNull
    public final Group groupMvp;

    @NonNull
    public final Group groupWinningStreak;

    @NonNull
    public final YzImageView ivIcon;

    @NonNull
    public final WebpAnimationView ivVs;

    @NonNull
    public final FaceImageView pkLeftHeadView;

    @NonNull
    public final RichBgWithIconView pkLeftRichBgWithIcon;

    @NonNull
    public final RKRankLevelBigView pkRankLevelBigView;

    @NonNull
    public final YzImageView pkResult;

    @NonNull
    public final FaceImageView pkRightHeadView;

    @NonNull
    public final RichBgWithIconView pkRightRichBgWithIcon;

    @NonNull
    public final YzTextView tvAnchorUid;

    @NonNull
    public final YzTextView tvName;

    @NonNull
    public final YzTextView tvPkAnchorNickname;

    @NonNull
    public final YzTextView tvPkRightNickname;

    @NonNull
    public final YzTextView tvRightUid;

    @NonNull
    public final YzTextView tvWinningStreak;

    @NonNull
    public final WebpAnimationView webAnni;

    @Bindable
    protected UiPkBean mBean;

    /**
     * Arguments are matched by position and several share a type, so a swapped pair still compiles
     * but puts the wrong view in a field.
     */
    protected ViewNoScreenPkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clLeftStartContainer, ConstraintLayout clRightStartContainer, Group groupMvp
        , Group groupWinningStreak, YzImageView imgWinningStreak, YzImageView ivCrown
        , YzImageView ivIcon, WebpAnimationView ivVs, FaceImageView pkLeftHeadView
        , RichBgWithIconView pkLeftRichBgWithIcon, RKRankLevelBigView pkRankLevelBigView
        , YzImageView pkResult, FaceImageView pkRightHeadView, RichBgWithIconView pkRightRichBgWithIcon
        , YzTextView tvAnchorUid, YzTextView tvName, YzTextView tvPkAnchorNickname
        , YzTextView tvPkRightNickname, YzTextView tvRightUid, YzTextView tvWinningStreak
        , WebpAnimationView webAnni) {
        // The base class sizes its table of observed objects from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.clLeftStartContainer = clLeftStartContainer;
        this.clRightStartContainer = clRightStartContainer;
        this.groupMvp = groupMvp;
        this.groupWinningStreak = groupWinningStreak;
        this.ivIcon = ivIcon;
        this.ivVs = ivVs;
        this.pkLeftHeadView = pkLeftHeadView;
        this.pkLeftRichBgWithIcon = pkLeftRichBgWithIcon;
        this.pkRankLevelBigView = pkRankLevelBigView;
        this.pkResult = pkResult;
        this.pkRightHeadView = pkRightHeadView;
        this.pkRightRichBgWithIcon = pkRightRichBgWithIcon;
        this.tvAnchorUid = tvAnchorUid;
        this.tvName = tvName;
        this.tvPkAnchorNickname = tvPkAnchorNickname;
        this.tvPkRightNickname = tvPkRightNickname;
        this.tvRightUid = tvRightUid;
        this.tvWinningStreak = tvWinningStreak;
        this.webAnni = webAnni;
    }

    /**
     * Accepts null; what a null bean does to the views is left to the subclass.
     */
    public abstract void setBean(@Nullable UiPkBean bean);
}
