/*
 * Holds the back icon and title view of a PK instructions layout, plus two bindable variables: the
 * instruction bean that supplies the title and the dialog that receives back clicks. The recycler
 * view and divider line are constructor arguments only.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.entity.biz.ui.UiPKInstructionBean;
import com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class PkInstructionsBinding extends ViewDataBinding {
    @NonNull
    public final YzImageView ivBack;
    @NonNull
    public final YzTextView tvTitle;
    /**
     * Read for its title during each binding pass. A null bean yields a null title.
     */
    @Bindable
    protected UiPKInstructionBean mBean;
    @Bindable
    protected BasePkDialog mDialog;

    protected PkInstructionsBinding(Object _bindingComponent, View _root, int _localFieldCount, YzImageView ivBack, RecyclerView recyclerView, YzTextView tvTitle, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }
}
