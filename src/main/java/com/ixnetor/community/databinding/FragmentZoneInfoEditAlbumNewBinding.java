/*
 * Holds typed references to a layout's empty-state view and its RecyclerView, set once through the
 * protected constructor by a subclass that locates them in the inflated tree.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnetor.community.ui.widget.CommonEmptyView;

public abstract class FragmentZoneInfoEditAlbumNewBinding extends ViewDataBinding {

    @NonNull
    public final CommonEmptyView emptyLayout;
    @NonNull
    public final RecyclerView recycleview;

    protected FragmentZoneInfoEditAlbumNewBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonEmptyView emptyLayout, RecyclerView recycleview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.recycleview = recycleview;
    }
}
