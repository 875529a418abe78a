/*
 * Concrete binding for a layout with a RelativeLayout root and a LinearLayout content group. Ids
 * take slots 2 to 6, mapBindings fills a seven-slot array, and the private constructor casts the
 * slots into the base constructor, keeps slots 0 and 1 as private fields, tags the root and
 * schedules the first bind. The dirty flag, guarded by this object's monitor, is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;

public class FragmentPhoneCardRechargeBindingImpl extends FragmentPhoneCardRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // No id is given slot 1 here. The constructor reads slot 1 as contentLayout and slot 0 as
        // the root.
        sViewsWithIds.put(R.id.ll_card_number, 2);
        sViewsWithIds.put(R.id.ll_card_password, 3);
        sViewsWithIds.put(R.id.ll_safe_shield, 4);
        sViewsWithIds.put(R.id.yzTitleBar, 5);
        sViewsWithIds.put(R.id.tv_commit, 6);
    }

    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;

    public FragmentPhoneCardRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must exceed the highest slot, which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPhoneCardRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (YzTextView) bindings[6]
            , (YZTitleBar) bindings[5]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both layout groups have their tags cleared before setRootTag stores this binding on the
        // root.
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
