/*
 * Binds the video verification layout, mapping a LinearLayout root and nine id-tagged views into
 * one array. The nine views go to the parent's fields and the root stays here. The constructor
 * then calls invalidateAll, which sets a dirty flag and requests a rebind. executeBindings clears
 * that flag and changes no view, since the layout has no variables.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentVideoVerifyLayoutBindingImpl extends FragmentVideoVerifyLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 9 in field order. Slot 0 is kept for the root.
        sViewsWithIds.put(com.ixnetor.community.R.id.apply_btn, 1);
        sViewsWithIds.put(com.ixnetor.community.R.id.img_alread_verify_personal, 2);
        sViewsWithIds.put(com.ixnetor.community.R.id.img_alread_verify_phone, 3);
        sViewsWithIds.put(com.ixnetor.community.R.id.img_alread_verify_vedio, 4);
        sViewsWithIds.put(com.ixnetor.community.R.id.rl_precondition, 5);
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_not_verify_personal, 6);
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_not_verify_phone, 7);
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_precondition_tips, 8);
        sViewsWithIds.put(com.ixnetor.community.R.id.video_verify, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentVideoVerifyLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 10 is the root plus nine ids. Adding an id means raising this number and
        // adding a slot to the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentVideoVerifyLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given in the id map. For example, video_verify is mapped to 9,
        // so bindings[9] becomes videoVerify.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[6]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[7]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[8]
            , (com.ixnetor.community.ui.biz.verify.view.ViewVideoVerify) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root once lookup is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the requested bind follows full field setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a bind is still due; 0 means executeBindings has run since the last
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored for any id, yet the call reports success.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields, there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag under the lock completes the bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
