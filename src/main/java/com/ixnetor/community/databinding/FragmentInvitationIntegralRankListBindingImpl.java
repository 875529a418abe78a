/*
 * Concrete binding for the invitation points ranking layout, which includes
 * layout_empty_list_view. The include table makes mapBindings place that child's binding in slot
 * 1, and the ids put the list, the indicator, the refresh layout and the own-row view into slots 2
 * to 5. Two dirty flags exist: 0x1 for a change reported by the child and 0x2 for a full
 * invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * their work on to the child.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentInvitationIntegralRankListBindingImpl extends FragmentInvitationIntegralRankListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 6 is the size of the binding array; setIncludes(0, ...) says the include sits directly
        // under the root (slot 0) and that its binding goes to slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty_list_view"},
            new int[] {1},
            new int[] {com.ixnetor.community.R.layout.layout_empty_list_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.rcv_list, 2);
        sViewsWithIds.put(com.ixnetor.community.R.id.tab_under_line_indicator, 3);
        sViewsWithIds.put(com.ixnetor.community.R.id.twinkling_refresh_layout, 4);
        sViewsWithIds.put(com.ixnetor.community.R.id.view_integral_item, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentInvitationIntegralRankListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentInvitationIntegralRankListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.ixnetor.community.databinding.LayoutEmptyListViewBinding) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (com.ixnetor.community.ui.widget.TabUnderlineIndicatorView) bindings[3]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[4]
            , (com.ixnetor.community.ui.widget.InvitationIntegralRankListItemView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. This assignment drops any pending 0x1, and the
                // child is invalidated directly on the next line.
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
        // The child's pending work counts too, so this returns true even when only the empty view
        // needs a rebind.
        if (layoutEmpty.hasPendingBindings()) {
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding uses the same lifecycle owner as this one.
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is layoutEmpty, the single field counted by the 1 passed to the base
            // constructor.
            case 0 :
                return onChangeLayoutEmpty((com.ixnetor.community.databinding.LayoutEmptyListViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmpty(com.ixnetor.community.databinding.LayoutEmptyListViewBinding LayoutEmpty, int fieldId) {
        // Only a whole-binding change (BR._all) in the child sets bit 0x1; for example, flags of
        // 0x0 become 0x1 and true is returned so that a rebind is requested. Any other field id
        // returns false.
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding sets no views of its own; its rebind consists of running the included
        // binding's pending bindings.
        executeBindingsOn(layoutEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
