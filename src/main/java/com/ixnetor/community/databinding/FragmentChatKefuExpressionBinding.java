/*
 * Exposes the GridView of its layout as a final public field that the generated subclass passes to
 * the constructor after looking it up by id.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of a chat expression panel: the grid of expressions.
 */
public abstract class FragmentChatKefuExpressionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.GridView gvExpression;

    protected FragmentChatKefuExpressionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.GridView gvExpression
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gvExpression = gvExpression;
    }
}
