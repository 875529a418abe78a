/*
 * Holds three final handles for a list layout: an included empty-state binding, a RecyclerView and
 * a TwinklingRefreshLayout. All are set once in the protected constructor after the component,
 * root and field count reach ViewDataBinding.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class FragmentRankListBaseBinding extends ViewDataBinding {
    @NonNull
    public final LayoutEmptyListViewBinding layoutEmpty;
    @NonNull
    public final RecyclerView rcvList;
    @NonNull
    public final TwinklingRefreshLayout tkRefresh;

    protected FragmentRankListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutEmptyListViewBinding layoutEmpty, RecyclerView rcvList, TwinklingRefreshLayout tkRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutEmpty = layoutEmpty;
        // Registers this binding as the container of the included binding, so rebind requests from
        // the included binding route through this one.
        setContainedBinding(this.layoutEmpty);
        this.rcvList = rcvList;
        this.tkRefresh = tkRefresh;
    }
}
