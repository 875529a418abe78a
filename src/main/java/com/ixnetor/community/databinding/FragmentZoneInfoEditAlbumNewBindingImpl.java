/*
 * Concrete binding for that layout. mapBindings fills a three-slot array from the inflated root:
 * the RelativeLayout root at slot 0, the RecyclerView at 1 and the empty view at 2. The private
 * constructor casts those slots into the base fields. Nothing is bound by expression, so the
 * invalidate, rebind and execute cycle only toggles mDirtyFlags.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.CommonEmptyView;

public class FragmentZoneInfoEditAlbumNewBindingImpl extends FragmentZoneInfoEditAlbumNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycleview, 1);
        sViewsWithIds.put(R.id.empty_layout, 2);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentZoneInfoEditAlbumNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is slot 0 plus the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentZoneInfoEditAlbumNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: bindings[2] is the empty
        // view and bindings[1] the list.
        super(bindingComponent, root, 0
                , (CommonEmptyView) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x1 and schedules a pass, so hasPendingBindings is true until executeBindings
        // clears the flags.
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

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
