/*
 * Declares the view fields and bindable dialog variable for a PK type selector layout, leaving the
 * binding logic to its subclass.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog;

public abstract class DialogPkTypeSelectorBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewPkList;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvInstruction;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView yztvSettings;
    /**
     * Kept null until setDialog is called. Click handling in the subclass reads it at click time.
     */
    @Bindable
    protected BasePkDialog mDialog;

    protected DialogPkTypeSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivPkTitle
        , android.support.v7.widget.RecyclerView recyclerViewPkList
        , com.ixnetor.community.ui.widget.YzTextView tvInstruction
        , View vLine
        , com.ixnetor.community.ui.widget.YzTextView yztvSettings
        ) {
        // Of the five views received, only the list, the instruction text and the settings text
        // are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewPkList = recyclerViewPkList;
        this.tvInstruction = tvInstruction;
        this.yztvSettings = yztvSettings;
    }
}
