/*
 * Concrete binding for the phone-number registration layout. One mapBindings pass over the root
 * fills a sixteen-slot array using the id-to-slot table built in the static block. The private
 * constructor then casts the slots into the base class's parameter order, clears the root tag,
 * attaches itself to the root and queues the first pass. No variables or observables exist, so
 * later rebinds only reset mDirtyFlags.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import com.ixnetor.community.R;

public class FragmentRegisterInputPhoneBindingImpl extends FragmentRegisterInputPhoneBinding {

    // Included layouts
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // Views
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    // Bound views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        // Slots 1 to 15 follow layout order; slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yzTitleBar, 1);
        sViewsWithIds.put(R.id.title_bg, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.edt_phone_number, 4);
        sViewsWithIds.put(R.id.tv_code, 5);
        sViewsWithIds.put(R.id.edt_phone_code, 6);
        sViewsWithIds.put(R.id.tv_getsmscode, 7);
        sViewsWithIds.put(R.id.tv_psd, 8);
        sViewsWithIds.put(R.id.edt_phone_psd, 9);
        sViewsWithIds.put(R.id.pwd_see, 10);
        sViewsWithIds.put(R.id.tv_count_tips, 11);
        sViewsWithIds.put(R.id.jump_to_login, 12);
        sViewsWithIds.put(R.id.tv_next, 13);
        sViewsWithIds.put(R.id.tv_protocol_tips, 14);
        sViewsWithIds.put(R.id.tv_license, 15);
    }

    public FragmentRegisterInputPhoneBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 16 is the root plus the 15 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentRegisterInputPhoneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first parameter, edtPhoneCode, takes slot 6 (edt_phone_code), while
        // edtPhoneNumber takes slot 4. Each cast must match the view's actual type, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
                , (com.ixnetor.community.ui.widget.CenterEditText) bindings[6]
                , (com.ixnetor.community.ui.widget.CenterEditText) bindings[4]
                , (com.ixnetor.community.ui.widget.CenterEditText) bindings[9]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[12]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[10]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[2]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[5]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[11]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[7]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[15]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[13]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[14]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[8]
                , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag the mapping pass read from the root; setRootTag then stores this binding
        // on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The write happens under the lock that hasPendingBindings and executeBindings also
            // take; requestRebind then schedules executeBindings.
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
        // Returns true for any id and value without storing either.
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
        return false;
    }
}
