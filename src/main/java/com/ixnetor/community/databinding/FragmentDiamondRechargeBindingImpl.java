/*
 * Binds a fourteen-view layout that has no variables and no listeners, so binding only locates
 * views and clears dirty state. The constructor finds slots 0 and 1 by layout tag and slots 2 to
 * 13 by id through mapBindings, and passes them to FragmentDiamondRechargeBinding. It then calls
 * invalidateAll to schedule one pass. That pass resets mDirtyFlags, after which hasPendingBindings
 * reports false until invalidateAll runs again.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentDiamondRechargeBindingImpl extends FragmentDiamondRechargeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the casts in the private constructor; for example, slot 12
        // becomes the ImageView and slot 9 the YZTitleBar.
        sViewsWithIds.put(R.id.rl_ali_pay, 2);
        sViewsWithIds.put(R.id.rl_wechat_pay, 3);
        sViewsWithIds.put(R.id.rl_union_pay, 4);
        sViewsWithIds.put(R.id.rl_cmcc_recharge_card, 5);
        sViewsWithIds.put(R.id.rl_unicom_recharge_card, 6);
        sViewsWithIds.put(R.id.rl_telecom_recharge_card, 7);
        sViewsWithIds.put(R.id.ll_safe_shield, 8);
        sViewsWithIds.put(R.id.yzTitleBar, 9);
        sViewsWithIds.put(R.id.tv_buy_orange_dimond_num, 10);
        sViewsWithIds.put(R.id.tv_give_more, 11);
        sViewsWithIds.put(R.id.iv_first_recharge_double, 12);
        sViewsWithIds.put(R.id.tv_money_to_pay, 13);
    }
    /**
     * Every bit is set at first, so the binding is pending before the first pass; invalidateAll
     * narrows the flags to the single bit 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentDiamondRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDiamondRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[10]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[11]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[13]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags by which mapBindings located the two tagged layouts.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts any variable id without storing the value; executeBindings reads no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass only clears the flags under the same lock that
            // hasPendingBindings takes.
            mDirtyFlags = 0;
        }
    }
}
