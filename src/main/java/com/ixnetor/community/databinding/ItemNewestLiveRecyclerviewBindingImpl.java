/*
 * Binds one row of the newest-live list. The room's city and nickname go into two text views, and
 * the presenter's getPkString(room) result goes into the live-state label. Each setter records its
 * variable, sets its mDirtyFlags bit and requests a rebind; executeBindings consumes those bits
 * and updates only the views whose inputs changed. A click on the root RelativeLayout goes through
 * the numbered OnClickListener to _internalCallbackOnClick and on to presenter.onItemClick with
 * the current position and bitmap, which affect nothing else.
 */
package com.ixnetor.community.databinding;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.generated.callback.OnClickListener;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;

public class ItemNewestLiveRecyclerviewBindingImpl extends ItemNewestLiveRecyclerviewBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view and the city layout have ids but no binding expression, so they are found
        // by id and placed in slots 4 and 5.
        sViewsWithIds.put(R.id.item_imageview, 4);
        sViewsWithIds.put(R.id.city_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback194;

    public ItemNewestLiveRecyclerviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 3 hold the bound views and 4 and 5 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemNewestLiveRecyclerviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match each cast; for example, slot 1 is the live-state text and slot
        // 4 is the image view.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[5]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[4]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[1]
        );
        this.cityName.setTag(null);
        this.itemAnchorNameTv.setTag(null);
        this.liveState.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback194 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask executeBindings tests, so the next pass rebinds all text
            // and attaches the click listener again.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged by each setter; any other id returns
        // false.
        if (10 == variableId) {
            setBitmap((Bitmap) variable);
        } else if (27 == variableId) {
            setPosition((Integer) variable);
        } else if (17 == variableId) {
            setPresenter((CommonPresenter) variable);
        } else if (49 == variableId) {
            setRoom((RoomEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Flag 0x1 appears in no binding mask, so changing the bitmap redraws nothing; the value is
     * only read on click.
     */
    public void setBitmap(@Nullable Bitmap Bitmap) {
        this.mBitmap = Bitmap;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setPresenter(@Nullable CommonPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setRoom(@Nullable RoomEntity Room) {
        this.mRoom = Room;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits that setters add during the pass for
            // the next rebind.
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter presenter = mPresenter;
        java.lang.String presenterGetPkStringMRoom = null;
        com.ixnetor.community.entity.net.RoomEntity room = mRoom;
        java.lang.String roomCity = null;
        java.lang.String roomNickname = null;

        // Example: after setRoom alone the flags are 0x8, and both 0x8 & 0x18 and 0x8 & 0x1c are
        // non-zero, so city, nickname and the live-state label are all refreshed. A null room
        // leaves city and nickname null.
        if ((dirtyFlags & 0x18L) != 0) {
            if (room != null) {
                // read room.city
                roomCity = room.getCity();
                // read room.nickname
                roomNickname = room.getNickname();
            }
        }
        // The presenter builds the label from the room, which may be null; with no presenter the
        // label is set to null.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (presenter != null) {
                // read presenter.getPkString(room)
                presenterGetPkStringMRoom = presenter.getPkString(room);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityName, roomCity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemAnchorNameTv, roomNickname);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.liveState, presenterGetPkStringMRoom);
        }
        // The listener is attached only on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback194);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter presenter = mPresenter;
        // position
        Integer position = mPosition;
        // bitmap
        Bitmap bitmap = mBitmap;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // Locals hold one consistent snapshot of the variables; the click does nothing unless a
        // presenter is set.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(callbackArg_0, position, bitmap);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bitmap
        flag 1 (0x2L): position
        flag 2 (0x4L): presenter
        flag 3 (0x8L): room
        flag 4 (0x10L): null
    flag mapping end*/
}
