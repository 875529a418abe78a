/*
 * Binds the password-change layout. A six-entry id table gives each view a slot, and mapBindings
 * fills a 7-slot array from the root. The private constructor casts slots 1 to 6 into the
 * superclass fields and keeps the root LinearLayout from slot 0. With no variables or observed
 * fields, mDirtyFlags is the only state: invalidateAll sets 0x1, hasPendingBindings tests for
 * nonzero, and executeBindings resets it to 0.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentModifyPasswordBindingImpl extends FragmentModifyPasswordBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * yz_title_bar gets slot 1 and edt_new_password2 slot 6, and the constructor reads exactly
     * these slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yz_title_bar, 1);
        sViewsWithIds.put(R.id.edt_old_password, 2);
        sViewsWithIds.put(R.id.iv_see_old_pwd, 3);
        sViewsWithIds.put(R.id.edt_new_password, 4);
        sViewsWithIds.put(R.id.iv_see_new_pwd, 5);
        sViewsWithIds.put(R.id.edt_new_password2, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentModifyPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one slot for the root plus six ids, so it must grow whenever the table does.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentModifyPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the superclass parameters: 4, 6, 2, 5, 3, then 1.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[4]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[6]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root, and setRootTag then records this binding on it.
        // invalidateAll comes last so the first rebind is scheduled only after every field is set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag this binding knows, and it is mapped to null.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole rebind here, since no view takes a bound
        // value.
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
