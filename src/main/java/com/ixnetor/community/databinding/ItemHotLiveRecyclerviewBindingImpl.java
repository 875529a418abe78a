/*
 * Concrete binding for a hot-live list item. Each setter stores its variable, sets a dirty bit and
 * requests a rebind; executeBindings then copies room data and presenter decisions into the views.
 * The dirty bits are 0x1 position, 0x2 presenter, 0x4 room, 0x8 bitmap and 0x10 full invalidate,
 * and each group of views is refreshed only when its mask has a bit set. A click on itemLayout
 * reaches _internalCallbackOnClick through a generated OnClickListener, which forwards the view,
 * position and bitmap to the presenter.
 */
package com.ixnetor.community.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;

public class ItemHotLiveRecyclerviewBindingImpl extends ItemHotLiveRecyclerviewBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0–9 hold the views with binding expressions, so these id-mapped views start at 10
        // and the array below needs 13 slots.
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.iv_last_hour_top5, 11);
        sViewsWithIds.put(R.id.iv_active_recomend, 12);
    }
    // holder for onDirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.ixnetor.community.ui.widget.YzTextView mboundView5;
    @NonNull
    private final com.ixnetor.community.ui.widget.YzTextView mboundView6;
    @NonNull
    private final com.ixnetor.community.ui.widget.YzTextView mboundView7;
    @NonNull
    private final com.ixnetor.community.ui.widget.SexAgeView mboundView8;
    @NonNull
    private final com.ixnetor.community.ui.widget.YzTextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback152;

    public ItemHotLiveRecyclerviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemHotLiveRecyclerviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order: slot 3 is the count text, 1 the
        // cover, 10 the divider, 2 the family name, 0 the root item layout, 12 and 11 the two
        // badge images, and 4 the live logo.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (android.view.View) bindings[10]
            , (com.ixnetor.community.ui.widget.HollowView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[12]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[11]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[4]
            );
        // Clears the tags of the bound views; setRootTag then attaches this binding to the root.
        this.careCountTv.setTag(null);
        this.coverFace.setTag(null);
        this.hollowViewFamilyName.setTag(null);
        this.itemLayout.setTag(null);
        this.liveLogo.setTag(null);
        this.mboundView5 = (com.ixnetor.community.ui.widget.YzTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.ixnetor.community.ui.widget.YzTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.ixnetor.community.ui.widget.YzTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.ixnetor.community.ui.widget.SexAgeView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.ixnetor.community.ui.widget.YzTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback152 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Sets 0x10, so the first pass runs every group, including the click listener and logo
        // setup that only the 0x10 mask covers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x10 falls inside every mask
                // executeBindings tests (0x17, 0x14, 0x16, 0x10), so all views are refreshed.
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
        // Routes each variable id to its typed setter; a value of the wrong type fails the cast,
        // and an unknown id returns false.
        if (27 == variableId) {
            setPosition((Integer) variable);
        }
        else if (17 == variableId) {
            setPresenter((CommonPresenter) variable);
        }
        else if (49 == variableId) {
            setRoom((RoomEntity) variable);
        }
        else if (10 == variableId) {
            setBitmap((Bitmap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, ORs its own bit under the lock, notifies observers of that
     * property id and schedules a rebind; position uses bit 0x1.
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
     * Bit 0x2 appears in masks 0x17 and 0x16, so a new presenter recomputes the family-name
     * visibility and the hot-number group.
     */
    public void setPresenter(@Nullable CommonPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Bit 0x4 appears in every data mask, so a new room refreshes all room-derived views.
     */
    public void setRoom(@Nullable RoomEntity Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Bit 0x8 appears in no executeBindings mask; the bitmap is used only when the item is
     * clicked.
     */
    public void setBitmap(@Nullable Bitmap Bitmap) {
        this.mBitmap = Bitmap;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset together under the lock. A setter that runs during
            // this pass sets a fresh bit that stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so each group in this pass sees the same values.
        java.lang.Integer position = mPosition;
        java.lang.String familyName = null;
        boolean isShowFamilyNameBoolDescription = false;
        java.lang.String income = null;
        float hotNumberTextSize = 0;
        java.lang.String coverFaceUrl = null;
        java.lang.String nickName = null;
        java.lang.String age = null;
        int descTvVisiable = 0;
        java.lang.String liveDesc = null;
        int isShowFamilyNameDescription = 0;
        java.lang.String city = null;
        com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter presenter = mPresenter;
        int watchCount = 0;
        com.ixnetor.community.entity.net.RoomEntity room = mRoom;

        // Mask 0x17 covers position, presenter, room and invalidate, because the family-name
        // visibility depends on all three. Example: after setRoom alone the flags are 0x4, and 0x4
        // & 0x17 is 0x4, so the visibility is recomputed.
        if ((dirtyFlags & 0x17L) != 0) {
            // read position
            int positionInt = android.databinding.ViewDataBinding.safeUnbox(position);


            // safeUnbox turns a null position into 0. Without a presenter the flag stays false, so
            // the family name becomes GONE.
            if (presenter != null) {
                // read presenter.isShowFamilyName(positionInt, room)
                isShowFamilyNameBoolDescription = presenter.isShowFamilyName(positionInt, room);
            }
            // Bits 0x40 and 0x20 record which branch was taken; no later mask tests them.
            if((dirtyFlags & 0x17L) != 0) {
                if(isShowFamilyNameBoolDescription) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read isShowFamilyNameBoolDescription ? View.VISIBLE : View.GONE
                isShowFamilyNameDescription = ((isShowFamilyNameBoolDescription) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x14 covers room and invalidate. A null room leaves the strings null and watchCount
        // 0, so the count text becomes "0".
        if ((dirtyFlags & 0x14L) != 0) {


            if (room != null) {
                // read room.city
                city = room.getCity();
                // read room.watch
                watchCount = room.getWatch();
                // read room.nickname
                nickName = room.getNickname();
                // read room.family
                familyName = room.getFamily();
                // read room.faceimg
                coverFaceUrl = room.getFaceimg();
                // read room.introduce
                liveDesc = room.getIntroduce();
            }


            // read String.valueOf(watchCount)
            income = java.lang.String.valueOf(watchCount);


            // read UiTool.getSrcPic(coverFaceUrl)
            coverFaceUrl = com.ixnetor.community.util.UiTool.getSrcPic(coverFaceUrl);
        }
        // Mask 0x16 covers presenter, room and invalidate. Without a presenter the text size stays
        // 0, the text null and the visibility 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x16L) != 0) {

            if (presenter != null) {
                // read presenter.descTvVisiable(room)
                descTvVisiable = presenter.descTvVisiable(room);
                // read presenter.setHotNumberTextSize(room)
                hotNumberTextSize = presenter.setHotNumberTextSize(room);
                // read presenter.pkOrHotNumber(room)
                age = presenter.pkOrHotNumber(room);
            }
        }
        // The sex/age view receives the whole room, including null.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.careCountTv, income);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.coverFace, coverFaceUrl);
            com.ixnetor.community.ui.bindingadapter.HollowViewBindingAdapter.setHollowText(this.hollowViewFamilyName, familyName);
            TextViewBindingAdapter.setText(this.mboundView6, nickName);
            TextViewBindingAdapter.setText(this.mboundView7, liveDesc);
            com.ixnetor.community.ui.bindingadapter.SexAgeViewBindingAdapter.setSexAge(this.mboundView8, room);
            TextViewBindingAdapter.setText(this.mboundView9, city);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // GONE when the presenter is absent or isShowFamilyName returns false.
            ViewBindingAdapter.setVisibility(this.hollowViewFamilyName, isShowFamilyNameDescription);
        }
        // Runs only on invalidateAll, since 0x10 is set only there, so the listener and logo flag
        // are applied per full rebind rather than on each variable change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.itemLayout.setOnClickListener(mCallback152);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.setShiningFlag(this.liveLogo, true);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The text size is applied before the text; mboundView5 shows the string pkOrHotNumber
            // returns.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setTextSize(this.mboundView5, hotNumberTextSize);
            TextViewBindingAdapter.setText(this.mboundView5, age);
            ViewBindingAdapter.setVisibility(this.mboundView7, descTvVisiable);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Reads the fields at click time, so the click uses the latest position and bitmap even if
        // a rebind is still pending. sourceId is not checked; mCallback152 is this class's only
        // callback.
        com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter presenter = mPresenter;
        android.graphics.Bitmap bitmap = mBitmap;
        java.lang.Integer position = mPosition;
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        // Without a presenter the click does nothing.
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(callbackArg_0, position, bitmap);
        }
    }
}
