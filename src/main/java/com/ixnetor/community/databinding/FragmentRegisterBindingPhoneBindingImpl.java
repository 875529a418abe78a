/*
 * Concrete binding for the phone-binding registration layout. mapBindings walks the root view once
 * and fills a six-slot array, and the private constructor casts each slot into the field order the
 * base class declares. No variables or observables are bound, so the class's behavior comes down
 * to a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import com.ixnetor.community.R;

public class FragmentRegisterBindingPhoneBindingImpl extends FragmentRegisterBindingPhoneBinding {

    // Included layouts
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // Views
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    // Bound views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yz_title_bar, 1);
        sViewsWithIds.put(R.id.edit_phone_number, 2);
        sViewsWithIds.put(R.id.edit_sms_code, 3);
        sViewsWithIds.put(R.id.yztv_get_sms_code, 4);
        sViewsWithIds.put(R.id.yztv_binding_confirm, 5);
    }

    public FragmentRegisterBindingPhoneBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 6 is root slot 0 plus ids 1 to 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentRegisterBindingPhoneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are matched by parameter position, not slot: edit_phone_number (slot 2) is first
        // and yz_title_bar (slot 1) third, so reordering either list without the other assigns the
        // wrong view.
        super(bindingComponent, root, 0
                , (com.ixnetor.community.ui.widget.CenterEditText) bindings[2]
                , (com.ixnetor.community.ui.widget.CenterEditText) bindings[3]
                , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[1]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[5]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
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
        // Accepts any variableId, stores nothing and always answers true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (localFieldCount 0), so no field change triggers a rebind.
        return false;
    }
}
