/*
 * Fills a rookie-recommend grid item from a RoomEntity. The nickname goes to the name text, and
 * the face image goes to the cover after passing through UiTool.getSrcPic. setRoom sets bit 0x8
 * and invalidateAll sets 0x10, and either one makes executeBindings rewrite both views. The
 * presenter, position and bitmap setters receive the values that setVariable routes to them but
 * keep nothing, so only the room affects what is shown.
 */
package com.ixnetor.community.databinding;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;
import com.ixnetor.community.util.UiTool;

public class ItemGridRookieRecomendRecyclerviewBindingImpl extends ItemGridRookieRecomendRecyclerviewBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view carries a binding tag, so nothing needs to be found by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ItemGridRookieRecomendRecyclerviewBindingImpl(@Nullable
    android.databinding.DataBindingComponent bindingComponent, @NonNull
    View root) {
        // Three tagged slots: item layout at 0, cover at 1 and name text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemGridRookieRecomendRecyclerviewBindingImpl(
            android.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (com.ixnetor.community.ui.widget.YzTextView) bindings[2],
                (com.ixnetor.common.ui.widget.YzImageView) bindings[1],
                (android.widget.LinearLayout) bindings[0]);
        this.anchorName.setTag(null);
        this.coverFace.setTag(null);
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside the 0x18 mask of executeBindings, so a full invalidation rebinds
            // the name and the cover.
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
        // The presenter, position and bitmap ids still return true although their setters store
        // nothing.
        if (49 == variableId) {
            setRoom((RoomEntity) variable);
        } else if (27 == variableId) {
            setPosition((Integer) variable);
        } else if (17 == variableId) {
            setPresenter((CommonPresenter) variable);
        } else if (10 == variableId) {
            setBitmap((Bitmap) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRoom(@Nullable
    RoomEntity Room) {
        this.mRoom = Room;
        synchronized (this) {
            // 0x8 is the room's bit; together with 0x10 it makes up the 0x18 mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * The value is discarded because this item has no view for position.
     */
    public void setPosition(@Nullable
    Integer Position) {
        // not required
    }

    public void setPresenter(@Nullable
    CommonPresenter Presenter) {
        // not required
    }

    public void setBitmap(@Nullable
    Bitmap Bitmap) {
        // not required
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared together, so a setRoom call during the pass schedules another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // data
        RoomEntity data = mRoom;
        // data != null ? data.getFaceimg() : null
        String dataFaceimg = null;


        // data != null ? data.getNickname() : null
        String dataNickname = null;
        // data != null
        boolean dataJavaLangObjectNull = false;

        // With a null room the nickname and face stay null, getSrcPic still receives null, and the
        // name text is cleared.
        dataJavaLangObjectNull = (data) != (null);
        if ((dirtyFlags & 0x18L) != 0) {
            if (dataJavaLangObjectNull) {

                dataNickname = data.getNickname();
                dataFaceimg = data.getFaceimg();
            }

            dataFaceimg = UiTool.getSrcPic(dataFaceimg);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both views are written on a room change or a full invalidation and on nothing else.
            android.databinding.adapters.TextViewBindingAdapter
                    .setText(this.anchorName, dataNickname);
            YzImageViewBindingAdapter.loadImage(this.coverFace, dataFaceimg);
        }
    }
}
