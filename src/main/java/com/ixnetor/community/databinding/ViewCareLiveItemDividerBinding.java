package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Binding of the divider above the followed-live rows; it holds no views by id.
 */
public abstract class ViewCareLiveItemDividerBinding extends ViewDataBinding {

    protected ViewCareLiveItemDividerBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
