/*
 * Finds the eight identified views of the forgotten-password layout plus its root LinearLayout in
 * a nine-slot array, and passes the eight to the parent binding. There are no variables, listeners
 * or observed fields. The dirty flag only tracks whether the first, empty bind is still pending,
 * and nothing is written to the views.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentForgetPwdBindingImpl extends FragmentForgetPwdBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eight ids fill slots 1 to 8; edt_password_2 and iv_see_pwd_2 sit right after their
        // unsuffixed partners, in slots 4 and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.btn_confirm, 1);
        sViewsWithIds.put(com.ixnetor.community.R.id.btn_get_sms_code, 2);
        sViewsWithIds.put(com.ixnetor.community.R.id.edt_password, 3);
        sViewsWithIds.put(com.ixnetor.community.R.id.edt_password_2, 4);
        sViewsWithIds.put(com.ixnetor.community.R.id.edt_phone_number, 5);
        sViewsWithIds.put(com.ixnetor.community.R.id.edt_sms_code, 6);
        sViewsWithIds.put(com.ixnetor.community.R.id.iv_see_pwd, 7);
        sViewsWithIds.put(com.ixnetor.community.R.id.iv_see_pwd_2, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentForgetPwdBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the root slot plus eight ids. A new id mapped above needs a larger size
        // here too, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentForgetPwdBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is cast to a plain EditText while slots 3 to 5 are CenterEditText; each cast must
        // match the type the layout uses for that id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[3]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[4]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id; no variable field exists to receive the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
