/*
 * Binds a layout whose root is a LinearLayout holding a CommonEmptyView, an HFRecyclerView, a
 * YZTitleBar and a TwinklingRefreshLayout, with no variables or observed fields. The public
 * constructor has mapBindings build a five-slot array, with the root in slot 0 and the four ids
 * from sViewsWithIds in slots 1 to 4. The private constructor then casts each slot into its parent
 * field. Rebinding only clears mDirtyFlags: invalidateAll sets 0x1 and requests a rebind,
 * hasPendingBindings reports any nonzero value, and executeBindings zeroes it.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentZhaiXinBindingImpl extends FragmentZhaiXinBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are array slots. recycler_view at 2 is cast to HFRecyclerView, so a view of
        // another class under that id would fail the cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.empty_view, 1);
        sViewsWithIds.put(com.ixnetor.community.R.id.recycler_view, 2);
        sViewsWithIds.put(com.ixnetor.community.R.id.title_bar, 3);
        sViewsWithIds.put(com.ixnetor.community.R.id.tk_refresh, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentZhaiXinBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentZhaiXinBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.CommonEmptyView) bindings[1]
            , (com.ixnetor.common.ui.widget.HFRecyclerView) bindings[2]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[3]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the requested rebind finds every field assigned.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
