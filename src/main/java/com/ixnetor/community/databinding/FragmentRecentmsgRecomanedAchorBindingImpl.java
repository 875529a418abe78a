/*
 * Concrete binding for the recent-messages recommendation layout. One mapBindings pass finds the
 * root FrameLayout and two id-tagged views, with slot 1 becoming cardContainer and slot 2
 * yzTitleBar. Nothing is bound beyond those references, so the only state is mDirtyFlags, which is
 * set at construction and cleared by executeBindings.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import com.ixnetor.community.R;

public class FragmentRecentmsgRecomanedAchorBindingImpl extends FragmentRecentmsgRecomanedAchorBinding {

    // Included layouts
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // Views
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    // Bound views
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_container, 1);
        sViewsWithIds.put(R.id.yz_title_bar, 2);
    }

    public FragmentRecentmsgRecomanedAchorBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 3 slots: the root at 0, card_container at 1 and yz_title_bar at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentRecentmsgRecomanedAchorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.ixnetor.community.ui.widget.flingCards.SwipeFlingAdapterView) bindings[1]
                , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapping and before setRootTag records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the starting -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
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
