/*
 * Holds the views of a live-list item page as public final fields: a TwinklingRefreshLayout, a
 * RecyclerView with its RecyclerViewHeader, an empty-state view and a FrameLayout container. A
 * subclass constructor supplies all five views once.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.ui.widget.RecyclerViewHeader;

public abstract class FragmentLivelistItemPageBinding extends ViewDataBinding {
    @NonNull
    public final CommonEmptyView emptyLayout;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final TwinklingRefreshLayout hotLiveReFreshLayout;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RecyclerViewHeader recyclerviewHeader;

    /**
     * The subclass must pass the views in this order. Every type is distinct, so a swap would show
     * up as a ClassCastException in the subclass's casts.
     */
    protected FragmentLivelistItemPageBinding(Object bindingComponent, View root, int localFieldCount
        , CommonEmptyView emptyLayout
        , FrameLayout fragmentContainer
        , TwinklingRefreshLayout hotLiveReFreshLayout
        , RecyclerView recyclerview
        , RecyclerViewHeader recyclerviewHeader
    ) {
        // localFieldCount goes straight to ViewDataBinding; the five views are stored afterwards.
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.fragmentContainer = fragmentContainer;
        this.hotLiveReFreshLayout = hotLiveReFreshLayout;
        this.recyclerview = recyclerview;
        this.recyclerviewHeader = recyclerviewHeader;
    }
}
