/*
 * Holds the empty view, list and refresh layout of the fans list as final fields. The subclass in
 * this package sets them once through the protected constructor, and code that holds the binding
 * reads them directly.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the fans list: refresh layout, list and empty view.
 */
public abstract class FragmentFensiListBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.CommonEmptyView emptyLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerview;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refresLayout;

    /**
     * Parameter order matches slots 1 to 3, which the subclass reads from its bindings array;
     * _localFieldCount arrives as 0.
     */
    protected FragmentFensiListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.CommonEmptyView emptyLayout
        , android.support.v7.widget.RecyclerView recyclerview
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refresLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.recyclerview = recyclerview;
        this.refresLayout = refresLayout;
    }
}
