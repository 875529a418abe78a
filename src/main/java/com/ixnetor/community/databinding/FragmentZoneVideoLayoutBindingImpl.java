/*
 * Binds a RelativeLayout root holding a SurfaceView and two included layouts, each with its own
 * child binding. The constructor maps four slots: the root, the two child bindings and the surface
 * view. It reserves two observed-field slots, which onFieldChange reads as 0 for recorderAboveView
 * and 1 for revideoPreviewView. A child's whole-object change sets its own dirty bit, while
 * invalidateAll sets a third bit and cascades to both children. hasPendingBindings and
 * setLifecycleOwner also reach down to both children, and executeBindings clears the bits and then
 * runs each child's pass.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentZoneVideoLayoutBindingImpl extends FragmentZoneVideoLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the slot array. setIncludes(0, ...) places the two included layouts
        // inside slot 0, the root, and puts their bindings into slots 1 and 2 by layout name and
        // resource.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_recorder_video_above_view", "layout_revideo_preview_view"},
            new int[] {1, 2},
            new int[] {com.ixnetor.community.R.layout.layout_recorder_video_above_view,
                com.ixnetor.community.R.layout.layout_revideo_preview_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the surface view is found by id; it takes slot 3, after the two include slots.
        sViewsWithIds.put(com.ixnetor.community.R.id.video_surfaceview, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentZoneVideoLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 must agree with the IncludedLayouts size and cover slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentZoneVideoLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves the two observed-field slots for the children. Slots 1 and 2 hold bindings
        // rather than views, so they are cast to the child binding types.
        super(bindingComponent, root, 2
            , (com.ixnetor.community.databinding.LayoutRecorderVideoAboveViewBinding) bindings[1]
            , (com.ixnetor.community.databinding.LayoutRevideoPreviewViewBinding) bindings[2]
            , (android.view.SurfaceView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this layout's own rebind bit, while 0x1 and 0x2 stay free for the
                // children's change notices. Both children are invalidated as well, so they also
                // rebind.
                mDirtyFlags = 0x4L;
        }
        recorderAboveView.invalidateAll();
        revideoPreviewView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass counts as pending if this binding or either child has one, so waiting on this
        // method also waits on the included layouts.
        if (recorderAboveView.hasPendingBindings()) {
                return true;
        }
        if (revideoPreviewView.hasPendingBindings()) {
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing a value; the flag mapping names no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both children so the included layouts share it with this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        recorderAboveView.setLifecycleOwner(lifecycleOwner);
        revideoPreviewView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which child changed. Any id other than 0 or 1 returns false, meaning
        // no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeRecorderAboveView((com.ixnetor.community.databinding.LayoutRecorderVideoAboveViewBinding) object, fieldId);
            case 1 :
                return onChangeRevideoPreviewView((com.ixnetor.community.databinding.LayoutRevideoPreviewViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecorderAboveView(com.ixnetor.community.databinding.LayoutRecorderVideoAboveViewBinding RecorderAboveView, int fieldId) {
        // Only a whole-object change, BR._all, counts: it ORs in 0x1 and returns true, so flags at
        // 0x4 become 0x5. Any other fieldId returns false.
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRevideoPreviewView(com.ixnetor.community.databinding.LayoutRevideoPreviewViewBinding RevideoPreviewView, int fieldId) {
        // Same rule with bit 0x2: flags at 0 become 0x2 and the method returns true; other field
        // ids return false.
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a bit set by another thread after
        // this point waits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the pass runs the children's pending
        // bindings, the recorder-above view first.
        executeBindingsOn(recorderAboveView);
        executeBindingsOn(revideoPreviewView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recorderAboveView
        flag 1 (0x2L): revideoPreviewView
        flag 2 (0x4L): null
    flag mapping end*/
}
