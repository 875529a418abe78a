/*
 * Gives typed access to the invite income bill layout's views with no variables or expressions to
 * bind. mapBindings fills seven slots, six by layout id and the root in slot 0; the constructor
 * passes slots 1 to 6 to the base class, keeps the root, and requests one pass that only clears
 * the dirty bit.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentTreasureInviteIncomeBillLayoutBindingImpl extends FragmentTreasureInviteIncomeBillLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These ids give slots 1 to 6; with the root at 0 that makes the 7 slots requested from
        // mapBindings.
        sViewsWithIds.put(R.id.detail_title, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.yzTextView3, 3);
        sViewsWithIds.put(R.id.reFreshLayout, 4);
        sViewsWithIds.put(R.id.module_treasure_invite_income_rv, 5);
        sViewsWithIds.put(R.id.empty_layout, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTreasureInviteIncomeBillLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTreasureInviteIncomeBillLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order fixed by the base constructor: title text, empty view, list, refresh layout, title
        // layout, then yzTextView3.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[1]
            , (com.ixnetor.community.ui.widget.CommonEmptyView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, the tag mapBindings used to place it in slot 0.
        this.mboundView0.setTag(null);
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

    /**
     * True until executeBindings clears the bit, and again after each invalidateAll.
     */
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

    /**
     * No expressions to apply, so a pass only resets the bits under the lock it shares with
     * invalidateAll.
     */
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
