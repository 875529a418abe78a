/*
 * Builds the invite-income row binding. mapBindings fills a four-slot array from the id map. Slots
 * 1 to 3 go to the parent's text fields, and slot 0, the RelativeLayout root, is kept privately.
 * No variables are bound, so the dirty bit only records that a pass is due, and executeBindings
 * clears it.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixnetor.community.R;

public class ItemTreasureInviteIncomeLayoutBindingImpl extends ItemTreasureInviteIncomeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the id order here, so timeTv is slot 1 even though it is the parent's last
        // field. Slot 0 stays reserved for the root, which gives a total of 4.
        sViewsWithIds.put(R.id.time_tv, 1);
        sViewsWithIds.put(R.id.charge_income, 2);
        sViewsWithIds.put(R.id.live_income, 3);
    }
    /**
     * -1L marks every bit dirty at creation; invalidateAll then sets exactly 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemTreasureInviteIncomeLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTreasureInviteIncomeLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 maps to chargeIncome and slot 3 maps to liveIncome, matching the id map.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Schedules the first pass; hasPendingBindings stays true until that pass runs.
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
        // No views take data, so the pass just resets the dirty flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
