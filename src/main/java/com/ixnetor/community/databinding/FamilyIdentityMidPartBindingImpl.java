/*
 * Concrete binding for FamilyIdentityMidPartBinding. It collects the root LinearLayout and eight
 * views found by id through a nine-slot mapBindings call and hands them to the base class. The
 * layout has no variables and no observable fields, so the dirty flag only records that the
 * initial bind is pending. executeBindings has no view to update and just clears the flags.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixnetor.community.R;

public class FamilyIdentityMidPartBindingImpl extends FamilyIdentityMidPartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id maps to its slot in the bindings array; slot 0 is kept for the root, so
        // the eight ids fill slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_photo, 1);
        sViewsWithIds.put(R.id.img_photo, 2);
        sViewsWithIds.put(R.id.rl_photo_up, 3);
        sViewsWithIds.put(R.id.img_photo_up, 4);
        sViewsWithIds.put(R.id.rl_photo_down, 5);
        sViewsWithIds.put(R.id.img_photo_down, 6);
        sViewsWithIds.put(R.id.rl_license, 7);
        sViewsWithIds.put(R.id.img_business_license, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FamilyIdentityMidPartBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FamilyIdentityMidPartBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the base constructor's parameter order; for example
        // R.id.img_business_license maps to slot 8, which becomes the first argument,
        // imgBusinessLicense. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[8]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[2]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[6]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it keeps hasPendingBindings true until executeBindings
                // clears it.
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
        switch (localFieldId) {
            default:
            return false;
        }
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
