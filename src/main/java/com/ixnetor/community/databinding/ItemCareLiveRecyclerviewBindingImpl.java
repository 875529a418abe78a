/*
 * Binds the followed-live-room row: it locates the row's views in the inflated layout, turns a
 * RoomEntity plus a CommonPresenter into text, images and visibility, and forwards row clicks to
 * the presenter. Each setter records a dirty bit and asks for a rebind. executeBindings later
 * takes and clears those bits under a lock and updates only the views whose inputs changed. The
 * included divider binding gets invalidation, lifecycle owner and pending-state checks from this
 * class and is flushed at the end of every pass. Bitmap and position draw nothing; they are only
 * read when the row is clicked.
 */
package com.ixnetor.community.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.generated.callback.OnClickListener;
import com.ixnetor.community.ui.bindingadapter.CircleTextViewBindingAdapter;
import com.ixnetor.community.ui.bindingadapter.SexAgeViewBindingAdapter;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.SexAgeView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;

public class ItemCareLiveRecyclerviewBindingImpl extends ItemCareLiveRecyclerviewBinding implements OnClickListener.Listener {

    /**
     * Describes the one included layout, the divider, placed at slot 14 of the 22-slot binding
     * array built in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids without binding expressions to array slots 15 to 21, so mapBindings can
     * collect them next to the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor and attached to the root view; clicks reach
     * _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback31;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SexAgeView mboundView10;
    @NonNull
    private final YzTextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final YzImageView mboundView8;
    /**
     * Starts at all bits set so any check before the constructor's invalidateAll reports pending
     * work. Bits: 0x1 divider change, 0x2 presenter, 0x4 bitmap, 0x8 position, 0x10 room, 0x20
     * full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[]{"view_care_live_item_divider"}, new int[]{14}, new int[]{R.layout.view_care_live_item_divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_logo_content, 15);
        sViewsWithIds.put(R.id.live_logo, 16);
        sViewsWithIds.put(R.id.icon_verify, 17);
        sViewsWithIds.put(R.id.single_live_online_layout, 18);
        sViewsWithIds.put(R.id.icon_online, 19);
        sViewsWithIds.put(R.id.offline_time, 20);
        sViewsWithIds.put(R.id.live_layout, 21);
    }

    public ItemCareLiveRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 22 views and the included binding into one array, whose fixed indices the
        // private constructor then casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ItemCareLiveRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the divider binding is the only observed local
        // field, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (CircleTextView) bindings[6]
            , (ViewCareLiveItemDividerBinding) bindings[14]
            , (YzImageView) bindings[19]
            , (YzImageView) bindings[17]
            , (YzTextView) bindings[11]
            , (YzTextView) bindings[9]
            , (YzTextView) bindings[13]
            , (YzTextView) bindings[12]
            , (YzImageView) bindings[1]
            , (YzTextView) bindings[5]
            , (LinearLayout) bindings[21]
            , (YzImageView) bindings[16]
            , (YzTextView) bindings[4]
            , (LinearLayout) bindings[15]
            , (YzTextView) bindings[20]
            , (LinearLayout) bindings[18]
        );
        // Clears the tags through which mapBindings located each bound view, leaving them free for
        // other use.
        this.circleTvUserGrade.setTag(null);
        this.lastTimeDesc.setTag(null);
        this.liveItemCity.setTag(null);
        this.liveItemFensiTv.setTag(null);
        this.liveItemLastTime.setTag(null);
        this.liveItemUserHeader.setTag(null);
        this.liveItemUserName.setTag(null);
        this.liveState.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (SexAgeView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (YzTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (YzImageView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        this.mCallback31 = new OnClickListener(this, 1);
        // Forces the first pass to run every binding block, including attaching the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 on its own satisfies every mask that executeBindings
            // tests, so earlier bits add nothing.
            mDirtyFlags = 0x20L;
        }
        headerDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this row has dirty bits, or otherwise if the divider still
            // has changes to flush.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its typed setter; any other id returns false, telling the caller
        // that this layout has no such variable.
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

    /**
     * Like the other three setters: store the value, set its bit under the lock, notify observers
     * with the same id used in setVariable, then schedule a rebind.
     */
    public void setPresenter(@Nullable CommonPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setBitmap(@Nullable Bitmap Bitmap) {
        this.mBitmap = Bitmap;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setRoom(@Nullable RoomEntity Room) {
        this.mRoom = Room;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included divider follows the same lifecycle.
        headerDivider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderDivider((ViewCareLiveItemDividerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderDivider(ViewCareLiveItemDividerBinding HeaderDivider, int fieldId) {
        // Only property id 0 of the divider marks 0x1. No block in executeBindings tests 0x1, so
        // such a change only leads to the divider being flushed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the bits in one locked step, so a setter that runs during binding
        // sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String roomCountStr = null;
        int presenterHasLive = 0;
        java.lang.String roomLevel = null;
        int liveItemLastTimeIntOne = 0;
        java.lang.String roomCity = null;
        java.lang.String lastLiveTimeFormatDateTim = null;
        java.lang.String presenterGetPkString = null;
        // Reads the inputs into locals once, so a setter running concurrently cannot change them
        // partway through the pass.
        com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter presenter = mPresenter;
        int liveItemCityPresenterCityI = 0;
        com.ixnetor.community.entity.net.RoomEntity room = mRoom;
        java.lang.String liveItemUserNameRoomNickna = null;
        java.lang.String roomFansStr = null;
        java.lang.String lastTimeDescLivingLastLiv = null;
        java.lang.String roomFaceUiToolGetSrcPic = null;

        // 0x32 means the presenter, the room or a full invalidation. The presenter results depend
        // on the room as well, so a room-only change still recomputes them.
        if ((dirtyFlags & 0x32L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                long lastLiveTime = 0L;
                int roomMC = 0;
                int roomLev = 0;
                java.lang.String roomFace = null;
                int roomWatch = 0;
                int roomLike = 0;
                // With a null room every derived value keeps its default: the level, viewer and
                // fan counts become "0", the date is formatted from time 0, and the row is shown
                // as not living.
                if (room != null) {
                    roomCity = room.getCity();
                    liveItemUserNameRoomNickna = room.getNickname();
                    lastLiveTime = room.getLastlivetime();
                    roomMC = room.getHaveMC();
                    roomLev = room.getLev();
                    roomFace = room.getFace();
                    roomWatch = room.getWatch();
                    roomLike = room.getLike();
                }
                lastLiveTimeFormatDateTim = DateUtils.formatDateTime("yyyy.MM.dd", lastLiveTime);
                // a room with a host on mic counts as living
                boolean livingLastLiveTime = roomMC == 1;
                roomLevel = String.valueOf(roomLev);
                // Builds the avatar image source from the face value; it is loaded into the header
                // view below.
                roomFaceUiToolGetSrcPic = UiTool.getSrcPic(roomFace);
                roomCountStr = String.valueOf(roomWatch);
                roomFansStr = String.valueOf(roomLike);
                if (livingLastLiveTime) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                // For example, haveMC of 1 selects the living string and hides the last-live date;
                // 0, or any value other than 1, selects the last-live-time label and shows the
                // date.
                lastTimeDescLivingLastLiv = lastTimeDesc.getResources().getString(livingLastLiveTime ? R.string.living : R.string.last_live_time);
                liveItemLastTimeIntOne = livingLastLiveTime ? View.GONE : View.VISIBLE;
            }
            // With a null presenter these ints stay 0, which equals View.VISIBLE, so the city and
            // the views bound with it stay visible and liveState gets null text.
            if (presenter != null) {
                liveItemCityPresenterCityI = presenter.cityIconVisiable(room);
                presenterGetPkString = presenter.getPkString(room);
                presenterHasLive = presenter.hasLive(room);
            }
        }
        // Room-only views update when the room changes or on full invalidation. A presenter-only
        // change (0x2) skips this block, whose locals were not computed.
        if ((dirtyFlags & 0x30L) != 0) {
            CircleTextViewBindingAdapter.setLinkText(this.circleTvUserGrade, roomLevel);
            TextViewBindingAdapter.setText(this.lastTimeDesc, lastTimeDescLivingLastLiv);
            TextViewBindingAdapter.setText(this.liveItemCity, roomCity);
            TextViewBindingAdapter.setText(this.liveItemFensiTv, roomFansStr);
            TextViewBindingAdapter.setText(this.liveItemLastTime, lastLiveTimeFormatDateTim);
            ViewBindingAdapter.setVisibility(this.liveItemLastTime, liveItemLastTimeIntOne);
            YzImageViewBindingAdapter.loadImage(this.liveItemUserHeader, roomFaceUiToolGetSrcPic);
            TextViewBindingAdapter.setText(this.liveItemUserName, liveItemUserNameRoomNickna);
            SexAgeViewBindingAdapter.setSexAge(this.mboundView10, room);
            TextViewBindingAdapter.setText(this.mboundView2, roomCountStr);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // liveItemCity, mboundView7 and mboundView8 all take their visibility from the single
            // cityIconVisiable result.
            ViewBindingAdapter.setVisibility(this.liveItemCity, liveItemCityPresenterCityI);
            TextViewBindingAdapter.setText(this.liveState, presenterGetPkString);
            ViewBindingAdapter.setVisibility(this.mboundView3, presenterHasLive);
            ViewBindingAdapter.setVisibility(this.mboundView7, liveItemCityPresenterCityI);
            ViewBindingAdapter.setVisibility(this.mboundView8, liveItemCityPresenterCityI);
        }
        // The listener object never changes, so it is attached only on a full invalidation and not
        // reattached for each data change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback31);
        }
        // Runs on every pass whatever the flags, letting the divider apply its own pending
        // changes.
        executeBindingsOn(headerDivider);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter presenter = mPresenter;
        // bitmap
        android.graphics.Bitmap bitmap = mBitmap;
        // position
        java.lang.Integer position = mPosition;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // The source id is not checked. When there is no presenter the click is dropped; otherwise
        // position and bitmap are passed as they stand, possibly null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(callbackArg_0, position, bitmap);
        }
    }
}
