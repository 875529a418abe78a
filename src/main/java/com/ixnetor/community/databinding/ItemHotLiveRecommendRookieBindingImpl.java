/*
 * Concrete binding for the rookie-recommend item. The public constructor has mapBindings collect
 * the root (slot 0) and three id-mapped views (slots 1–3) into a four-slot array, which the
 * private constructor hands to the base class. setVariable recognises four variable ids, but every
 * setter discards its value. As a result, executeBindings only clears mDirtyFlags under the
 * instance lock and writes nothing to the views. invalidateAll, hasPendingBindings and
 * executeBindings all share that flag field.
 */
package com.ixnetor.community.databinding;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;

public class ItemHotLiveRecommendRookieBindingImpl extends ItemHotLiveRecommendRookieBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets its slot in the array mapBindings returns; slot 0 is the root, so the
        // ids take slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_rookie_recommend, 1);
        sViewsWithIds.put(R.id.icon_change_others, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // holder for onDirty flag
    private long mDirtyFlags = -1L;

    public ItemHotLiveRecommendRookieBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHotLiveRecommendRookieBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the base constructor's parameter order, not slot order: 2 is
        // icon_change_others, 3 the RecyclerView and 1 the rookie-recommend text. A local field
        // count of 0 means no observable is tracked.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only flag ever set here; any non-zero value just means a rebind is
                // pending.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true, since the field begins at -1, and stays true until executeBindings
            // resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17, 10, 27 and 49 select presenter, bitmap, position and room. Any other id returns
        // false, and a value of the wrong type fails the cast.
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
     * This setter and the three below it accept their value and drop it, so nothing is bound to
     * them.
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
        // With a local field count of 0 no observable is registered, so there is no change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset; there is no view work to do.
            mDirtyFlags = 0;
        }
    }
}
