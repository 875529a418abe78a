/*
 * Builds the buy-diamond screen binding from its inflated layout: ten views are found by id and
 * passed to the superclass, and since the layout has no variables or expressions, setting
 * variables stores nothing and rebinding only clears the dirty flag.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentBuyDiamondBindingImpl extends FragmentBuyDiamondBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot where mapBindings places that view; ids in slots 1 to 10 plus
        // slot 0 for the root give the 11 slots asked for below. Adding a view means adding an
        // entry and raising that count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.edit_pay_referrer, 1);
        sViewsWithIds.put(com.ixnetor.community.R.id.img_service, 2);
        sViewsWithIds.put(com.ixnetor.community.R.id.linear_referrer_recharge, 3);
        sViewsWithIds.put(com.ixnetor.community.R.id.lv_buy_diamond_list, 4);
        sViewsWithIds.put(com.ixnetor.community.R.id.layout, 5);
        sViewsWithIds.put(com.ixnetor.community.R.id.rl_buy_diamond_tips, 6);
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_contact_service, 7);
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_my_diamond_count, 8);
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_payrefer_tips, 9);
        sViewsWithIds.put(com.ixnetor.community.R.id.yz_title_bar, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentBuyDiamondBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBuyDiamondBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go to the superclass in slot order, 1 to 10, each cast to its layout type; for
        // example edit_pay_referrer in slot 1 is the CenterEditText and yz_title_bar in slot 10
        // the title bar.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[1]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ListView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[7]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[8]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[9]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root is found by its layout tag, which is cleared once found; the other ten come
        // from the id table.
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
        boolean variableSet = true;
            // No variables are declared, so nothing is stored and any id returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so this only resets the flags that invalidateAll set and
        // hasPendingBindings checks.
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
