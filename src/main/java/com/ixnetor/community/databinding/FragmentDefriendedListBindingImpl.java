/*
 * Builds FragmentDefriendedListBinding from an inflated layout by mapping it into four slots: the
 * LinearLayout root at 0, flEmptyView at 1, and the two id-mapped views at 2 and 3. No variables
 * or observed fields exist, so the dirty-flag cycle is a single bit, set by invalidateAll and
 * cleared by executeBindings.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentDefriendedListBindingImpl extends FragmentDefriendedListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 has no entry here, so mapBindings fills it from the FrameLayout's tag rather than
        // an id.
        sViewsWithIds.put(com.ixnetor.community.R.id.ll_empty_view, 2);
        sViewsWithIds.put(com.ixnetor.community.R.id.lv_setting_black_list, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDefriendedListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDefriendedListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (com.swipe.menu.SwipeMenuListView) bindings[3]
            );
        // Resets the tags of the two tag-located views, flEmptyView and the root, once they are
        // captured.
        this.flEmptyView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to root before invalidateAll marks it dirty and schedules the
        // first pass.
        setRootTag(root);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
