/*
 * Concrete binding for that layout. The static table assigns each view id an array slot, the
 * public constructor lets mapBindings collect the views into a nine-slot array, and the private
 * constructor casts each slot into the base fields before tagging the root and scheduling the
 * first bind. The dirty-flag word, guarded by this object's monitor, links invalidateAll,
 * hasPendingBindings and executeBindings: the first sets it, the second reads it and the third
 * clears it.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.zone.fragment.OtherZonePageFragment;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;

public class FragmentOtherZonePageBindingImpl extends FragmentOtherZonePageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is left for the root view, so ids take slots 1 to 8; for example
        // R.id.zone_scrollbar sits in slot 1 and becomes zoneScrollbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zone_scrollbar, 1);
        sViewsWithIds.put(R.id.top_bg, 2);
        sViewsWithIds.put(R.id.zone_title_bar, 3);
        sViewsWithIds.put(R.id.status_bar_height, 4);
        sViewsWithIds.put(R.id.bottom_info, 5);
        sViewsWithIds.put(R.id.zone_chat_iv, 6);
        sViewsWithIds.put(R.id.care_about, 7);
        sViewsWithIds.put(R.id.ll_sub, 8);
    }

    private long mDirtyFlags = -1L;

    public FragmentOtherZonePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers the root slot plus the eight id slots, and it must stay above the
        // highest slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentOtherZonePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (YzTextView) bindings[7]
            , (YzTextView) bindings[8]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (YzImageView) bindings[2]
            , (YzTextView) bindings[6]
            , (PullToZoomScrollViewEx) bindings[1]
            , (YZTitleBar) bindings[3]
        );
        // Clears the tag on the root RelativeLayout, which also becomes rootRl from slot 0, before
        // setRootTag registers this binding on the root.
        this.rootRl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only variable id 26 is accepted, and a value of another type throws ClassCastException.
        // Any other id returns false.
        if (26 == variableId) {
            setViewModel((OtherZonePageFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OtherZonePageFragment ViewModel) {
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
