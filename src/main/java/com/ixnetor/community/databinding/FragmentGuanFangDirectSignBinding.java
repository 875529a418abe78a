/*
 * Abstract binding for the direct-sign layout that exposes its one id-bearing view, a YzTextView,
 * which the Impl subclass supplies through the constructor.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the official direct-sign page.
 */
public abstract class FragmentGuanFangDirectSignBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView yztvApplyDirectSign;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the Impl passes 0 because this layout
     * observes nothing.
     */
    protected FragmentGuanFangDirectSignBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.YzTextView yztvApplyDirectSign
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.yztvApplyDirectSign = yztvApplyDirectSign;
    }
}
