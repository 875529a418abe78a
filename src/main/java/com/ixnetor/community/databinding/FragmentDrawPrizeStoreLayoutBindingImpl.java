/*
 * Binds the store layout, which has no includes and stores no variables. mapBindings fills five
 * slots, the private constructor casts them into the base constructor's arguments, and a single
 * dirty flag set by invalidateAll and cleared by executeBindings drives hasPendingBindings.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentDrawPrizeStoreLayoutBindingImpl extends FragmentDrawPrizeStoreLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no layouts are included.
        sIncludes = null;
        // Slot 0 is the tagged root. For example, R.id.ry_store maps to slot 4, which is cast to
        // RecyclerView and passed as the fourth argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_bg, 1);
        sViewsWithIds.put(R.id.ly_deadline, 2);
        sViewsWithIds.put(R.id.tv_clear_time, 3);
        sViewsWithIds.put(R.id.ry_store, 4);
    }

    public FragmentDrawPrizeStoreLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root into a 5-slot array: the root plus four id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDrawPrizeStoreLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            );
        // Clears the root's lookup tag, then ties root to this binding and marks it dirty for the
        // first rebind.
        this.rlRootStore.setTag(null);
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
