/*
 * Concrete binding for a layout of a title bar, YzTextView items and two LinearLayout groups under
 * a RelativeLayout root. The static table assigns slots 1 to 15 to ids, mapBindings fills a
 * sixteen-slot array, and the private constructor casts each slot to its view type and hands the
 * views to the base in its parameter order, then keeps slot 0 as rootLayout. A dirty-flag word
 * shared under this object's monitor ties invalidateAll, hasPendingBindings and executeBindings
 * together.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;

public class FragmentPayResultBindingImpl extends FragmentPayResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here, not the argument order of the base constructor, decide which view
        // each cast reads. For example, R.id.iv_first_recharge_double is slot 9, so bindings[9]
        // becomes the first view argument.
        sViewsWithIds.put(R.id.yzTitleBar, 1);
        sViewsWithIds.put(R.id.tv_pay_process, 2);
        sViewsWithIds.put(R.id.tv_pay_success, 3);
        sViewsWithIds.put(R.id.ll_pay_fail, 4);
        sViewsWithIds.put(R.id.tv_pay_fail, 5);
        sViewsWithIds.put(R.id.tv_pay_fail_reason, 6);
        sViewsWithIds.put(R.id.tv_buy_orange_dimond_num, 7);
        sViewsWithIds.put(R.id.tv_give_more, 8);
        sViewsWithIds.put(R.id.iv_first_recharge_double, 9);
        sViewsWithIds.put(R.id.tv_money_to_pay, 10);
        sViewsWithIds.put(R.id.tv_pay_way_text, 11);
        sViewsWithIds.put(R.id.tv_pay_again, 12);
        sViewsWithIds.put(R.id.ll_delay_tip, 13);
        sViewsWithIds.put(R.id.tv_delay_contact_service, 14);
        sViewsWithIds.put(R.id.tv_payresult_contact_service, 15);
    }

    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentPayResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one root slot plus fifteen id slots, so a new id at slot 16 would need the count
        // raised to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentPayResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[4]
            , (YzTextView) bindings[7]
            , (YzTextView) bindings[14]
            , (YzTextView) bindings[8]
            , (YzTextView) bindings[10]
            , (YzTextView) bindings[12]
            , (YzTextView) bindings[5]
            , (YzTextView) bindings[6]
            , (YzTextView) bindings[2]
            , (YzTextView) bindings[3]
            , (YzTextView) bindings[11]
            , (YzTextView) bindings[15]
            , (YZTitleBar) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        // invalidateAll runs last, so the first bind is scheduled only after setup is done.
        this.rootLayout.setTag(null);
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
        // Only clears the flag and writes no value to any view, so hasPendingBindings turns false
        // after the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
