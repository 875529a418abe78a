/*
 * Holds typed references to the draw-prize screen's views and to three nested bindings for
 * included bottom layouts, all assigned once in the constructor. Each nested binding is passed to
 * setContainedBinding right after it is stored. This links the nested binding to this one, and the
 * Impl subclass then invalidates, checks and executes it together with its own state.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.ui.widget.ControlScrollViewPager;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentMyDrawPrizeBinding extends android.databinding.ViewDataBinding {

    /**
     * Binding for item_draw_prize_bottom_layout, which the Impl subclass takes from bindings[3].
     */
    @NonNull
    public final com.ixnetor.community.databinding.ItemDrawPrizeBottomLayoutBinding bottomDrawPrize;
    /**
     * Binding for item_draw_prize_issue_layout, taken from bindings[5].
     */
    @NonNull
    public final com.ixnetor.community.databinding.ItemDrawPrizeIssueLayoutBinding bottomDrawPrizeIssue;
    /**
     * Binding for item_draw_prize_store_bottom_layout, taken from bindings[4].
     */
    @NonNull
    public final com.ixnetor.community.databinding.ItemDrawPrizeStoreBottomLayoutBinding bottomDrawPrizeStore;
    @NonNull
    public final CommonEmptyView emptyView;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgQuestion;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgStarOrMoon;
    @NonNull
    public final android.widget.LinearLayout lyNotifyContent;
    @NonNull
    public final LinearLayout lyNotifyMove;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final RelativeLayout rlIndicator;
    /**
     * Slot 2, the parent of the bottom and store-bottom includes. It has no entry in the id table,
     * and the Impl clears its tag.
     */
    @NonNull
    public final RelativeLayout rlViewPager;
    /**
     * Comes from bindings[18], the view with id ry_backpage.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView ryBackpage;
    @NonNull
    public final YzTextView tvDiamond;
    @NonNull
    public final YzTextView tvNotify;
    @NonNull
    public final YzTextView tvRecharge;
    @NonNull
    public final YzTextView tvStarOrMoon;
    @NonNull
    public final ControlScrollViewPager viewPager;

    /**
     * Parameters are ordered by name, and the Impl passes a slot for each: emptyView from
     * bindings[17], viewPager from bindings[15] and the three included bindings first.
     */
    protected FragmentMyDrawPrizeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemDrawPrizeBottomLayoutBinding bottomDrawPrize
        , ItemDrawPrizeIssueLayoutBinding bottomDrawPrizeIssue
        , ItemDrawPrizeStoreBottomLayoutBinding bottomDrawPrizeStore
        , CommonEmptyView emptyView
        , com.ixnetor.common.ui.widget.YzImageView imgQuestion
        , com.ixnetor.common.ui.widget.YzImageView imgStarOrMoon
        , android.view.View lineView
        , android.widget.LinearLayout lyNotifyContent
        , LinearLayout lyNotifyMove
        , MagicIndicator magicIndicator
        , RelativeLayout rlContent
        , RelativeLayout rlIndicator
        , RelativeLayout rlTop
        , RelativeLayout rlViewPager
        , android.support.v7.widget.RecyclerView ryBackpage
        , YzTextView tvBackpack
        , YzTextView tvDiamond
        , YzTextView tvNotify
        , YzTextView tvRecharge
        , YzTextView tvStarOrMoon
        , ControlScrollViewPager viewPager
        , YZTitleBar yzTitleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDrawPrize = bottomDrawPrize;
        // Linking happens here, inside the superclass constructor, so every child already has its
        // containing binding when the Impl constructor later calls invalidateAll on it.
        setContainedBinding(this.bottomDrawPrize);
        this.bottomDrawPrizeIssue = bottomDrawPrizeIssue;
        setContainedBinding(this.bottomDrawPrizeIssue);
        this.bottomDrawPrizeStore = bottomDrawPrizeStore;
        setContainedBinding(this.bottomDrawPrizeStore);
        this.emptyView = emptyView;
        this.imgQuestion = imgQuestion;
        this.imgStarOrMoon = imgStarOrMoon;
        this.lyNotifyContent = lyNotifyContent;
        this.lyNotifyMove = lyNotifyMove;
        this.magicIndicator = magicIndicator;
        this.rlContent = rlContent;
        this.rlIndicator = rlIndicator;
        this.rlViewPager = rlViewPager;
        this.ryBackpage = ryBackpage;
        this.tvDiamond = tvDiamond;
        this.tvNotify = tvNotify;
        this.tvRecharge = tvRecharge;
        this.tvStarOrMoon = tvStarOrMoon;
        this.viewPager = viewPager;
    }

}
