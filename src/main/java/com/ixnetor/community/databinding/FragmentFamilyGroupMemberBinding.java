/*
 * Holds four views of the member list layout as final fields assigned once by the protected
 * constructor, so they never change after construction. The subclass in this package finds each
 * view in the inflated layout and passes it in, and code holding the binding reads the fields
 * directly.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the family member list: title bar, manager tips, refresh layout and list.
 */
public abstract class FragmentFamilyGroupMemberBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvManagerTips;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout twRefresh;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar;

    /**
     * Arguments follow field order. The subclass casts each one from the bindings slot mapped to
     * that view's id and passes 0 for _localFieldCount.
     */
    protected FragmentFamilyGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
        , com.ixnetor.community.ui.widget.YzTextView tvManagerTips
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout twRefresh
        , com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvManagerTips = tvManagerTips;
        this.twRefresh = twRefresh;
        this.yzTitleBar = yzTitleBar;
    }
}
