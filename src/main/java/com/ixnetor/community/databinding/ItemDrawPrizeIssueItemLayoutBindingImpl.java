/*
 * Binds the row layout that holds the root plus position and content text. The constructor maps
 * three slots, passes them to the superclass, and invalidates once. executeBindings clears the
 * pending mask without writing any view, so a bind never changes what the views show.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemDrawPrizeIssueItemLayoutBindingImpl extends ItemDrawPrizeIssueItemLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tv_position lands in slot 1 and tv_content in slot 2. The constructor therefore passes
        // bindings[2] before bindings[1], matching the superclass order of content then position.
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_position, 1);
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_content, 2);
    }

    public ItemDrawPrizeIssueItemLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDrawPrizeIssueItemLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[1]
            );
        this.drawStoreBottomContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 marks a pending bind that executeBindings clears; until then
                // hasPendingBindings returns true.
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
