/*
 * Binds the Alipay real-name approval layout: a root LinearLayout with nine children, each found
 * by id and cast into the fields of the abstract binding. No variables or observed fields exist,
 * so one dirty flag is set by invalidateAll and cleared by executeBindings. The constructor fills
 * a ten-slot array with mapBindings, clears the root's marker tag, and requests the first bind.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentRealNameApproveAlipayBindingImpl extends FragmentRealNameApproveAlipayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every child is mapped by id; slots 1 to 9 follow the order of the puts below, and slot 0
        // is reserved for the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yz_title_bar, 1);
        sViewsWithIds.put(R.id.yziv_approve_progress, 2);
        sViewsWithIds.put(R.id.yztv_submit_info, 3);
        sViewsWithIds.put(R.id.yztv_second_step, 4);
        sViewsWithIds.put(R.id.yztv_user_name, 5);
        sViewsWithIds.put(R.id.yztv_user_idnumber, 6);
        sViewsWithIds.put(R.id.yztv_withdraw_phone_number, 7);
        sViewsWithIds.put(R.id.btn_live_alipay_approve, 8);
        sViewsWithIds.put(R.id.yztv_not_alipay_approve, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRealNameApproveAlipayBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRealNameApproveAlipayBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder the slots to fit the parameter list: for example, slot 8, the approve
        // button, goes first, and slot 1, the title bar, goes second.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[8]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[1]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[2]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[9]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[6]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[5]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's binding marker tag once mapping no longer needs it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the single flag set, so the first frame runs executeBindings even though nothing
        // is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones mask with flag 0 alone.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change from another object can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Binding amounts to clearing the flag, since the layout has no expressions.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id by returning true, and keeps no value.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
