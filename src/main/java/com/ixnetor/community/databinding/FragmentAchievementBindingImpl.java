/*
 * Concrete binding for FragmentAchievementBinding. It collects the root RelativeLayout and five
 * views found by id through a six-slot mapBindings call and passes them to the base constructor.
 * With no variables and no observable fields, the dirty flags only track the single pending
 * initial bind. executeBindings updates nothing and just clears them.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentAchievementBindingImpl extends FragmentAchievementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its bindings slot; slot 0 is kept for the root, so the five ids
        // take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yz_title_bar, 1);
        sViewsWithIds.put(R.id.live_warehouse, 2);
        sViewsWithIds.put(R.id.my_honor_name, 3);
        sViewsWithIds.put(R.id.my_combat, 4);
        sViewsWithIds.put(R.id.my_fans, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentAchievementBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAchievementBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order: R.id.my_honor_name sits in slot 3 and
        // is the fourth argument, the one stored as myHonorName. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[2]
            , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[4]
            , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[5]
            , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[3]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x1 marks the one bind as pending, which hasPendingBindings
                // reports until executeBindings resets the flags to zero.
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
        switch (localFieldId) {
            default:
            return false;
        }
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
