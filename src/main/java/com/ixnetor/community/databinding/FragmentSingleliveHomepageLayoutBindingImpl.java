/*
 * Binds the single-live home page layout: a FrameLayout root and six views with ids, among them a
 * search button, two indicators and the tab containers. mapBindings collects them in one array,
 * and the constructor hands all seven to the parent. The root is also kept here, so both fields
 * refer to one view. The layout declares no variables, so binding only sets and clears a dirty
 * flag.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentSingleliveHomepageLayoutBindingImpl extends FragmentSingleliveHomepageLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 1 to 6 are the indexes that the constructor casts from. Changing a number
        // here means changing the matching cast.
        sViewsWithIds.put(com.ixnetor.community.R.id.ib_home_search_friend, 1);
        sViewsWithIds.put(com.ixnetor.community.R.id.magic_indicator_1, 2);
        sViewsWithIds.put(com.ixnetor.community.R.id.magic_indicator_2, 3);
        sViewsWithIds.put(com.ixnetor.community.R.id.layout_tab_container, 4);
        sViewsWithIds.put(com.ixnetor.community.R.id.layout_indicator_container, 5);
        sViewsWithIds.put(com.ixnetor.community.R.id.tab_arrow_indicator_view, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSingleliveHomepageLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 is the root at slot 0 plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSingleliveHomepageLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is passed to the parent here and stored again below in mboundView0, so the
        // root is reachable both ways.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageButton) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.ixnetor.community.ui.widget.TabArrowIndicatorView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the mapping tag from the root once the views are found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind as the constructor's final step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so setting it is enough to make a rebind pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones start value, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it. This layout has no variables to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag to 0, which completes a bind; no views are updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
