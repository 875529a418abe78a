/*
 * Abstract binding for the red packet detail layout. It holds the list view found by id and a
 * bindable DiamondHBDetailFragment that the Impl calls back when the title bar is clicked; storing
 * that value is left to the Impl's setViewModel.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the red packet detail list; viewModel receives the title bar clicks.
 */
public abstract class FragmentHbDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView rvHongbaoGetDetail;
    /**
     * Read at click time rather than at bind time, so while it is null, title bar clicks do
     * nothing.
     */
    @Bindable
    protected com.ixnetor.community.ui.biz.hongbao.fragment.DiamondHBDetailFragment mViewModel;

    protected FragmentHbDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView rvHongbaoGetDetail
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvHongbaoGetDetail = rvHongbaoGetDetail;
    }

    public abstract void setViewModel(@Nullable com.ixnetor.community.ui.biz.hongbao.fragment.DiamondHBDetailFragment viewModel);
}
