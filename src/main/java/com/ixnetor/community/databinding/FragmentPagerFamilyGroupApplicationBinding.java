/*
 * Holds three final view handles: a list, a tips text view and a pull-to-refresh container. Each
 * is set once by the protected constructor from arguments a subclass supplies, while the binding
 * component, root and local field count go unchanged to ViewDataBinding. The subclass must pass
 * the views in the parameter order, not in the slot order of its lookup array.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class FragmentPagerFamilyGroupApplicationBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvApplicationTips;
    @NonNull
    public final TwinklingRefreshLayout twRefresh;

    protected FragmentPagerFamilyGroupApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, TextView tvApplicationTips, TwinklingRefreshLayout twRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvApplicationTips = tvApplicationTips;
        this.twRefresh = twRefresh;
    }
}
