/*
 * Holds a RecyclerView, a TwinklingRefreshLayout and a title bar widget from one layout as final
 * public fields; a generated subclass looks them up and passes them in.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of yesterday's charm ranking: title bar, refresh layout and list.
 */
public abstract class FragmentCharmYesterdayBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView rcvList;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout tkRefresh;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar;

    /**
     * Calls super before storing the views, so the base class gets the root and field count first;
     * the three fields are fixed after this.
     */
    protected FragmentCharmYesterdayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView rcvList
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout tkRefresh
        , com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvList = rcvList;
        this.tkRefresh = tkRefresh;
        this.yzTitleBar = yzTitleBar;
    }
}
