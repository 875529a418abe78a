/*
 * Wires the title bar to the stored fragment. The constructor builds one click callback, the first
 * bind attaches it to the title bar, and each click forwards its int argument to onTitlebarClick
 * of whatever fragment mViewModel holds at that moment. The title bar has no id entry and is kept
 * privately in slot 1, next to the root.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentGivingHongbaoBindingImpl extends FragmentGivingHongbaoBinding implements com.ixnetor.community.generated.callback.OnTitlebarClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 2 because slot 1 holds the title bar. With the root in slot 0, the
        // array needs 7 slots.
        sViewsWithIds.put(com.ixnetor.community.R.id.btn_command_redpackets, 2);
        sViewsWithIds.put(com.ixnetor.community.R.id.btn_common_redpackets, 3);
        sViewsWithIds.put(com.ixnetor.community.R.id.command_line, 4);
        sViewsWithIds.put(com.ixnetor.community.R.id.common_line, 5);
        sViewsWithIds.put(com.ixnetor.community.R.id.viewpager, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ixnetor.community.ui.widget.YZTitleBar mboundView1;
    // listeners
    @Nullable
    private final com.ixnetor.community.ui.widget.YZTitleBar.OnTitlebarClickListener mCallback201;

    public FragmentGivingHongbaoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentGivingHongbaoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.support.v4.view.ViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixnetor.community.ui.widget.YZTitleBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback201 = new com.ixnetor.community.generated.callback.OnTitlebarClickListener(this, 1);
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
        // Only variable id 26 is accepted, and it is routed to setViewModel; any other id returns
        // false and changes nothing.
        if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.hongbao.fragment.GivingHongBaoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference without touching the dirty flags, since the click callback reads
     * mViewModel when it fires rather than during a bind.
     */
    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.hongbao.fragment.GivingHongBaoFragment ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, then acted on outside it, so a flag set
        // during the bind is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Within this class, bit 0x1 is set only by invalidateAll, so the listener is attached on
        // the first bind and again after any invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.mboundView1, mCallback201);
        }
    }
    public final void _internalCallbackOnTitlebarClick(int sourceId , android.view.View callbackArg_0, int callbackArg_1) {
        // Reads the field once into a local, so the null check and the call use the same fragment.
        // With no fragment set the click is dropped, and the View argument and sourceId are not
        // forwarded.
        com.ixnetor.community.ui.biz.hongbao.fragment.GivingHongBaoFragment viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onTitlebarClick(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
