/*
 * Maps an inflated credit layout onto FragmentCreditBinding. mapBindings fills nine slots, slot 0
 * being the ScrollView root and slots 1 to 8 the views listed by id, and the private constructor
 * casts each slot into a base class field. With no variables and no observed fields, the binding
 * cycle tracks one dirty bit, set by invalidateAll and cleared by executeBindings.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentCreditBindingImpl extends FragmentCreditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings needs only the id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps an id to a slot; for example R.id.btn_get_sms_code maps to 7, so
        // bindings[7] becomes btnGetSmsCode, cast as a Button.
        sViewsWithIds.put(com.ixnetor.community.R.id.yzTitleBar, 1);
        sViewsWithIds.put(com.ixnetor.community.R.id.edt_credit_name, 2);
        sViewsWithIds.put(com.ixnetor.community.R.id.edt_credit_id_card, 3);
        sViewsWithIds.put(com.ixnetor.community.R.id.edt_credit_phone, 4);
        sViewsWithIds.put(com.ixnetor.community.R.id.ll_code, 5);
        sViewsWithIds.put(com.ixnetor.community.R.id.edt_credit_code, 6);
        sViewsWithIds.put(com.ixnetor.community.R.id.btn_get_sms_code, 7);
        sViewsWithIds.put(com.ixnetor.community.R.id.btn_confirm, 8);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentCreditBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCreditBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[8]
            , (android.widget.Button) bindings[7]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[6]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[3]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[2]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[1]
            );
        // The root ScrollView has no id entry and is located by tag; the tag is reset to null once
        // the view is captured.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag and schedules a pass; hasPendingBindings reports true until
     * executeBindings clears it.
     */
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag, because no expressions are bound, so a pass does nothing else.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll writes 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
