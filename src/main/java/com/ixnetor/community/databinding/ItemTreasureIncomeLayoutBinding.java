/*
 * Declares the five views of a treasure-income row as public final fields: the avatar image and
 * its container, the nickname, the income text and the time. A subclass fills them once through
 * the protected constructor. The local field count goes straight to ViewDataBinding, and the views
 * are stored exactly as passed.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ItemTreasureIncomeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView avatarIv;
    @NonNull
    public final com.ixnetor.community.ui.widget.RichBgWithIconView avatarLayout;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView incomeContent;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView nickNameTv;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView timeTv;

    /**
     * Subclasses pass views already cast from their binding array. The order of the view arguments
     * here must match the cast order in the subclass's super call.
     */
    protected ItemTreasureIncomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.common.ui.widget.YzImageView avatarIv
        , com.ixnetor.community.ui.widget.RichBgWithIconView avatarLayout
        , com.ixnetor.community.ui.widget.YzTextView incomeContent
        , com.ixnetor.community.ui.widget.YzTextView nickNameTv
        , com.ixnetor.community.ui.widget.YzTextView timeTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarIv = avatarIv;
        this.avatarLayout = avatarLayout;
        this.incomeContent = incomeContent;
        this.nickNameTv = nickNameTv;
        this.timeTv = timeTv;
    }
}
