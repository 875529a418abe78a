/*
 * Exposes a TabLayout, a title bar and a ControlScrollViewPager from its layout as final fields.
 * Each is set once by the protected constructor, which a generated subclass calls with views cast
 * from its bindings array.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the messages and friends page: title bar, tabs and their pager.
 */
public abstract class FragmentZhaiRelatedMainBinding extends ViewDataBinding {
    @NonNull
    public final android.support.design.widget.TabLayout tabIndicatorRelated;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar titleBar;
    @NonNull
    public final com.ixnetor.community.ui.widget.ControlScrollViewPager vpZhaiRelated;

    /**
     * Parameters are taken in the subclass's slot order 1 to 3, and _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected FragmentZhaiRelatedMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.design.widget.TabLayout tabIndicatorRelated
        , com.ixnetor.community.ui.widget.YZTitleBar titleBar
        , com.ixnetor.community.ui.widget.ControlScrollViewPager vpZhaiRelated
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabIndicatorRelated = tabIndicatorRelated;
        this.titleBar = titleBar;
        this.vpZhaiRelated = vpZhaiRelated;
    }
}
