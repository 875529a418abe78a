/*
 * Holds the room manager settings page's five views as public final fields: an empty-state view, a
 * FrameLayout, a LinearLayout, a RecyclerView and a title bar. All are assigned once by the
 * constructor. The implementation supplies them in slot order after mapping the inflated tree.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the room manager settings page.
 */
public abstract class FragmentRoomManagerSettingsBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.CommonEmptyView emptyView;
    @NonNull
    public final android.widget.FrameLayout flAll;
    /**
     * llContent is a LinearLayout taken from slot 3. It is a different view from the root
     * LinearLayout kept by the implementation.
     */
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar titleBar;

    /**
     * The argument order must match slots 1 to 5 of the implementation's id map.
     */
    protected FragmentRoomManagerSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.CommonEmptyView emptyView
        , android.widget.FrameLayout flAll
        , android.widget.LinearLayout llContent
        , android.support.v7.widget.RecyclerView recyclerView
        , com.ixnetor.community.ui.widget.YZTitleBar titleBar
        ) {
        // The implementation passes 0 here, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.flAll = flAll;
        this.llContent = llContent;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
