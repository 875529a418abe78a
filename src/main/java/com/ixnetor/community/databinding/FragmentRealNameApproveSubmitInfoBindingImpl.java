/*
 * Binds the real-name approval submit-info layout. One mapBindings pass finds the root
 * LinearLayout and twelve id-tagged child views, and they are handed to the superclass as typed
 * references. No variables or observables are bound, so mDirtyFlags is the only state. The public
 * constructor maps the views. The private one assigns them, clears the root tag, attaches this
 * binding to the root and calls invalidateAll to queue the first pass, which only clears the flag.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import com.ixnetor.community.R;

public class FragmentRealNameApproveSubmitInfoBindingImpl extends FragmentRealNameApproveSubmitInfoBinding {

    // Included layouts
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // Views
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so the binding counts as pending from the start; the constructor then
     * narrows it to 0x1.
     */
    private long mDirtyFlags = -1;
    // Bound views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids take slots 1 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yziv_approve_progress, 1);
        sViewsWithIds.put(R.id.yztv_submit_info, 2);
        sViewsWithIds.put(R.id.yztv_second_step, 3);
        sViewsWithIds.put(R.id.yzedit_user_name, 4);
        sViewsWithIds.put(R.id.yzedit_user_idnumber, 5);
        sViewsWithIds.put(R.id.yztv_withdraw_phone_number, 6);
        sViewsWithIds.put(R.id.yzedit_withdraw_phone_number, 7);
        sViewsWithIds.put(R.id.yztv_change_phoneNumber, 8);
        sViewsWithIds.put(R.id.linear_verification_code, 9);
        sViewsWithIds.put(R.id.yzedit_verification_code, 10);
        sViewsWithIds.put(R.id.yztv_get_verification_code, 11);
        sViewsWithIds.put(R.id.btn_live_approve_submit, 12);
    }

    public FragmentRealNameApproveSubmitInfoBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 13 is the root slot plus the twelve ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentRealNameApproveSubmitInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 fits onFieldChange never reporting a change. Slots are passed in the
        // superclass's parameter order, not by index: slot 12 (btn_live_approve_submit) goes first
        // and slot 9 (linear_verification_code) second.
        super(bindingComponent, root, 0
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[12]
                , (android.widget.LinearLayout) bindings[9]
                , (com.ixnetor.community.ui.widget.CenterEditText) bindings[5]
                , (com.ixnetor.community.ui.widget.CenterEditText) bindings[4]
                , (com.ixnetor.community.ui.widget.CenterEditText) bindings[10]
                , (com.ixnetor.community.ui.widget.CenterEditText) bindings[7]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[8]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[11]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; there are no expressions, so no view is touched.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
