package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the end-of-live page: the frame the page puts its end view in.
 */
public abstract class FragmentEndLiveBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout framelayout;

    protected FragmentEndLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout framelayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.framelayout = framelayout;
    }
}
