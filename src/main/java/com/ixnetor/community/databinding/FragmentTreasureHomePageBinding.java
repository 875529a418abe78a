/*
 * Holds the treasure home page's views as public final fields: invite and bind-number text,
 * diamond count and store, the header with face and icon, a title bar, a scroll area, an
 * empty-state layout and eight ViewZoneItem rows. A subclass maps the views and passes all thirty
 * to one constructor, which stores them once. The one piece of data is the bindable
 * TreasurePresenterImpl field, which the layout can read.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the treasure home page; presenter receives the clicks of its buttons and items.
 */
public abstract class FragmentTreasureHomePageBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned only in the constructor, so a binding keeps the same
     * view objects for its whole life.
     */
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView bindInviteNumberBtn;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView bindNumber;
    @NonNull
    public final android.widget.LinearLayout bindNumberLayout;
    @NonNull
    public final android.widget.RelativeLayout bindUser;
    /**
     * buidingIcon and headerFace share the type YzImageView, so the compiler can't catch them
     * being swapped; only their order in the constructor keeps them apart.
     */
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView buidingIcon;
    @NonNull
    public final android.widget.LinearLayout diamondCount;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView diamondCountTv;
    /**
     * Several fields share YzTextView: bindInviteNumberBtn, bindNumber, diamondCountTv,
     * diamondStore, inviteEarnMoneyBtn, inviteNumber and nicknameTv. Like the other same-typed
     * views, they are told apart only by position.
     */
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView diamondStore;
    @NonNull
    public final android.widget.FrameLayout flTitleBar;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView headerFace;
    @NonNull
    public final com.ixnetor.community.ui.widget.RichBgWithIconView headerWrapper;
    /**
     * The scroll view and pageEmptyLayout are separate fields, so callers can show or hide each
     * one on its own.
     */
    @NonNull
    public final android.widget.ScrollView homePageContentLayout;
    @NonNull
    public final android.widget.LinearLayout inviteCopy;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView inviteEarnMoneyBtn;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView inviteNumber;
    @NonNull
    public final android.widget.TextView inviteNumberCopyBtn;
    /**
     * Eight ViewZoneItem rows follow, all of one type. A wrong order in the constructor would
     * still compile but fill the wrong row.
     */
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewZoneItem itemAnchorInvite;
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewZoneItem itemDailyIncome;
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewZoneItem itemDirectlyInvite;
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewZoneItem itemIxnetorLevel;
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewZoneItem itemMonthIncome;
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewZoneItem itemSecondInvite;
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewZoneItem itemTotalCount;
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewZoneItem itemTotalInvite;
    @NonNull
    public final android.widget.ImageView ivTreasure;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView nicknameTv;
    @NonNull
    public final android.widget.RelativeLayout pageEmptyLayout;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar titleBar;
    @NonNull
    public final android.widget.LinearLayout totalIncome;
    @NonNull
    public final android.widget.RelativeLayout treasureHeader;
    @Bindable
    protected com.ixnetor.community.ui.biz.treasure.presenter.TreasurePresenterImpl mPresenter;

    /**
     * The thirty views are listed in the same order as the fields, which is alphabetical. The
     * subclass must pass each view in its own position because many of them share a type.
     */
    protected FragmentTreasureHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.YzTextView bindInviteNumberBtn
        , com.ixnetor.community.ui.widget.YzTextView bindNumber
        , android.widget.LinearLayout bindNumberLayout
        , android.widget.RelativeLayout bindUser
        , com.ixnetor.common.ui.widget.YzImageView buidingIcon
        , android.widget.LinearLayout diamondCount
        , com.ixnetor.community.ui.widget.YzTextView diamondCountTv
        , com.ixnetor.community.ui.widget.YzTextView diamondStore
        , android.widget.FrameLayout flTitleBar
        , com.ixnetor.common.ui.widget.YzImageView headerFace
        , com.ixnetor.community.ui.widget.RichBgWithIconView headerWrapper
        , android.widget.ScrollView homePageContentLayout
        , android.widget.LinearLayout inviteCopy
        , com.ixnetor.community.ui.widget.YzTextView inviteEarnMoneyBtn
        , com.ixnetor.community.ui.widget.YzTextView inviteNumber
        , android.widget.TextView inviteNumberCopyBtn
        , com.ixnetor.community.ui.widget.ViewZoneItem itemAnchorInvite
        , com.ixnetor.community.ui.widget.ViewZoneItem itemDailyIncome
        , com.ixnetor.community.ui.widget.ViewZoneItem itemDirectlyInvite
        , com.ixnetor.community.ui.widget.ViewZoneItem itemIxnetorLevel
        , com.ixnetor.community.ui.widget.ViewZoneItem itemMonthIncome
        , com.ixnetor.community.ui.widget.ViewZoneItem itemSecondInvite
        , com.ixnetor.community.ui.widget.ViewZoneItem itemTotalCount
        , com.ixnetor.community.ui.widget.ViewZoneItem itemTotalInvite
        , android.widget.ImageView ivTreasure
        , com.ixnetor.community.ui.widget.YzTextView nicknameTv
        , android.widget.RelativeLayout pageEmptyLayout
        , com.ixnetor.community.ui.widget.YZTitleBar titleBar
        , android.widget.LinearLayout totalIncome
        , android.widget.RelativeLayout treasureHeader
        ) {
        // The local field count goes to the parent before any view is stored, because the parent
        // sets up its tracking from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.bindInviteNumberBtn = bindInviteNumberBtn;
        this.bindNumber = bindNumber;
        this.bindNumberLayout = bindNumberLayout;
        this.bindUser = bindUser;
        this.buidingIcon = buidingIcon;
        this.diamondCount = diamondCount;
        this.diamondCountTv = diamondCountTv;
        this.diamondStore = diamondStore;
        this.flTitleBar = flTitleBar;
        this.headerFace = headerFace;
        this.headerWrapper = headerWrapper;
        this.homePageContentLayout = homePageContentLayout;
        this.inviteCopy = inviteCopy;
        this.inviteEarnMoneyBtn = inviteEarnMoneyBtn;
        this.inviteNumber = inviteNumber;
        this.inviteNumberCopyBtn = inviteNumberCopyBtn;
        // The ViewZoneItem rows are stored in the same order as their parameters: invites,
        // incomes, level and totals.
        this.itemAnchorInvite = itemAnchorInvite;
        this.itemDailyIncome = itemDailyIncome;
        this.itemDirectlyInvite = itemDirectlyInvite;
        this.itemIxnetorLevel = itemIxnetorLevel;
        this.itemMonthIncome = itemMonthIncome;
        this.itemSecondInvite = itemSecondInvite;
        this.itemTotalCount = itemTotalCount;
        this.itemTotalInvite = itemTotalInvite;
        this.ivTreasure = ivTreasure;
        this.nicknameTv = nicknameTv;
        this.pageEmptyLayout = pageEmptyLayout;
        this.titleBar = titleBar;
        this.totalIncome = totalIncome;
        this.treasureHeader = treasureHeader;
    }
}
