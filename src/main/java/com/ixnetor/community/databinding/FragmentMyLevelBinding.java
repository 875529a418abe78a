/*
 * Holds final references to a FrameLayout and a TabUnderlineIndicatorView from the my-level
 * layout. Both are set once in the constructor after the local field count is passed to
 * ViewDataBinding.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the my-level page: the tab indicator and the level fragments' container.
 */
public abstract class FragmentMyLevelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flMyLevel;
    @NonNull
    public final com.ixnetor.community.ui.widget.TabUnderlineIndicatorView tabMyLevelLineIndicator;

    protected FragmentMyLevelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flMyLevel
        , com.ixnetor.community.ui.widget.TabUnderlineIndicatorView tabMyLevelLineIndicator
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flMyLevel = flMyLevel;
        this.tabMyLevelLineIndicator = tabMyLevelLineIndicator;
    }
}
