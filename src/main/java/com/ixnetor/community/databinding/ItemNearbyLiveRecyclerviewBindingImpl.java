/*
 * Binds a nearby-live row from a room entity: cover image, anchor name and newest badge. A wrapper
 * layout is shown only when the room's getHaveMC() is 1. A hot-number text takes its size and
 * content from the presenter. Four setters raise dirty bits and request a rebind, and
 * executeBindings reads the bits once and refreshes the views they cover. A click on the row
 * forwards the clicked view, the position and the bitmap to the presenter's onItemClick.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ItemNearbyLiveRecyclerviewBindingImpl extends ItemNearbyLiveRecyclerviewBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three views have ids but no expressions and sit in fixed slots 6 to 8 of the
        // 9-slot array. Slots 0 to 5 are found through their tags.
        sViewsWithIds.put(R.id.dis_tv, 6);
        sViewsWithIds.put(R.id.tv_km, 7);
        sViewsWithIds.put(R.id.sex_age_view, 8);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Wrapper layout in slot 2 whose visibility follows room.getHaveMC() == 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Text in slot 3 that shows presenter.pkOrHotNumber(room) at the size given by
     * presenter.setSmallHotNumberTextSize(room).
     */
    @NonNull
    private final com.ixnetor.community.ui.widget.YzTextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback77;

    public ItemNearbyLiveRecyclerviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemNearbyLiveRecyclerviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so nothing observable is tracked.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[6]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[4]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[5]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (com.ixnetor.community.ui.widget.SexAgeView) bindings[8]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[7]
            );
        // Tags are cleared on the six views located by tag, slots 0 to 5.
        this.iconNewest.setTag(null);
        this.itemAnchorNameTv.setTag(null);
        this.itemImageview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ixnetor.community.ui.widget.YzTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // The first pass runs with the full-pass bit 0x10 set, which every mask below includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-pass bit is 0x10 here because the four variables take bits 0x1 to 0x8.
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
        // Ids 27, 17, 49 and 10 map to position, presenter, room and bitmap. Any other id returns
        // false.
        if (27 == variableId) {
            setPosition((Integer) variable);
        }
        else if (17 == variableId) {
            setPresenter((com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter) variable);
        }
        else if (49 == variableId) {
            setRoom((com.ixnetor.community.entity.net.RoomEntity) variable);
        }
        else if (10 == variableId) {
            setBitmap((android.graphics.Bitmap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The position bit (0x1) and the bitmap bit (0x8) are in no view mask. Both values reach the
     * presenter only on click.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * The presenter bit 0x2 is inside 0x16 but not 0x14, so a new presenter recomputes only the
     * hot-number text and its size.
     */
    public void setPresenter(@Nullable com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * The room bit 0x4 is in both 0x14 and 0x16, so a new room refreshes every room-driven view as
     * well as the presenter text.
     */
    public void setRoom(@Nullable com.ixnetor.community.entity.net.RoomEntity Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setBitmap(@Nullable android.graphics.Bitmap Bitmap) {
        this.mBitmap = Bitmap;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so setters that run mid-pass schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter presenter = mPresenter;
        com.ixnetor.community.entity.net.RoomEntity room = mRoom;
        // (room.getHaveMC() == 1) ? View.VISIBLE : View.GONE
        int mboundView2ViewVISIBLEViewGONE = 0;
        // room.getNickname()
        java.lang.String roomgetNickname = null;
        // presenter.setSmallHotNumberTextSize(room)
        float presenterSetSmallHotNumberTextSizeRoom = 0;
        // presenter.pkOrHotNumber(room)
        java.lang.String presenterpkOrHotNumberRoom = null;
        // UiTool.getSrcPic(room.getFace())
        java.lang.String uiToolGetSrcPicRoomgetFace = null;

        // Example: setPresenter alone gives flags of 0x2. 0x2 & 0x16 is nonzero but 0x2 & 0x14 is
        // zero, so the room fields are skipped and only the presenter calls run.
        if ((dirtyFlags & 0x16L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                // room.getFace()
                java.lang.String roomgetFace = null;
                // room.getHaveMC()
                int roomgetHaveMC = 0;
                // A null room leaves the face and nickname null and getHaveMC() as 0, so the
                // wrapper layout resolves to GONE.
                if (room != null) {
                    // read room.getFace()
                    roomgetFace = room.getFace();
                    // read room.getNickname()
                    roomgetNickname = room.getNickname();
                    // read room.getHaveMC()
                    roomgetHaveMC = room.getHaveMC();
                }
                // read UiTool.getSrcPic(room.getFace())
                uiToolGetSrcPicRoomgetFace = com.ixnetor.community.util.UiTool.getSrcPic(roomgetFace);
                // read (room.getHaveMC() == 1)
                boolean roomgetHaveMCInt1 = (roomgetHaveMC) == (1);

                if((dirtyFlags & 0x14L) != 0) {
                    if(roomgetHaveMCInt1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read ((room.getHaveMC() == 1)) ? (View.VISIBLE) : (View.GONE)
                mboundView2ViewVISIBLEViewGONE = ((roomgetHaveMCInt1)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // With a null presenter the size stays 0 and the text stays null. Both are still
            // applied below whenever the 0x16 mask matches.
            if(presenter != null) {
                    // read presenter.setSmallHotNumberTextSize(room)
                    presenterSetSmallHotNumberTextSizeRoom = presenter.setSmallHotNumberTextSize(room);
                    // read presenter.pkOrHotNumber(room)
                    presenterpkOrHotNumberRoom = presenter.pkOrHotNumber(room);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // isNew decides the newest badge from the whole room entity rather than a single
            // field.
            com.ixnetor.community.ui.biz.livelist.adapter.NearByLiveAdapter.isNew(this.iconNewest, room);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemAnchorNameTv, roomgetNickname);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.itemImageview, uiToolGetSrcPicRoomgetFace);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView2, mboundView2ViewVISIBLEViewGONE);
        }
        // The listener object never changes, so it is set only on a full pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback77);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setTextSize(this.mboundView3, presenterSetSmallHotNumberTextSizeRoom);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, presenterpkOrHotNumberRoom);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // bitmap
        android.graphics.Bitmap bitmap = mBitmap;
        // presenter
        com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter presenter = mPresenter;
        // position
        java.lang.Integer position = mPosition;


        // Presenter, position and bitmap are read at click time. With no presenter the click is
        // ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onItemClick(callbackArg_0, position, bitmap);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
