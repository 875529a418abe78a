/*
 * Fills a live-room grid item from a RoomEntity and a CommonPresenter, and forwards item clicks to
 * the presenter. Each setter stores its variable, sets its own bit in mDirtyFlags and schedules a
 * rebind; executeBindings then takes and clears the flags under the lock and updates only the
 * views whose inputs changed. Room data drives the texts, the cover image and the sex/age view,
 * and the presenter decides the live-state text. Position and bitmap are read only when a click
 * arrives through the single OnClickListener callback, and invalidateAll uses a separate bit that
 * forces every view and the click listener to be set again.
 */
package com.ixnetor.community.databinding;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.generated.callback.OnClickListener;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;

public class ItemGridHotLiveRecyclerviewBindingImpl extends ItemGridHotLiveRecyclerviewBinding
        implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These views have ids but nothing bound to them, so mapping places them in slots 8 to 12
        // by id; slots 0 to 7 come from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.ll_city, 9);
        sViewsWithIds.put(R.id.iv_last_hour_top5, 10);
        sViewsWithIds.put(R.id.iv_active_recomend, 11);
        sViewsWithIds.put(R.id.iv_tag, 12);
    }

    /**
     * Bound views that the base class does not expose: the sex/age widget in slot 4, the city text
     * in slot 5 and the watch text in slot 7.
     */
    @NonNull
    private final com.ixnetor.community.ui.widget.SexAgeView mSexAge;

    @NonNull
    private final YzTextView mCity;

    @NonNull
    private final YzTextView mWatch;
    /**
     * Single click listener for the item layout; it calls back into _internalCallbackOnClick with
     * source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /**
     * Bit layout: 0x1 position, 0x2 presenter, 0x4 room, 0x8 bitmap and 0x10 full invalidation,
     * while 0x20 and 0x40 are set inside executeBindings to choose between nickname and introduce.
     * All bits are set at first, until the constructor's invalidateAll resets the value.
     */
    private long mDirtyFlags = -1L;

    public ItemGridHotLiveRecyclerviewBindingImpl(@Nullable
    android.databinding.DataBindingComponent bindingComponent, @NonNull
    View root) {
        // Thirteen slots: tagged views 0 to 7 plus the five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemGridHotLiveRecyclerviewBindingImpl(
            android.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each index must match the parameter position the base constructor expects, for example
        // slot 3 is the watch-count text and slot 6 is the title.
        super(bindingComponent, root, 0, (com.ixnetor.community.ui.widget.YzTextView) bindings[3],
                (com.ixnetor.common.ui.widget.YzImageView) bindings[1], (android.view.View) bindings[8],
                (android.widget.LinearLayout) bindings[0], (com.ixnetor.common.ui.widget.YzImageView) bindings[11],
                (com.ixnetor.common.ui.widget.YzImageView) bindings[10],
                (android.widget.ImageView) bindings[12],
                (com.ixnetor.community.ui.widget.YzTextView) bindings[2],
                (android.widget.LinearLayout) bindings[9],
                (com.ixnetor.community.ui.widget.YzTextView) bindings[6]);
        // Clears the binding tags used during mapping so that the views' tags are free once the
        // views have been found.
        this.careCountTv.setTag(null);
        this.coverFace.setTag(null);
        this.itemLayout.setTag(null);
        this.liveState.setTag(null);
        this.mSexAge = (com.ixnetor.community.ui.widget.SexAgeView) bindings[4];
        this.mSexAge.setTag(null);
        this.mCity = (com.ixnetor.community.ui.widget.YzTextView) bindings[5];
        this.mCity.setTag(null);
        this.mWatch = (com.ixnetor.community.ui.widget.YzTextView) bindings[7];
        this.mWatch.setTag(null);
        this.yztvLiveTitle.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first bind pass can attach it to the item
        // layout.
        mCallback = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, yet every mask in executeBindings (0x14, 0x16, 0x10) includes it,
            // so the whole item is rebound.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, including a full invalidation, has not yet been consumed by
            // executeBindings.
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
        // Ids not listed here return false. A value of the wrong type for a listed id fails its
        // cast.
        if (27 == variableId) {
            setPosition((Integer) variable);
        } else if (17 == variableId) {
            setPresenter((CommonPresenter) variable);
        } else if (49 == variableId) {
            setRoom((RoomEntity) variable);
        } else if (10 == variableId) {
            setBitmap((Bitmap) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPosition(@Nullable
    Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            // Position feeds no view, so this bit starts a pass that changes nothing on screen;
            // the new value is used at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setPresenter(@Nullable
    CommonPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // The presenter bit is part of the 0x16 mask only, so only the live-state text is
            // recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setRoom(@Nullable
    RoomEntity Room) {
        this.mRoom = Room;
        synchronized (this) {
            // The room bit is in both 0x14 and 0x16, so every room-derived view and the live-state
            // text are refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public void setBitmap(@Nullable
    Bitmap Bitmap) {
        this.mBitmap = Bitmap;
        synchronized (this) {
            // Like position, the bitmap reaches no view and is read only on click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside a RoomEntity are not seen until
        // setRoom is called again.
        return false;
    }

    /**
     * The source id is not checked because this binding creates only one callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // localize variables for thread safety
        // presenter
        CommonPresenter presenter = mPresenter;
        // bitmap
        Bitmap bitmap = mBitmap;
        // position
        Integer position = mPosition;

        // With no presenter the click is dropped; position and bitmap are passed as they are, null
        // included.
        if (presenter != null) {
            presenter.onItemClick(callbackArg_0, position, bitmap);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setter that runs during the pass marks a
        // new rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // presenter
        CommonPresenter presenter = mPresenter;
        // data
        RoomEntity data = mRoom;

        // presenter != null ? presenter.getPkString(data) : null
        String presenterPkStringData = null;
        // data != null ? data.getCity() : null
        String dataCity = null;
        // data != null ? data.getWatch() : 0
        int dataWatch = 0;
        // data != null ? data.getFaceimg() : null
        String dataFaceimg = null;
        // data != null ? data.getNickname() : null
        String dataNickname = null;
        // String.valueOf(data != null ? data.getWatch() : 0)
        String stringValueOfDataWatch = null;
        // introduce if it is not empty, otherwise nickname
        String comIxnetorCommonUtilStringUtilsIsNotEmptyDataDataGetInt = null;
        // data != null ? data.getIntroduce() : null
        String dataIntroduce = null;
        // StringUtils.isNotEmpty(data != null ? data.getIntroduce() : null)
        boolean comIxnetorCommonUtilStringUtilsIsNotEmptyDataDataGetInt1 = false;

        // 0x16 covers presenter, room and full invalidation; the inner 0x14 test narrows this to
        // room or full invalidation, so a presenter-only change skips the room reads.
        if ((dirtyFlags & 0x16L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (data != null) {
                    dataCity = data.getCity();
                    dataWatch = data.getWatch();
                    dataFaceimg = data.getFaceimg();
                    dataIntroduce = data.getIntroduce();
                }
                // With no room the count stays 0, so both count views show "0".
                stringValueOfDataWatch = String.valueOf(dataWatch);
                // The face path goes through UiTool.getSrcPic even when it is null.
                dataFaceimg = UiTool.getSrcPic(dataFaceimg);

                comIxnetorCommonUtilStringUtilsIsNotEmptyDataDataGetInt1 =
                        StringUtils.isNotEmpty(dataIntroduce);
                // the nickname is only read when there is no introduce
                if (comIxnetorCommonUtilStringUtilsIsNotEmptyDataDataGetInt1) {
                    // When isNotEmpty accepts the introduce, 0x40 is set and the title becomes the
                    // introduce; otherwise 0x20 causes the nickname to be read below and used
                    // instead.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (presenter != null) {
                // Receives the room as it is, null included, whenever the presenter, room or
                // full-invalidation bit is set.
                presenterPkStringData = presenter.getPkString(data);
            }
        }
        // 0x20 can only be set in the room branch above, so the nickname is read only when the
        // room changed and the introduce was rejected.
        if ((dirtyFlags & 0x20L) != 0 && data != null) {
            dataNickname = data.getNickname();
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // With a null room both candidates stay null, so the title text is set to null.
            comIxnetorCommonUtilStringUtilsIsNotEmptyDataDataGetInt = comIxnetorCommonUtilStringUtilsIsNotEmptyDataDataGetInt1
                    ? dataIntroduce : dataNickname;
        }

        // Room-derived views are written only for a room change or a full invalidation; the same
        // watch string goes to careCountTv and to the private watch view.
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.careCountTv,
                    stringValueOfDataWatch);
            YzImageViewBindingAdapter.loadImage(this.coverFace, dataFaceimg);
            com.ixnetor.community.ui.bindingadapter.SexAgeViewBindingAdapter
                    .setSexAge(this.mSexAge, data);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mCity, dataCity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mWatch,
                    stringValueOfDataWatch);
            android.databinding.adapters.TextViewBindingAdapter
                    .setText(this.yztvLiveTitle, comIxnetorCommonUtilStringUtilsIsNotEmptyDataDataGetInt);
        }
        // The click listener is attached only on full invalidation, which the constructor triggers
        // once.
        if ((dirtyFlags & 0x10L) != 0) {
            this.itemLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // liveState shows whatever the presenter returned; with no presenter it is set to
            // null.
            android.databinding.adapters.TextViewBindingAdapter
                    .setText(this.liveState, presenterPkStringData);
        }
    }
}
