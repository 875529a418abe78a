/*
 * Concrete binding for FragmentAddFriendBinding. It finds the root FrameLayout and seven views by
 * id through an eight-slot mapBindings call and passes them to the base constructor. There are no
 * variables or observable fields, so the dirty flag only marks the initial bind as pending, and
 * executeBindings only clears it.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentAddFriendBindingImpl extends FragmentAddFriendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id gets its own bindings slot, 1 to 7; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_parent, 1);
        sViewsWithIds.put(R.id.yzTitleBar, 2);
        sViewsWithIds.put(R.id.paged_layout, 3);
        sViewsWithIds.put(R.id.tv_ixnetor_id, 4);
        sViewsWithIds.put(R.id.search_view, 5);
        sViewsWithIds.put(R.id.gv_share_view, 6);
        sViewsWithIds.put(R.id.popup_search_view, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAddFriendBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAddFriendBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in parameter order: slot 6 (R.id.gv_share_view) comes first as
        // gvShareView, and slot 2 (R.id.yzTitleBar) comes last as yzTitleBar. The 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.ixnetor.community.ui.widget.ContactSearchView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag, 0x1, stands for the whole layout; hasPendingBindings is true
                // while it is set.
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
            // There is nothing to bind, so clearing the flags ends the pending state that
            // invalidateAll began.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
