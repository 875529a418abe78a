/*
 * Binds the registration page for sex, nickname and face by mapping nine id-tagged views and the
 * root out of the inflated tree. The views are passed to the parent class in slot order, and the
 * root LinearLayout is kept in mboundView0. The layout has no variables or observable fields. A
 * single dirty bit set by invalidateAll and cleared by executeBindings is all the binding state,
 * and hasPendingBindings reads it under the object's lock.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentRegisterSexNicknameBindingImpl extends FragmentRegisterSexNicknameBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this put order, and the super call consumes slots 1 to 9 in the same
        // order. For example, rb_girl is at 5 and rb_boy at 6, so bindings[5] is the first
        // RadioButton argument. Swapping these two lines alone would swap which button the parent
        // receives.
        sViewsWithIds.put(com.ixnetor.community.R.id.btn_confirm, 1);
        sViewsWithIds.put(com.ixnetor.community.R.id.et_nick_name, 2);
        sViewsWithIds.put(com.ixnetor.community.R.id.iv_camera, 3);
        sViewsWithIds.put(com.ixnetor.community.R.id.iv_user, 4);
        sViewsWithIds.put(com.ixnetor.community.R.id.rb_girl, 5);
        sViewsWithIds.put(com.ixnetor.community.R.id.rb_boy, 6);
        sViewsWithIds.put(com.ixnetor.community.R.id.rg_sex, 7);
        sViewsWithIds.put(com.ixnetor.community.R.id.rl_user_face, 8);
        sViewsWithIds.put(com.ixnetor.community.R.id.yz_title_bar, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRegisterSexNicknameBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus nine mapped ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterSexNicknameBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type declared in the layout for that id. A mismatch, for
        // example a non-EditText at et_nick_name, throws ClassCastException while the binding is
        // built.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[3]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[9]
            );
        // The root view must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's mapping tag once mapping is done.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so it can be looked up from the view.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. After construction this is true until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored and true is returned for every id, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has nothing to apply to the views, so it only clears the flags under the
            // lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
