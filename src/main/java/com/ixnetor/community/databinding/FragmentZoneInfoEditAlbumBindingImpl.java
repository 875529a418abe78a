/*
 * Concrete binding for that layout. mapBindings fills a five-slot array, with slot 0 holding the
 * RelativeLayout root and slots 1 to 4 the views listed in sViewsWithIds, and the private
 * constructor casts them into the base fields. setVariable accepts only variable id 51, which it
 * routes to setFragment, and returns false for any other id. No expressions are bound, so
 * executeBindings only clears the dirty flags.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditAlbumFragment;
import com.ixnetor.community.ui.biz.zone.view.ViewZoneVideo;
import com.ixnetor.community.ui.widget.ViewZonePhotoAlbum;
import com.ixnetor.community.ui.widget.YzTextView;

public class FragmentZoneInfoEditAlbumBindingImpl extends FragmentZoneInfoEditAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.video_item, 2);
        sViewsWithIds.put(R.id.zone_personal_info, 3);
        sViewsWithIds.put(R.id.tv_upload, 4);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentZoneInfoEditAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one more than the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentZoneInfoEditAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (NestedScrollView) bindings[1]
                , (YzTextView) bindings[4]
                , (ViewZoneVideo) bindings[2]
                , (ViewZonePhotoAlbum) bindings[3]
        );
        // The root sits in slot 0 and is kept here because the base class has no field for it; its
        // tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit here; because it is nonzero, hasPendingBindings
            // reports true until executeBindings runs.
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
        if (51 == variableId) {
            setFragment((ZoneInfoEditAlbumFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable ZoneInfoEditAlbumFragment Fragment) {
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
