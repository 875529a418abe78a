/*
 * Binds the empty-list layout. The constructor walks the inflated view tree once and collects the
 * root LinearLayout, the image and the tip text into an array. It hands the two child views to the
 * base class. The layout has no variables, so the dirty flag only tracks the first bind:
 * invalidateAll sets it, requestRebind schedules executeBindings, and executeBindings clears it.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class LayoutEmptyListViewBindingImpl extends LayoutEmptyListViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each id maps a view to its slot in the bindings array. Slot 0 is the root, so these
        // start at 1 and the array size passed to mapBindings is 3.
        sViewsWithIds.put(R.id.iv_empty, 1);
        sViewsWithIds.put(R.id.ytv_empty_tips, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutEmptyListViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutEmptyListViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, so onFieldChange has nothing to
        // report for this binding.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that mapBindings read from the root; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 stands for the whole layout; while it is set, hasPendingBindings returns
            // true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
