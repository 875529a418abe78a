/*
 * Connects the sex/age layout to its base binding. The constructor collects three view slots
 * through the static id table and passes them to the base class. It then clears the root tag and
 * schedules one binding pass. There are no variables, so the binding pass only clears the dirty
 * flag.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ViewSexLayoutBindingImpl extends ViewSexLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon and age text take slots 1 and 2; slot 0 is the root layout, which is found
        // without an id entry.
        sViewsWithIds.put(R.id.sex_icon, 1);
        sViewsWithIds.put(R.id.age_tv, 2);
    }

    public ViewSexLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, indices 0 to 2, matching the highest mapped slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewSexLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (age text) comes first because the base constructor expects ageTv, rootView,
        // sexIcon in that order.
        super(bindingComponent, root, 0
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
        );
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only flag this binding uses.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Reports every variable id as accepted without storing anything.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
