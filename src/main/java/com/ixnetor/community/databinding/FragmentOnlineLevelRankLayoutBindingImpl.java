/*
 * Binds the online level ranking layout, which has no variables. The static id table gives eight
 * views slots 1 to 8. mapBindings fills a nine-slot array from root, and the private constructor
 * casts slots 1 to 8 for the base class and keeps slot 0 as the root LinearLayout. mDirtyFlags,
 * under this object's lock, is set by invalidateAll and only cleared by executeBindings.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentOnlineLevelRankLayoutBindingImpl extends FragmentOnlineLevelRankLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the cast order in the private constructor; for example,
        // recyclerview at slot 5 becomes the fifth view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.my_level_richbg_icon_view, 1);
        sViewsWithIds.put(com.ixnetor.community.R.id.my_rank_layout, 2);
        sViewsWithIds.put(com.ixnetor.community.R.id.rank_content, 3);
        sViewsWithIds.put(com.ixnetor.community.R.id.rank_count_tv, 4);
        sViewsWithIds.put(com.ixnetor.community.R.id.recyclerview, 5);
        sViewsWithIds.put(com.ixnetor.community.R.id.refresh_layout, 6);
        sViewsWithIds.put(com.ixnetor.community.R.id.update_level_view, 7);
        sViewsWithIds.put(com.ixnetor.community.R.id.yz_title_bar, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOnlineLevelRankLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOnlineLevelRankLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A mismatched type at any slot throws ClassCastException here. Slots 3 and 4 are both
        // YzTextView, so an id swap between them would pass silently.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.RichLevelCrownView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[6]
            , (com.ixnetor.community.ui.widget.UpdateLevelView) bindings[7]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read; setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
