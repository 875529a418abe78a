/*
 * Binds the ranking list layout, whose only bound content is an included empty-state layout with
 * its own binding. The parent has no variables of its own; its job is to keep the child in step by
 * passing on invalidation, pending checks, the lifecycle owner and each binding pass. A change the
 * child reports as field 0 sets a flag here and requests a pass, and that pass runs the child's
 * pending bindings.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixnetor.community.R;

public class FragmentZoneRankListBaseBindingImpl extends FragmentZoneRankListBaseBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized for the four lookup slots; setIncludes says the view in slot 1, the refresh
        // layout, contains one included layout whose binding goes into slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1
                , new String[]{"layout_empty_list_view"}
                , new int[]{2}
                , new int[]{R.layout.layout_empty_list_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list is found by id, into slot 3; slot 0 holds the container kept in
        // mboundView0.
        sViewsWithIds.put(R.id.rcv_list, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentZoneRankListBaseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentZoneRankListBaseBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Passes one observable field: the included binding, watched as local field 0.
        super(bindingComponent, root, 1
                , (com.ixnetor.community.databinding.LayoutEmptyListViewBinding) bindings[2]
                , (android.support.v7.widget.RecyclerView) bindings[3]
                , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tkRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind here also refreshes the empty-state
        // views.
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the child's observers follow the same lifecycle.
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmpty((com.ixnetor.community.databinding.LayoutEmptyListViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmpty(com.ixnetor.community.databinding.LayoutEmptyListViewBinding LayoutEmpty, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled: it sets flag 0x1 and returns true so the base class
            // schedules a pass. Other ids return false and are ignored.
            case 0: {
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in this pass, whatever the local flags were.
        android.databinding.ViewDataBinding.executeBindingsOn(layoutEmpty);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
