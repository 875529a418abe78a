/*
 * Binds a rank-list fragment layout whose root FrameLayout holds a TwinklingRefreshLayout, a
 * RecyclerView found by id, and an included empty-list layout that has its own binding. The layout
 * declares no variables, so the only outside state that can dirty it is the included binding. A
 * change reported by that binding sets a flag here, and executeBindings clears the flags and then
 * runs the included binding's pending work. Construction maps the views into a four-slot array,
 * clears their marker tags and ends with invalidateAll, so the first frame binds both levels.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentRankListBaseBindingImpl extends FragmentRankListBaseBinding  {

    /**
     * Four view slots in all. Slot 1, the refresh layout, contains the include; its binding goes
     * into slot 2 and is inflated from layout_empty_list_view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"layout_empty_list_view"},
            new int[] {2},
            new int[] {R.layout.layout_empty_list_view});
        // Views that carry no binding tag are found by id instead; rcv_list lands in slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_list, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentRankListBaseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array that the private constructor then
        // casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRankListBaseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the included empty-list binding, so onFieldChange receives
        // local id 0 for it.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.databinding.LayoutEmptyListViewBinding) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tkRefresh.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, this layout's own refresh; flag 0 is set only when the
                // included binding reports a change.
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
        // Work still waiting in the included binding counts as pending here even when this
        // binding's own flags are zero.
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
                // Flag 0 marks the include as changed, and returning true tells the base class
                // that a rebind is needed.
                synchronized(this) {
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
            // This layout has no expressions of its own, so the bind step is only clearing the
            // flags and flushing the included binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutEmpty);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, since this class has no variable fields to
        // assign.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
