/*
 * Turns an inflated create-family-group layout into a binding: static tables tell mapBindings
 * which of 29 slots each view or include fills, and the private constructor casts the slots into
 * the base class fields. No variables are bound, so the binding cycle tracks only two dirty bits,
 * one for a change reported by the included identity-photo binding and one for a full
 * invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also
 * reach identityPhoto, so the nested layout moves in step with its parent.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentCreateFamilyGroupBindingImpl extends FragmentCreateFamilyGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 29 is the slot count also passed to mapBindings: slot 0 is the root, 1 the inner
        // LinearLayout, 2 the included binding, and 3 to 28 the views keyed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The view in slot 1 holds one include of family_identity_mid_part, whose binding goes in
        // slot 2; that is why bindings[2] can be cast to FamilyIdentityMidPartBinding.
        sIncludes.setIncludes(1, 
            new String[] {"family_identity_mid_part"},
            new int[] {2},
            new int[] {com.ixnetor.community.R.layout.family_identity_mid_part});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps an id to a slot; for example R.id.btn_finish maps to 28, so bindings[28]
        // is cast to YzTextView and becomes btnFinish. A slot here and its cast in the constructor
        // must agree.
        sViewsWithIds.put(com.ixnetor.community.R.id.yz_tilte, 3);
        sViewsWithIds.put(com.ixnetor.community.R.id.rl_user_face, 4);
        sViewsWithIds.put(com.ixnetor.community.R.id.img_face, 5);
        sViewsWithIds.put(com.ixnetor.community.R.id.edt_family_group_name, 6);
        sViewsWithIds.put(com.ixnetor.community.R.id.edt_family_name, 7);
        sViewsWithIds.put(com.ixnetor.community.R.id.edt_phone, 8);
        sViewsWithIds.put(com.ixnetor.community.R.id.yztv_get_sms_code, 9);
        sViewsWithIds.put(com.ixnetor.community.R.id.rl_code, 10);
        sViewsWithIds.put(com.ixnetor.community.R.id.edt_family_code, 11);
        sViewsWithIds.put(com.ixnetor.community.R.id.line_code, 12);
        sViewsWithIds.put(com.ixnetor.community.R.id.radio_group, 13);
        sViewsWithIds.put(com.ixnetor.community.R.id.rb_public, 14);
        sViewsWithIds.put(com.ixnetor.community.R.id.rb_private, 15);
        sViewsWithIds.put(com.ixnetor.community.R.id.edt_receipt_account, 16);
        sViewsWithIds.put(com.ixnetor.community.R.id.edt_receipt_account_name, 17);
        sViewsWithIds.put(com.ixnetor.community.R.id.rl_bank, 18);
        sViewsWithIds.put(com.ixnetor.community.R.id.edt_bank, 19);
        sViewsWithIds.put(com.ixnetor.community.R.id.img_bank_arrows, 20);
        sViewsWithIds.put(com.ixnetor.community.R.id.edt_bank_branch, 21);
        sViewsWithIds.put(com.ixnetor.community.R.id.rl_city, 22);
        sViewsWithIds.put(com.ixnetor.community.R.id.edt_receipt_province_city, 23);
        sViewsWithIds.put(com.ixnetor.community.R.id.img_city_arrows, 24);
        sViewsWithIds.put(com.ixnetor.community.R.id.edt_identity_card, 25);
        sViewsWithIds.put(com.ixnetor.community.R.id.rl_identity, 26);
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_identity, 27);
        sViewsWithIds.put(com.ixnetor.community.R.id.btn_finish, 28);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentCreateFamilyGroupBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentCreateFamilyGroupBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, matching the single identityPhoto case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[28]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[19]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[21]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[11]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[6]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[7]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[25]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[8]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[16]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[17]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[23]
            , (com.ixnetor.community.databinding.FamilyIdentityMidPartBinding) bindings[2]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[20]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[24]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[5]
            , (android.view.View) bindings[12]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[9]
            );
        // Slots 0 and 1 have no id entry and were found by tag; each tag is reset to null once the
        // view is captured.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to root, then marks everything dirty so the first pass runs.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes only flag 1 (0x2), replacing the all-ones start value, then invalidates the included
     * binding before scheduling a rebind, so both are dirty when the pass runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        identityPhoto.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding's flags or the included binding have work; the lock covers only the
     * read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (identityPhoto.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Keeps the included layout on the same lifecycle owner as its parent.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        identityPhoto.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is identityPhoto, the only observed field; any other id returns false, so no
     * rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdentityPhoto((com.ixnetor.community.databinding.FamilyIdentityMidPartBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets flag 0 (0x1) and asks for a rebind; other field ids are ignored.
     */
    private boolean onChangeIdentityPhoto(com.ixnetor.community.databinding.FamilyIdentityMidPartBinding IdentityPhoto, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Flags are cleared under the lock before any work, so a change arriving mid-pass sets a fresh
     * bit instead of being wiped; the only binding work is running identityPhoto's pending
     * bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(identityPhoto);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll writes 0x2; bit 0 comes from
     * identityPhoto changes, bit 1 from invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): identityPhoto
        flag 1 (0x2L): null
        flag mapping end*/
}
