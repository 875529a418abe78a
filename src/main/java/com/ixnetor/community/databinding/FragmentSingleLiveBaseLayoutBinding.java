/*
 * Exposes the empty-state view, RecyclerView, RecyclerViewHeader and TwinklingRefreshLayout of a
 * refreshable list layout as public final fields on a ViewDataBinding. The constructor forwards
 * the binding component, root and local field count to the base, then stores each view argument in
 * its same-named field.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.community.ui.widget.CommonEmptyView;

public abstract class FragmentSingleLiveBaseLayoutBinding extends ViewDataBinding {

    public final CommonEmptyView emptyView;
    public final RecyclerView recyclerview;
    public final RecyclerViewHeader recyclerviewHeader;
    public final TwinklingRefreshLayout voiceLiveFreshLayout;

    /**
     * View parameters are in alphabetical field order (emptyView, recyclerview,
     * recyclerviewHeader, voiceLiveFreshLayout), which is not the nesting order of the layout, so
     * callers must match this order.
     */
    protected FragmentSingleLiveBaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonEmptyView emptyView, RecyclerView recyclerview, RecyclerViewHeader recyclerviewHeader, TwinklingRefreshLayout voiceLiveFreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerview = recyclerview;
        this.recyclerviewHeader = recyclerviewHeader;
        this.voiceLiveFreshLayout = voiceLiveFreshLayout;
    }

}
