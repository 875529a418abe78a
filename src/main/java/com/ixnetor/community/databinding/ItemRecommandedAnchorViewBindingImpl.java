/*
 * Binds a layout that has eight id-bearing views and no bound variables or expressions. Views are
 * located once by mapBindings through sViewsWithIds and passed to the base constructor; the
 * dirty-flag cycle still runs, but executeBindings only clears the flags, so no view is written.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ItemRecommandedAnchorViewBindingImpl extends ItemRecommandedAnchorViewBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the 9-slot array from mapBindings; slot 0 is the root
        // frame layout, which is not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.anchor_view_cover_face, 1);
        sViewsWithIds.put(R.id.anchor_name, 2);
        sViewsWithIds.put(R.id.level_icon, 3);
        sViewsWithIds.put(R.id.sex_tv, 4);
        sViewsWithIds.put(R.id.age_tv, 5);
        sViewsWithIds.put(R.id.address_tv, 6);
        sViewsWithIds.put(R.id.click_icon, 7);
        sViewsWithIds.put(R.id.next_anchor, 8);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemRecommandedAnchorViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemRecommandedAnchorViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: address is slot
        // 6, age 5, name 2, cover 1 and so on; swapping an image slot with a text slot would throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[6]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[5]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[7]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[8]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, clearing the flags is the whole pass; it makes hasPendingBindings
        // return false again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
