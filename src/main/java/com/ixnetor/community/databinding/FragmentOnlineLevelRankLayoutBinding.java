/*
 * Holds final references to eight views of the online level ranking layout, among them a
 * RichLevelCrownView, a RecyclerView inside a TwinklingRefreshLayout, an UpdateLevelView and a
 * title bar. Each is set once in the constructor after the local field count is passed to
 * ViewDataBinding.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the online level ranking page.
 */
public abstract class FragmentOnlineLevelRankLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.RichLevelCrownView myLevelRichbgIconView;
    @NonNull
    public final android.widget.LinearLayout myRankLayout;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView rankContent;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView rankCountTv;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerview;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;
    @NonNull
    public final com.ixnetor.community.ui.widget.UpdateLevelView updateLevelView;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar;

    /**
     * The arguments are stored in the order given. rankContent and rankCountTv are both
     * YzTextView, so swapping them would compile but put each view in the other's field.
     */
    protected FragmentOnlineLevelRankLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.RichLevelCrownView myLevelRichbgIconView
        , android.widget.LinearLayout myRankLayout
        , com.ixnetor.community.ui.widget.YzTextView rankContent
        , com.ixnetor.community.ui.widget.YzTextView rankCountTv
        , android.support.v7.widget.RecyclerView recyclerview
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout
        , com.ixnetor.community.ui.widget.UpdateLevelView updateLevelView
        , com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myLevelRichbgIconView = myLevelRichbgIconView;
        this.myRankLayout = myRankLayout;
        this.rankContent = rankContent;
        this.rankCountTv = rankCountTv;
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
        this.updateLevelView = updateLevelView;
        this.yzTitleBar = yzTitleBar;
    }
}
