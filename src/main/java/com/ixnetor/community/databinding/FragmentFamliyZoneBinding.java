/*
 * Keeps the title bar and pull-to-refresh list of the zone layout as final fields that the
 * subclass passes in once; these two views are the only state this class adds to ViewDataBinding.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the family zone: its title bar and pull-to-refresh list.
 */
public abstract class FragmentFamliyZoneBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar ixnetorTitle;
    @NonNull
    public final com.handmark.pulltorefresh.library.PullToRefreshListView pullToRefreshListView;

    /**
     * The subclass passes 0 for _localFieldCount, as it observes no fields.
     */
    protected FragmentFamliyZoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.YZTitleBar ixnetorTitle
        , com.handmark.pulltorefresh.library.PullToRefreshListView pullToRefreshListView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ixnetorTitle = ixnetorTitle;
        this.pullToRefreshListView = pullToRefreshListView;
    }
}
