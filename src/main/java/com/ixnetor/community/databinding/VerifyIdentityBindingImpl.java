/*
 * Binds the identity verification layout. The root is a ScrollView, and its inner LinearLayout
 * holds two included layouts, the bottom part and the mid part, plus five views found by id. The
 * static tables tell mapBindings where each view lands in a nine-slot array, and the private
 * constructor unpacks that array into the base class fields. The dirty flags track only the two
 * included bindings and a whole-layout invalidation. executeBindings has no expressions of its own
 * and hands binding execution down to the two children.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class VerifyIdentityBindingImpl extends VerifyIdentityBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the ScrollView root, 1 its LinearLayout, 2 and 3 the included bindings,
        // and 4 to 8 the views with ids. The size must match the count passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        // Registers the layouts included inside slot 1. Tag names, slots 2 and 3, and layout
        // resources are paired by position, so reordering one array without the others would hand
        // the wrong binding to bottmLayout or midLayout.
        sIncludes.setIncludes(1, 
            new String[] {"verify_identity_bottom_part", "verify_identity_mid_part"},
            new int[] {2, 3},
            new int[] {com.ixnetor.community.R.layout.verify_identity_bottom_part,
                com.ixnetor.community.R.layout.verify_identity_mid_part});
        // Maps view ids to slots 4 through 8. The constructor casts each slot to a fixed widget
        // type, so any slot change here must be mirrored there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.btn_confirm, 4);
        sViewsWithIds.put(com.ixnetor.community.R.id.ceritficate_name, 5);
        sViewsWithIds.put(com.ixnetor.community.R.id.edt_certificate_number, 6);
        sViewsWithIds.put(com.ixnetor.community.R.id.sp_certificate_type, 7);
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_see_example, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public VerifyIdentityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the filled array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VerifyIdentityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: one observed field per included binding, numbered 0 for
        // bottmLayout and 1 for midLayout, as onFieldChange expects.
        super(bindingComponent, root, 2
            , (com.ixnetor.community.databinding.VerifyIdentityBottomPartBinding) bindings[2]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
            , (com.ixnetor.community.ui.widget.YzLengthLimitEditText) bindings[5]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[6]
            , (com.ixnetor.community.databinding.VerifyIdentityMidPartBinding) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.Spinner) bindings[7]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[8]
            );
        // Views that have no id of their own are found by their layout tag, which is cleared once
        // lookup is done; the root is then tagged with this binding.
        this.scrollView.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only flag 2, the whole-layout flag, is set, because the
                // two children are invalidated directly on the next lines.
                mDirtyFlags = 0x4L;
        }
        bottmLayout.invalidateAll();
        midLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding or either included binding still has
            // unexecuted changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottmLayout.hasPendingBindings()) {
                return true;
        }
        if (midLayout.hasPendingBindings()) {
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottmLayout.setLifecycleOwner(lifecycleOwner);
        midLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the number the child was registered under: 0 is the bottom part and 1
        // the mid part. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBottmLayout((com.ixnetor.community.databinding.VerifyIdentityBottomPartBinding) object, fieldId);
            case 1 :
                return onChangeMidLayout((com.ixnetor.community.databinding.VerifyIdentityMidPartBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottmLayout(com.ixnetor.community.databinding.VerifyIdentityBottomPartBinding BottmLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks the child dirty. Other field ids return
        // false, so no rebind is requested.
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMidLayout(com.ixnetor.community.databinding.VerifyIdentityMidPartBinding MidLayout, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so changes that arrive during execution
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of both included layouts, bottom first, then mid.
        executeBindingsOn(bottmLayout);
        executeBindingsOn(midLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottmLayout
        flag 1 (0x2L): midLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
