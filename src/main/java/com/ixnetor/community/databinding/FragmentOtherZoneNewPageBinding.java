/*
 * Keeps the page's one RecyclerView as a public final field, set once by the subclass constructor
 * and read directly by callers.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of another user's zone page.
 */
public abstract class FragmentOtherZoneNewPageBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView recycleview;

    /**
     * The subclass passes the view it cast from bindings slot 1.
     */
    protected FragmentOtherZoneNewPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView recycleview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleview = recycleview;
    }
}
