/*
 * Exposes the views of its layout, one ImageView and five YzTextViews, as final fields. The
 * protected constructor is the only place they are assigned, and a generated subclass calls it
 * with views cast from its bindings array.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the youth mode result page.
 */
public abstract class FragmentYouthModelOpenResoultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivYouthModelIcon;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView yaztvTimelockTitle;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView yztvChangePasswordBtn;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView yztvCloseOrOpenBtn;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView yztvForbiddenTimeTitle;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView yztvOpenOrCloseTitle;

    /**
     * The five YzTextView parameters share one type, so the compiler cannot catch a reordering.
     * The subclass passes bindings[2] to bindings[6] in exactly this order, and swapping two would
     * leave, say, yztvCloseOrOpenBtn pointing at the view meant for yztvOpenOrCloseTitle.
     */
    protected FragmentYouthModelOpenResoultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivYouthModelIcon
        , com.ixnetor.community.ui.widget.YzTextView yaztvTimelockTitle
        , com.ixnetor.community.ui.widget.YzTextView yztvChangePasswordBtn
        , com.ixnetor.community.ui.widget.YzTextView yztvCloseOrOpenBtn
        , com.ixnetor.community.ui.widget.YzTextView yztvForbiddenTimeTitle
        , com.ixnetor.community.ui.widget.YzTextView yztvOpenOrCloseTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivYouthModelIcon = ivYouthModelIcon;
        this.yaztvTimelockTitle = yaztvTimelockTitle;
        this.yztvChangePasswordBtn = yztvChangePasswordBtn;
        this.yztvCloseOrOpenBtn = yztvCloseOrOpenBtn;
        this.yztvForbiddenTimeTitle = yztvForbiddenTimeTitle;
        this.yztvOpenOrCloseTitle = yztvOpenOrCloseTitle;
    }
}
