/*
 * Base binding for the head-photo part: its image view and the LinearLayout around it, held in
 * final fields set once by the subclass.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the head photo part of the identity verification.
 */
public abstract class VerifyIdentityBottomPartBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView ivHead;
    @NonNull
    public final android.widget.LinearLayout lyHead;

    /**
     * Receives views the subclass has already found through mapBindings; the local field count is
     * passed straight through to ViewDataBinding.
     */
    protected VerifyIdentityBottomPartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.common.ui.widget.YzImageView ivHead
        , android.widget.LinearLayout lyHead
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.lyHead = lyHead;
    }
}
