/*
 * Finds eight views of the live-list page by id and passes them, cast by slot, to the base type;
 * the RelativeLayout root stays private. With no variables and no observed fields, the binding
 * cycle is limited to a dirty mask. invalidateAll sets the mask to 0x1 and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings clears it.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentLivelistBasePageBindingImpl extends FragmentLivelistBasePageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The eight ids fill slots 1 to 8, and the root takes slot 0, hence the nine slots passed
        // to mapBindings. For example, R.id.icon_rank maps to slot 5, which is cast to YzImageView
        // and arrives as the third argument, iconRank.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.module_live_viewPager, 1);
        sViewsWithIds.put(R.id.live_homepage_topbar, 2);
        sViewsWithIds.put(R.id.ll_search, 3);
        sViewsWithIds.put(R.id.et_search_add_friend, 4);
        sViewsWithIds.put(R.id.icon_rank, 5);
        sViewsWithIds.put(R.id.magic_indicator, 6);
        sViewsWithIds.put(R.id.filter_layout, 7);
        sViewsWithIds.put(R.id.tv_near_result, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentLivelistBasePageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count, nine, must cover the highest index used, 8, plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLivelistBasePageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order: slot 4 first, then 7,
        // 5, 2, 3, 6, 1, 8.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6]
            , (android.support.v4.view.ViewPager) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's lookup tag before setRootTag marks it with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one pending pass, so hasPendingBindings is true until executeBindings runs.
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
        // Any variable id yields true, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here, so a pass only resets the mask to zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
