/*
 * Binds the store bottom bar layout. The constructor locates four views by slot, hands them to the
 * superclass, and invalidates once. The layout has no data expressions, so executeBindings only
 * resets the dirty mask and leaves every view as inflated.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemDrawPrizeStoreBottomLayoutBindingImpl extends ItemDrawPrizeStoreBottomLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The icon lands in slot 1, the star-or-moon text in slot 2 and the draw-prize text in
        // slot 3; slot 0 is the root, and the 4 passed to mapBindings covers all of them.
        sViewsWithIds.put(com.ixnetor.community.R.id.img_star_or_moon, 1);
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_star_or_moon, 2);
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_draw_prize, 3);
    }

    public ItemDrawPrizeStoreBottomLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDrawPrizeStoreBottomLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] comes before bindings[2] because the superclass takes the draw-prize text
        // ahead of the star-or-moon text.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
            );
        this.drawStoreBottomContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single 0x1 bit is set on each invalidateAll and cleared by executeBindings.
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
