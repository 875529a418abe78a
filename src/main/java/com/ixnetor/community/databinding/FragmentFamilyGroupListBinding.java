/*
 * Exposes three views of one layout as final fields that are set once in the constructor and never
 * reassigned. The subclass in this package looks the views up and passes them in, so callers just
 * read the fields.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the family list: title bar, refresh layout and list.
 */
public abstract class FragmentFamilyGroupListBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar titleBar;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout twRefresh;

    /**
     * The views arrive already found and cast by the subclass; _localFieldCount tells
     * ViewDataBinding how many observable fields to track, and the subclass passes 0.
     */
    protected FragmentFamilyGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
        , com.ixnetor.community.ui.widget.YZTitleBar titleBar
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout twRefresh
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.twRefresh = twRefresh;
    }
}
