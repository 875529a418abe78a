/*
 * Binds the family rank-list layout: a root FrameLayout containing a TwinklingRefreshLayout, an
 * included empty-list view and a RecyclerView. No variables exist, so the dirty flags track only
 * the layout's own initial refresh and changes reported by the included binding. Lifecycle owners
 * and invalidation are forwarded to the include, and executeBindings clears this binding's flags
 * before flushing the include. The constructor maps all four views, removes the marker tags from
 * the root and refresh views, and calls invalidateAll so the first pass runs.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentRankListFamilyBindingImpl extends FragmentRankListFamilyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds the include layout_empty_list_view, whose binding object is written to slot
        // 2; the array has four entries.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"layout_empty_list_view"},
            new int[] {2},
            new int[] {R.layout.layout_empty_list_view});
        // rcv_list has no binding tag, so it is located by id and stored in slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_list, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentRankListFamilyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array is built before the private constructor runs, because the super call
        // needs the cast views as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRankListFamilyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments follow the base class parameter order, not the slot order: slot 2,
        // then slot 3, then slot 1.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.databinding.LayoutEmptyListViewBinding) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that marked this view for mapping; after this the view's tag is free for
        // other use.
        this.tkRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the initial all-ones mask to flag 1 alone; flag 0 stays clear until the
                // include reports a change.
                mDirtyFlags = 0x2L;
        }
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if either this binding or the included one has unflushed work.
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include needs the same owner, or LiveData it observes would not follow this
        // fragment's lifecycle.
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmpty((com.ixnetor.community.databinding.LayoutEmptyListViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmpty(com.ixnetor.community.databinding.LayoutEmptyListViewBinding LayoutEmptyListView, int fieldId) {
        switch (fieldId) {
            // 0 is the "all fields" id
            case 0: {
                synchronized(this) {
                        // Any whole-object change in the include sets flag 0; other field ids fall
                        // through and return false, so no rebind is asked for.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings right away, since the include has no other path to
        // flush inside this pass.
        executeBindingsOn(layoutEmpty);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set even though no value is kept.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
