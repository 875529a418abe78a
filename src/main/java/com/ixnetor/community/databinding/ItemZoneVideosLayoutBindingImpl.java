/*
 * Binds a video item whose check icon is visible only when the bound VideosBean has status 0.
 * setData stores the bean and sets dirty bit 0x2, and invalidateAll sets 0x4. executeBindings
 * reacts to either bit, using mask 0x6, by computing a visibility and applying it through
 * ViewBindingAdapter.setVisibility. The cover image is looked up but receives no data in this
 * class.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixnetor.community.R;

public class ItemZoneVideosLayoutBindingImpl extends ItemZoneVideosLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only img_face is listed here. Slot 1, the check icon, is found by its binding tag
        // instead, and slot 0 is the root, which gives 3 slots.
        sViewsWithIds.put(R.id.img_face, 2);
    }
    /**
     * Bits are 0x2 for data and 0x4 for a full pass; -1L marks everything dirty before the first
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemZoneVideosLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemZoneVideosLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[2]
            );
        // Clears the binding tag that was used to locate the icon, in the same way the root's tag
        // is cleared below.
        this.iconCheck.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Any id other than 3 or 18 returns false.
        if (3 == variableId) {
            setData((com.ixnetor.community.entity.net.zone.RespVideoAudioEntity.VideosBean) variable);
        }
        else if (18 == variableId) {
            setVideoFaceUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.ixnetor.community.entity.net.zone.RespVideoAudioEntity.VideosBean Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR preserves a pending full-pass bit. For example, invalidateAll followed by
            // setData leaves 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock, so a setData call arriving during the
            // pass sets 0x2 again and schedules a new pass.
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.net.zone.RespVideoAudioEntity.VideosBean data = mData;
        int iconCheckVISIBLEiconCheckGONE = 0;
        boolean dataStatus0 = false;

        // A null bean is treated as status 0, so the icon is shown. For example, status 0 yields
        // 0, which is View.VISIBLE, while status 2 yields View.GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                // the check icon is shown only while the status is 0
                dataStatus0 = (((data) != null) ? data.getStatus() : (0)) == 0;
            if((dirtyFlags & 0x6L) != 0) {
                if(dataStatus0) {
                        dirtyFlags |= 0x10L;
                        iconCheckVISIBLEiconCheckGONE = 0;
                }
                else {
                        dirtyFlags |= 0x8L;
                        iconCheckVISIBLEiconCheckGONE = android.view.View.GONE;
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // This uses the same 0x6 mask, so a full pass or new data always re-applies the
                // visibility, even when it has not changed.
                com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.iconCheck, iconCheckVISIBLEiconCheckGONE);
        }
    }

    public void setVideoFaceUrl(@Nullable java.lang.String videoFaceUrl) {
    }
}
