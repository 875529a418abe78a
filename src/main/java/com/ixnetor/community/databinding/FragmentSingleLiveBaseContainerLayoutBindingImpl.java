/*
 * Concrete binding for the pager container layout. The public constructor asks
 * ViewDataBinding.mapBindings to gather the id-tagged views into an array. The private constructor
 * casts each slot to its view type, passes the slots up to the abstract base and then marks the
 * binding dirty. executeBindings sets no view values, so a rebind does nothing except clear the
 * dirty flag.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentSingleLiveBaseContainerLayoutBindingImpl extends FragmentSingleLiveBaseContainerLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array: fragment_vp to 1,
        // single_live_private_titlebar2 to 2, back_btn to 3, magic_indicator to 4 and
        // ib_home_search_friend to 5. Slot 0 holds the top-level RelativeLayout that is kept as
        // mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_vp, 1);
        sViewsWithIds.put(R.id.single_live_private_titlebar2, 2);
        sViewsWithIds.put(R.id.back_btn, 3);
        sViewsWithIds.put(R.id.magic_indicator, 4);
        sViewsWithIds.put(R.id.ib_home_search_friend, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSingleLiveBaseContainerLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor reads up to bindings[5], so the array length passed here must be
        // at least 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSingleLiveBaseContainerLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: bindings[3]
        // (back_btn) goes first as backBtn, then bindings[1] as the ViewPager. A wrong index fails
        // only at runtime, with a ClassCastException or a field bound to the wrong view. Zero
        // local fields are observed.
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[3]
            , (android.support.v4.view.ViewPager) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view after the top-level view's own tag has
        // been cleared. invalidateAll then marks the binding dirty so that the first rebind is
        // requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 alone makes hasPendingBindings report true until executeBindings runs.
                // The lock keeps this write consistent with reads made from other threads.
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



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view takes a value from a variable, so the only work is resetting the flags to 0,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
