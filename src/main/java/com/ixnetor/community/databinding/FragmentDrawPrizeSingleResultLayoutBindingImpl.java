/*
 * Binds the single-result layout, which has no includes and stores no variables. The class maps
 * eight views into slots and tracks one dirty flag. mapBindings fills the slot array, the private
 * constructor casts the slots into the base fields in parameter order, and the flag is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentDrawPrizeSingleResultLayoutBindingImpl extends FragmentDrawPrizeSingleResultLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Slot 0 is the tagged root and slots 1 to 7 are the id views. For example,
        // R.id.img_single_result_again maps to slot 7, which is passed as the third image
        // argument, imgSingleResultAgain.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_result_title_bg, 1);
        sViewsWithIds.put(R.id.tv_result_tips, 2);
        sViewsWithIds.put(R.id.tv_result_diamond_value_tips, 3);
        sViewsWithIds.put(R.id.tv_result_gift_time_tips, 4);
        sViewsWithIds.put(R.id.img_single_cover, 5);
        sViewsWithIds.put(R.id.img_single_result_ok, 6);
        sViewsWithIds.put(R.id.img_single_result_again, 7);
    }

    public FragmentDrawPrizeSingleResultLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root into an 8-slot array: the root plus the seven id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDrawPrizeSingleResultLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's alphabetical parameter order, so slot indexes appear
        // as 1, 5, 7, 6, 0, 3, 4, 2.
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[5]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[7]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
            );
        // Clears the root's lookup tag, ties root to this binding, and marks everything dirty so
        // the first rebind runs.
        this.rlRootSingleResult.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1l;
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
