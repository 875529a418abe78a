package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Binding of a chat expression panel; it holds no views by id and no bindable variables.
 */
public abstract class FragmentChatKefuExpressionBinding extends ViewDataBinding {

    protected FragmentChatKefuExpressionBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
