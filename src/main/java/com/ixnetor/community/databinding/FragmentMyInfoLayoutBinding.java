/*
 * Holds final references to the title bar, the RecyclerView and the header and item-part bindings,
 * each set once in the constructor. It also holds mResult, which only subclasses write.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Binding of the my-info page: the header and item parts are included layouts, and result is
 * handed on to both.
 */
public abstract class FragmentMyInfoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.databinding.LayoutMyInfoHeaderBinding headerLayout;
    @NonNull
    public final com.ixnetor.community.databinding.LayoutMyInfoItemPartBinding itemLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerview;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar;
    /**
     * No code in this class reads or writes it; it is protected so a subclass setter and its
     * binding pass can use it.
     */
    @Bindable
    protected com.ixnetor.community.entity.net.ZoneDataEntity mResult;

    /**
     * The included bindings arrive already built, so the caller must have inflated and mapped them
     * before this constructor runs.
     */
    protected FragmentMyInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.databinding.LayoutMyInfoHeaderBinding headerLayout
        , com.ixnetor.community.databinding.LayoutMyInfoItemPartBinding itemLayout
        , android.support.v7.widget.RecyclerView recyclerview
        , com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.itemLayout = itemLayout;
        this.recyclerview = recyclerview;
        this.yzTitleBar = yzTitleBar;
    }
}
