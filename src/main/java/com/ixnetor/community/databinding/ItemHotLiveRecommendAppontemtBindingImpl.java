/*
 * Builds the binding for a hot-live recommend appointment item that binds no data. The root
 * RelativeLayout is found by its tag, and three id-only views (centre layout, change-others text
 * and recycler view) are found by id. The constructor clears the root tag, registers the binding
 * on the root and schedules a pass that only clears mDirtyFlags. setVariable accepts the four item
 * variables by id, but their setters keep nothing.
 */
package com.ixnetor.community.databinding;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;

public class ItemHotLiveRecommendAppontemtBindingImpl extends ItemHotLiveRecommendAppontemtBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are filled by id in the order centre layout, change-others text, recycler
        // view, and the constructor casts by these same indexes.
        sViewsWithIds.put(R.id.ll_center, 1);
        sViewsWithIds.put(R.id.icon_change_others, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
    }

    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public ItemHotLiveRecommendAppontemtBindingImpl(@Nullable
    android.databinding.DataBindingComponent bindingComponent, @NonNull
    View root) {
        // Four slots: the root at 0 plus the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHotLiveRecommendAppontemtBindingImpl(
            android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is the text, 1 the layout and 3 the recycler view, which matches the parameter
        // order of the base constructor.
        super(bindingComponent, root, 0,
                (com.ixnetor.community.ui.widget.YzTextView) bindings[2],
                (android.widget.LinearLayout) bindings[1],
                (com.ixnetor.community.ui.biz.zone.view.InterceprtRecyclerView) bindings[3]);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only whether the flags are nonzero matters, since executeBindings reads no bit.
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
        // Unknown ids return false; the four item ids return true even though nothing is stored.
        boolean variableSet = true;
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
        // Clearing the flag is the whole pass; afterwards hasPendingBindings reports false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
