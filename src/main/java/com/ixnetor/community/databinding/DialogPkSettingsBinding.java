/*
 * Base binding for the PK settings dialog. It holds the bindable dialog and exposes the save
 * button, back button and list view to callers.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class DialogPkSettingsBinding extends ViewDataBinding {
    @Bindable
    protected BasePkDialog mDialog;
    @NonNull
    public final YzTextView btnSave;
    @NonNull
    public final YzImageView ivBack;
    @NonNull
    public final RecyclerView recyclerView;

    protected DialogPkSettingsBinding(Object bindingComponent, View root, int localFieldCount,
                                      YzTextView btnSave, YzImageView ivBack, RecyclerView recyclerView) {
        // localFieldCount tells the parent how many observable inputs the concrete binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.btnSave = btnSave;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
    }

    /**
     * Declared abstract so callers can supply the dialog through this base type; the concrete
     * class decides how it is stored and bound.
     */
    public abstract void setDialog(@Nullable BasePkDialog dialog);
}
