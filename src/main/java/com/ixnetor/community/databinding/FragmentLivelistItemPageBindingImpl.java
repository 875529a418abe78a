/*
 * Locates five views of the item-page layout by id and passes them to the base type; the
 * FrameLayout root is kept privately. With no variables or observed fields, the binding cycle is
 * only a dirty mask. invalidateAll sets it to 0x1 and requests a rebind, hasPendingBindings
 * reports whether it is nonzero, and executeBindings clears it.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentLivelistItemPageBindingImpl extends FragmentLivelistItemPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The five ids fill slots 1 to 5, and the root takes slot 0, so mapBindings gets six
        // slots. For example, R.id.empty_layout maps to slot 4 and becomes the first
        // base-constructor argument, emptyLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hotLive_reFreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.recyclerview_header, 3);
        sViewsWithIds.put(R.id.empty_layout, 4);
        sViewsWithIds.put(R.id.fragment_container, 5);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentLivelistItemPageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLivelistItemPageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order (4, 5, 1, 2, 3), not in slot order.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.CommonEmptyView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (com.ixnetor.community.ui.widget.RecyclerViewHeader) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's lookup tag is cleared before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a single pending pass for the first frame.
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
        // True for every id, with nothing stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so the pass just empties the mask.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
