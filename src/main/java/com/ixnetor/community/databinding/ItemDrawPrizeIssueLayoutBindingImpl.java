/*
 * Binds a section layout of a title, a divider, a RecyclerView and a finish label under a
 * RelativeLayout root. The views are located once through mapBindings and handed to the superclass
 * in its parameter order. Binding carries no data: executeBindings only clears the pending mask.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemDrawPrizeIssueLayoutBindingImpl extends ItemDrawPrizeIssueLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots by id: title 1, separation 2, issue_recycleView 3, tv_issue_finish 4, with the
        // root in slot 0.
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_title, 1);
        sViewsWithIds.put(com.ixnetor.community.R.id.separation, 2);
        sViewsWithIds.put(com.ixnetor.community.R.id.issue_recycleView, 3);
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_issue_finish, 4);
    }

    public ItemDrawPrizeIssueLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDrawPrizeIssueLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects the list first, so the slots go in as 3, 0, 2, 4, 1 rather than
        // in numeric order.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[1]
            );
        this.rlStoreIssue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables exist to track separately;
                // executeBindings resets it without touching the views.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
