/*
 * Binds one live-room list row. It copies a RoomEntity's viewer count, cover image, sex/age, city
 * and nickname into the row's views, and asks a CommonPresenter for the text and text size of the
 * hot-number label in mboundView3. Each setter stores its variable, sets one bit in mDirtyFlags
 * and requests a rebind; executeBindings later takes and clears those bits and refreshes only the
 * views whose inputs changed. A click on the whole row goes through a numbered OnClickListener
 * into _internalCallbackOnClick, which passes the view, position and bitmap to the presenter.
 * Bitmap and position never change what is drawn; they are only read when the row is clicked.
 */
package com.ixnetor.community.databinding;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.generated.callback.OnClickListener;
import com.ixnetor.community.ui.bindingadapter.SexAgeViewBindingAdapter;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;
import com.ixnetor.community.util.UiTool;

public class ItemNewShowLiveRecyclerviewBindingImpl extends ItemNewShowLiveRecyclerviewBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These two views have ids but no binding expression; 7 and 8 are their slots in the array
        // mapBindings returns, after the bound views in slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_last_hour_top5, 7);
        sViewsWithIds.put(R.id.iv_active_recomend, 8);
    }
    // views
    @NonNull
    private final com.ixnetor.community.ui.widget.YzTextView mboundView3;
    @NonNull
    private final com.ixnetor.community.ui.widget.SexAgeView mboundView4;
    @NonNull
    private final com.ixnetor.community.ui.widget.YzTextView mboundView5;
    @NonNull
    private final com.ixnetor.community.ui.widget.YzTextView mboundView6;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback192;

    public ItemNewShowLiveRecyclerviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns 9 slots, one per bound or id-mapped
        // view, which the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemNewShowLiveRecyclerviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields; no variable here is watched for field changes,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[8]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[7]
        );
        // Clears the tags that mapBindings used to find these views.
        this.careCountTv.setTag(null);
        this.coverFace.setTag(null);
        this.itemLayout.setTag(null);
        this.mboundView3 = (com.ixnetor.community.ui.widget.YzTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ixnetor.community.ui.widget.SexAgeView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.ixnetor.community.ui.widget.YzTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.ixnetor.community.ui.widget.YzTextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback192 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any single variable bits, but 0x10 lies inside
            // both the 0x18 and 0x1c masks, so every view is refreshed anyway.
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
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false so the caller knows this layout has no such variable, and a value of the
        // wrong type throws ClassCastException in the cast.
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
     * Only flag 0x1 is set, and no mask in executeBindings tests it, so the next pass changes no
     * view; the bitmap is only kept for the click handler.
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

    /**
     * Flag 0x8 lies in both masks, so a new room refreshes the room fields and also asks the
     * presenter again, since its label depends on the room.
     */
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
            // Taking and clearing the flags under the lock means a setter called during binding
            // adds its bit to a fresh mask and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter presenter = mPresenter;
        java.lang.String presenterPkOrHotNumberMRoom = null;
        com.ixnetor.community.entity.net.RoomEntity room = mRoom;
        java.lang.String roomCity = null;
        String roomNickname = null;
        java.lang.String roomNumber = null;
        String roomFaceimg = null;
        float presenterSetHotNumberTextSizeMRoom = 0;
        int roomWatch = 0;

        // 0x18 is room (0x8) or first bind (0x10). With a null room every field keeps its default:
        // the texts are null, watch stays 0 so the count shows "0", and getSrcPic receives null.
        if ((dirtyFlags & 0x18L) != 0) {
            if (room != null) {
                // read room.nickname
                roomNickname = room.getNickname();
                // read room.city
                roomCity = room.getCity();
                // read room.faceimg
                roomFaceimg = room.getFaceimg();
                // read room.watch
                roomWatch = room.getWatch();
            }

            // read UiTool.getSrcPic(room.faceimg)
            roomFaceimg = UiTool.getSrcPic(roomFaceimg);
            // read String.valueOf(room.watch)
            roomNumber = String.valueOf(roomWatch);
        }
        // 0x1c adds the presenter bit. For example, setPresenter alone leaves 0x4, and 0x4 & 0x18
        // is 0, so only the label is rebuilt. The presenter receives the room even when it is
        // null; with no presenter the label text becomes null and its size 0.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (presenter != null) {
                // read presenter.setHotNumberTextSize(room)
                presenterSetHotNumberTextSizeMRoom = presenter.setHotNumberTextSize(room);
                // read presenter.pkOrHotNumber(room)
                presenterPkOrHotNumberMRoom = presenter.pkOrHotNumber(room);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.careCountTv, roomNumber);
            YzImageViewBindingAdapter.loadImage(this.coverFace, roomFaceimg);
            // The sex/age view gets the whole room, null included, and its adapter decides what to
            // show.
            SexAgeViewBindingAdapter.setSexAge(this.mboundView4, room);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, roomCity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, roomNickname);
        }
        // Only the first pass or invalidateAll attaches the listener; later variable changes leave
        // it in place.
        if ((dirtyFlags & 0x10L) != 0) {
            this.itemLayout.setOnClickListener(mCallback192);
        }
        // Both values come from the presenter in the same pass, so the label's size and text
        // always describe the same room.
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapter.setTextSize(this.mboundView3, presenterSetHotNumberTextSizeMRoom);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, presenterPkOrHotNumberMRoom);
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

        // The fields are read once into locals, so a setter running at the same time cannot change
        // them partway through. With no presenter the click is ignored, while a null position or
        // bitmap is passed through unchanged.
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
