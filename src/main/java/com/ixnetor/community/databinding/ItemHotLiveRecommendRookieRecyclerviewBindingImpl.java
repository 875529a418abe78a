/*
 * Concrete binding for the layout holding one HotLiveRookiesRecommondView. mapBindings fills a
 * two-slot array with the root in slot 0 and that view in slot 1; the private constructor passes
 * slot 1 to the base class and keeps the root. setVariable recognises four variable ids, but every
 * setter discards its value. executeBindings therefore only clears mDirtyFlags under the instance
 * lock and updates no view.
 */
package com.ixnetor.community.databinding;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;

public class ItemHotLiveRecommendRookieRecyclerviewBindingImpl extends ItemHotLiveRecommendRookieRecyclerviewBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // item_roomkies takes slot 1 because slot 0 holds the root, which is why the array size
        // below is 2.
        sViewsWithIds.put(R.id.item_roomkies, 1);
    }
    // holder for onDirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemHotLiveRecommendRookieRecyclerviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHotLiveRecommendRookieRecyclerviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the base class's itemRoomkies field; a local field count of 0 means no
        // observable is tracked.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.biz.livelist.view.HotLiveRookiesRecommondView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Returns true for ids 17, 10, 27 and 49 even though the matching setters store nothing;
        // an unknown id returns false.
        if (17 == variableId) {
            setPresenter((CommonPresenter) variable);
        }
        else if (10 == variableId) {
            setBitmap((Bitmap) variable);
        }
        else if (27 == variableId) {
            setPosition((Integer) variable);
        }
        else if (49 == variableId) {
            setRoom((RoomEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This setter and the three below it ignore their argument.
     */
    public void setBitmap(@Nullable Bitmap Bitmap) {
    }

    public void setPosition(@Nullable Integer Position) {
    }

    public void setPresenter(@Nullable CommonPresenter Presenter) {
    }

    public void setRoom(@Nullable RoomEntity Room) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the dirty flags; no view is touched.
            mDirtyFlags = 0;
        }
    }
}
