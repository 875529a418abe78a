/*
 * Connects the approval-success layout to its base binding. The constructor fills a six-slot array
 * from the view tree and passes slots 1 to 5 to the base class in slot order. It keeps the root
 * LinearLayout itself, then schedules a binding pass. With no variables, each pass only clears the
 * dirty bit.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ViewVerifyNameApproveSuccessBindingImpl extends ViewVerifyNameApproveSuccessBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 follow the base constructor's parameter order, so slot n is the nth view
        // argument.
        sViewsWithIds.put(R.id.yz_title, 1);
        sViewsWithIds.put(R.id.yzimg_picture, 2);
        sViewsWithIds.put(R.id.yztv_approve_state, 3);
        sViewsWithIds.put(R.id.yztv_approve_state_details, 4);
        sViewsWithIds.put(R.id.yztv_approve_success, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewVerifyNameApproveSuccessBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5; a smaller count would break the read of bindings[5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewVerifyNameApproveSuccessBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (state details) takes the fourth position among the three text views; they share
        // a type, so an off-by-one slot here would still compile.
        super(bindingComponent, root, 0
                , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[1]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[2]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[5]
        );
        this.mDirtyFlags = 0xffffffffffffffffL;
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only flag used; it marks a binding pass as pending.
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
            // Accepts every variable id and stores nothing, since no variables are declared.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
