/*
 * Holds the header and paging views of a live-list page: a filter row, a rank icon, a search row,
 * a MagicIndicator tab strip, a ViewPager and a result TextView. The constructor receives eight
 * views. It stores six of them as public final fields and does not keep etSearchAddFriend or
 * liveHomepageTopbar.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentLivelistBasePageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final YzImageView iconRank;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager moduleLiveViewPager;
    @NonNull
    public final TextView tvNearResult;

    /**
     * A subclass must pass the views in exactly this order. filterLayout, liveHomepageTopbar and
     * llSearch are all LinearLayout, and the last argument shares TextView with the first.
     * Swapping views of the same type would still cast and run, but it would bind the wrong view
     * to a field.
     */
    protected FragmentLivelistBasePageBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView etSearchAddFriend
        , android.widget.LinearLayout filterLayout
        , com.ixnetor.common.ui.widget.YzImageView iconRank
        , android.widget.LinearLayout liveHomepageTopbar
        , android.widget.LinearLayout llSearch
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
        , android.support.v4.view.ViewPager moduleLiveViewPager
        , TextView tvNearResult
    ) {
        // Only localFieldCount reaches ViewDataBinding; the views are kept here.
        super(bindingComponent, root, localFieldCount);
        this.filterLayout = filterLayout;
        this.iconRank = iconRank;
        this.llSearch = llSearch;
        this.magicIndicator = magicIndicator;
        this.moduleLiveViewPager = moduleLiveViewPager;
        this.tvNearResult = tvNearResult;
    }
}
