/*
 * Concrete binding for the red packet detail layout. mapBindings fills three slots: the root, the
 * tagged title bar in slot 1 and the list found by id in slot 2. The constructor builds one title
 * bar listener that points back at this binding, and executeBindings installs it through
 * YzTitleBarBindingAdapter. Each click then lands in _internalCallbackOnTitlebarClick, which
 * forwards it to whatever view model is set at that moment.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentHbDetailBindingImpl extends FragmentHbDetailBinding implements com.ixnetor.community.generated.callback.OnTitlebarClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar has no entry here; it is found by its layout tag and lands in slot 1.
        sViewsWithIds.put(com.ixnetor.community.R.id.rv_hongbao_get_detail, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ixnetor.community.ui.widget.YZTitleBar mboundView1;
    // listeners
    @Nullable
    private final com.ixnetor.community.ui.widget.YZTitleBar.OnTitlebarClickListener mCallback202;

    public FragmentHbDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHbDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixnetor.community.ui.widget.YZTitleBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback202 = new com.ixnetor.community.generated.callback.OnTitlebarClickListener(this, 1);
        // The listener, given this binding and source id 1, already exists at this point, so the
        // rebind requested now can install it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 26 routes to setViewModel; any other id stores nothing and returns false.
        if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.hongbao.fragment.DiamondHBDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.hongbao.fragment.DiamondHBDetailFragment ViewModel) {
        // No dirty flag or rebind follows, because the value is read only when a click arrives, so
        // a new value applies from the next click.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes from invalidateAll, so the listener is attached again after each full
        // invalidation, starting with the one in the constructor.
        if ((dirtyFlags & 0x1L) != 0) {
            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.mboundView1, mCallback202);
        }
    }
    public final void _internalCallbackOnTitlebarClick(int sourceId , android.view.View callbackArg_0, int callbackArg_1) {
        // The local copy keeps the null check and the call on the same object. With no view model
        // set, the click is dropped, and sourceId is never consulted because there is only one
        // callback.
        com.ixnetor.community.ui.biz.hongbao.fragment.DiamondHBDetailFragment viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onTitleBarClick(callbackArg_0, callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
