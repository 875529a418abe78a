/*
 * Binds the income page layout, which declares no variables. The static id table gives ten views
 * slots 1 to 10. mapBindings fills an eleven-slot array from root, and the private constructor
 * hands slots 1 to 10 to the base class and keeps slot 0 as the root LinearLayout. The only state
 * is mDirtyFlags, guarded by this object's lock: invalidateAll sets it, hasPendingBindings reads
 * it, and executeBindings only clears it.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentMyIncomeBindingImpl extends FragmentMyIncomeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot in the array that mapBindings builds. Slot 0 is kept for the root,
        // so numbering starts at 1 and must stay in step with the casts in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.available_income_count, 1);
        sViewsWithIds.put(com.ixnetor.community.R.id.exchange_zhai_ticket, 2);
        sViewsWithIds.put(com.ixnetor.community.R.id.my_zone_titlebar, 3);
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_recode, 4);
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_stock_detail, 5);
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_wechat, 6);
        sViewsWithIds.put(com.ixnetor.community.R.id.withdraw_to_weichat, 7);
        sViewsWithIds.put(com.ixnetor.community.R.id.ytv_avaliable_bounds_count, 8);
        sViewsWithIds.put(com.ixnetor.community.R.id.yztv_exchange_diamond, 9);
        sViewsWithIds.put(com.ixnetor.community.R.id.zhai_tickets_count, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMyIncomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is one root slot plus the ten mapped ids; a smaller count would leave no
        // room for slot 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMyIncomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order, so tv_stock_detail in slot 5 becomes the fifth view
        // argument. A view of another type at a slot throws ClassCastException here, and the 0
        // means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[5]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[6]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to find this view; setRootTag then attaches this
        // binding to root.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
