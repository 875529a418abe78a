/*
 * Concrete binding for the password-input registration layout. One mapBindings pass resolves the
 * root LinearLayout and four id-tagged views and hands them to the base class. It holds no
 * variables; the only state is mDirtyFlags, which construction sets through invalidateAll and
 * executeBindings clears.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import com.ixnetor.community.R;

public class FragmentRegisterInputPasswordBindingImpl extends FragmentRegisterInputPasswordBinding {

    // Included layouts
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // Views
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (all bits set) and becomes 0x1 in the constructor.
     */
    private long mDirtyFlags = -1;
    // Bound views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run in layout order, but the base constructor takes them reversed: slot 4
        // (btn_get_sms_code) goes first and slot 1 last.
        sViewsWithIds.put(R.id.yzTitleBar, 1);
        sViewsWithIds.put(R.id.tv_number_tips, 2);
        sViewsWithIds.put(R.id.edt_sms_code, 3);
        sViewsWithIds.put(R.id.btn_get_sms_code, 4);
    }

    public FragmentRegisterInputPasswordBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 5 slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentRegisterInputPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
                , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, so hasPendingBindings stays true until executeBindings runs.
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
            // Clears the flag only; no view is changed.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
