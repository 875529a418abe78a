/*
 * Builds the binding for a hot-live appointment item. It finds the root RelativeLayout and the
 * HotLiveAppointmentView, clears the root's layout tag, registers itself on the root and runs one
 * empty bind pass. setVariable accepts the presenter, bitmap, position and room ids, but their
 * setters discard the values, so callers fill the embedded view through itemRoomkies.
 * executeBindings only clears the dirty flags, which lets hasPendingBindings turn false.
 */
package com.ixnetor.community.databinding;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;

public class ItemHotLiveAppointementRecyclerviewBindingImpl extends ItemHotLiveAppointementRecyclerviewBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The appointment view has an id but no binding tag, so mapping puts it in slot 1; the
        // tagged root takes slot 0.
        sViewsWithIds.put(R.id.item_roomkies, 1);
    }

    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public ItemHotLiveAppointementRecyclerviewBindingImpl(@Nullable
    android.databinding.DataBindingComponent bindingComponent, @NonNull
    View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemHotLiveAppointementRecyclerviewBindingImpl(
            android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.ixnetor.community.ui.biz.livelist.view.HotLiveAppointmentView) bindings[1]);
        // The root is kept privately; the base class exposes only the appointment view.
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No bit is tested anywhere, so any nonzero value keeps hasPendingBindings true until
            // the next pass.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable
    Object variable) {
        boolean variableSet = true;
        // Returns true for these four ids and false for any other id.
        if (17 == variableId) {
            setPresenter((CommonPresenter) variable);
        } else if (10 == variableId) {
            setBitmap((Bitmap) variable);
        } else if (27 == variableId) {
            setPosition((Integer) variable);
        } else if (49 == variableId) {
            setRoom((RoomEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Values for this layout are dropped: nothing is stored and nothing is marked dirty.
     */
    public void setPresenter(@Nullable
    CommonPresenter Presenter) {
        // not required
    }

    public void setBitmap(@Nullable
    Bitmap Bitmap) {
        // not required
    }

    public void setPosition(@Nullable
    Integer Position) {
        // not required
    }

    public void setRoom(@Nullable
    RoomEntity Room) {
        // not required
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
