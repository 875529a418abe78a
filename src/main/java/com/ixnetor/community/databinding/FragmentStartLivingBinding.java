package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Binding of the start-live page; it holds no views by id and no bindable variables.
 */
public abstract class FragmentStartLivingBinding extends ViewDataBinding {

    protected FragmentStartLivingBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
