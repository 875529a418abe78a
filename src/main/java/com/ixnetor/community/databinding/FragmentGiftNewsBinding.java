/*
 * Exposes the single RecyclerView of the gift news layout as a final field set once by the
 * protected constructor, which the subclass in this package calls with the view it found.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the gift news list.
 */
public abstract class FragmentGiftNewsBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView rcvList;

    protected FragmentGiftNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView rcvList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvList = rcvList;
    }
}
