/*
 * Binds a layout that has no variables and no observed fields. Construction maps the FrameLayout
 * root and two id-tagged children into an array, passes the children to the parent class and
 * schedules one rebind. After that, the dirty flag only records whether that first pass is still
 * pending. executeBindings clears the flag and sets nothing on the views.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentAlbumBindingImpl extends FragmentAlbumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: the pager goes to 1 and the title bar to
        // 2. Slot 0 holds the root, so mapBindings is asked for 3 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.zone_album_vp, 1);
        sViewsWithIds.put(R.id.zone_album_yzTitleBar, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAlbumBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAlbumBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.ViewPagerFixedView) bindings[1]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's layout tag frees it for setRootTag, which links the view back to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used here. hasPendingBindings reports true until
                // executeBindings resets it to 0.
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
}
