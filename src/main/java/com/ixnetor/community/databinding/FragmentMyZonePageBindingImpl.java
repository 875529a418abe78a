/*
 * Binds the zone page layout. The constructor resolves eight slots: slot 0 is the root
 * RelativeLayout, handed in as rlRoot, and slots 1 to 7 are the id-mapped views. Binding passes
 * only clear the dirty flags, and setVariable routes variable id 26 to setViewModel.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentMyZonePageBindingImpl extends FragmentMyZonePageBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 come from this map, and the root takes slot 0, which gives the eight slots
        // allocated below.
        sViewsWithIds.put(R.id.zone_scrollbar, 1);
        sViewsWithIds.put(R.id.zone_title_bar, 2);
        sViewsWithIds.put(R.id.status_bar_height, 3);
        sViewsWithIds.put(R.id.fl_bg, 4);
        sViewsWithIds.put(R.id.ll_publish, 5);
        sViewsWithIds.put(R.id.image_view, 6);
        sViewsWithIds.put(R.id.tv_upload, 7);
    }
    /**
     * Every bit is set until the constructor's invalidateAll call narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMyZonePageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates eight slots, for indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMyZonePageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[7]
            , (com.ecloud.pulltozoomview.PullToZoomScrollViewEx) bindings[1]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[2]
            );
        // rlRoot is the root view itself, so clearing its tag here takes the place of a separate
        // root field.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets. hasPendingBindings stays true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        // 26 is the generated id of the "viewModel" variable
        if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.zone.fragment.MyZonePageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.zone.fragment.MyZonePageFragment ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no view updates to make, and clearing the flags makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }

}
