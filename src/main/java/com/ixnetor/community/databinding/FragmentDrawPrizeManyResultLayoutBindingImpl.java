/*
 * Binds the many-result layout, which has no included layouts and stores no variables. The class
 * maps five views into slots and keeps one dirty flag. mapBindings fills the slots, the private
 * constructor casts them into the base fields, and invalidateAll, hasPendingBindings and
 * executeBindings set, read and clear that flag.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentDrawPrizeManyResultLayoutBindingImpl extends FragmentDrawPrizeManyResultLayoutBinding  {

    /**
     * Null because no layouts are included.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the tagged root; the views with ids take slots 1 to 4. For example,
        // R.id.img_many_result_ok maps to slot 3, which is cast to YzImageView and passed as the
        // imgManyResultOk argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_result_title_bg, 1);
        sViewsWithIds.put(R.id.draw_result_recycle_view, 2);
        sViewsWithIds.put(R.id.img_many_result_ok, 3);
        sViewsWithIds.put(R.id.img_many_result_again, 4);
    }

    /**
     * Walks root into a 5-slot array: the root plus the four id entries.
     */
    public FragmentDrawPrizeManyResultLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDrawPrizeManyResultLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[4]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[3]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the root layout's lookup tag, then tags root with this binding and marks
        // everything dirty for the first rebind.
        this.rlRootManyResult.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    /**
     * Returns true only between an invalidateAll and the next executeBindings.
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
        // No fields are observed, so nothing here ever triggers a rebind.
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
