/*
 * Builds the concrete binding for that layout. The public constructor has mapBindings walk the
 * inflated root and fill a seven-slot array, with sViewsWithIds placing each view that has an id
 * at its slot. The private constructor then casts those slots into the base class fields. The
 * layout binds no variables or expressions, so the cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears mDirtyFlags.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class FragmentZhaiyouBindingImpl extends FragmentZhaiyouBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ll_tab, 2);
        sViewsWithIds.put(R.id.zhaiyou_add_friend, 3);
        sViewsWithIds.put(R.id.zhaiyou_apply_msg, 4);
        sViewsWithIds.put(R.id.tk_refresh, 5);
        sViewsWithIds.put(R.id.lv_friends, 6);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentZhaiyouBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one more than the highest slot, 6, so the array holds the root plus all six mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentZhaiyouBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[6]
                , (RelativeLayout) bindings[0]
                , (YZTitleBar) bindings[1]
                , (TwinklingRefreshLayout) bindings[5]
                , (YzImageView) bindings[3]
                , (YzImageView) bindings[4]
        );
        // The root was mapped to slot 0; its tag is cleared before setRootTag stores this binding
        // on it.
        this.rlContinar.setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty with a scheduled pass, so hasPendingBindings reports
        // true until executeBindings clears the flags.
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
