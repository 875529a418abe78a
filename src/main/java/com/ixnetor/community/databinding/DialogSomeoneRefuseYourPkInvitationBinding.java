/*
 * Declares the cancel text, invite-others text and content text for a dialog shown when a PK
 * invitation is refused. It also declares two bindable variables: a refusal bean and the specific
 * refusal dialog type.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.community.entity.biz.ui.UiPkSomeoneRefuseBean;
import com.ixnetor.community.ui.biz.live.widget.pk.PkSomeoneRefuseYourInvitationDialog;

public abstract class DialogSomeoneRefuseYourPkInvitationBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvInviteOthers;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView yztvContent;
    @Bindable
    protected UiPkSomeoneRefuseBean mBean;
    /**
     * Typed as the refusal dialog itself rather than BasePkDialog, so only that dialog class can
     * be bound here.
     */
    @Bindable
    protected PkSomeoneRefuseYourInvitationDialog mDialog;

    protected DialogSomeoneRefuseYourPkInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCancel
        , TextView tvInviteOthers
        , com.ixnetor.community.ui.widget.YzTextView yztvContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvInviteOthers = tvInviteOthers;
        this.yztvContent = yztvContent;
    }
    /**
     * Subclasses supply the bean binding, and this setter is their public entry point for
     * replacing the bean.
     */
    public abstract void setBean(@Nullable UiPkSomeoneRefuseBean bean);

}
