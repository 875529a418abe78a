/*
 * Abstract data-binding base for one row of a list of followed live rooms. It exposes typed
 * references to the row's views as public final fields so callers can reach them without lookups.
 * It also declares four bindable inputs: a presenter, a bitmap, a position and a room. The
 * constructor only stores the views it is handed and links the nested divider binding to this one.
 * Mapping views from the inflated layout and pushing values into them happen in a concrete
 * subclass, which supplies every view through the constructor.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class ItemCareLiveRecyclerviewBinding extends ViewDataBinding {
    @NonNull
    public final CircleTextView circleTvUserGrade;
    @NonNull
    public final ViewCareLiveItemDividerBinding headerDivider;
    @NonNull
    public final YzImageView iconOnline;
    @NonNull
    public final YzImageView iconVerify;
    @NonNull
    public final YzTextView lastTimeDesc;
    @NonNull
    public final YzTextView liveItemCity;
    @NonNull
    public final YzTextView liveItemFensiTv;
    @NonNull
    public final YzTextView liveItemLastTime;
    @NonNull
    public final YzImageView liveItemUserHeader;
    @NonNull
    public final YzTextView liveItemUserName;
    @NonNull
    public final LinearLayout liveLayout;
    @NonNull
    public final YzImageView liveLogo;
    @NonNull
    public final YzTextView liveState;
    @NonNull
    public final LinearLayout llLogoContent;
    @NonNull
    public final YzTextView offlineTime;
    @NonNull
    public final LinearLayout singleLiveOnlineLayout;
    /**
     * The four bindable inputs are protected so that only a subclass writes them, through setters
     * that also mark the row as needing a rebind.
     */
    @Bindable
    protected CommonPresenter mPresenter;
    @Bindable
    protected Bitmap mBitmap;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected RoomEntity mRoom;

    /**
     * Takes each view already cast to its type; _localFieldCount tells the ViewDataBinding base
     * how many observable local fields to track.
     */
    protected ItemCareLiveRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleTextView circleTvUserGrade
        , ViewCareLiveItemDividerBinding headerDivider
        , YzImageView iconOnline
        , YzImageView iconVerify
        , YzTextView lastTimeDesc
        , YzTextView liveItemCity
        , YzTextView liveItemFensiTv
        , YzTextView liveItemLastTime
        , YzImageView liveItemUserHeader
        , YzTextView liveItemUserName
        , LinearLayout liveLayout
        , YzImageView liveLogo
        , YzTextView liveState
        , LinearLayout llLogoContent
        , YzTextView offlineTime
        , LinearLayout singleLiveOnlineLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleTvUserGrade = circleTvUserGrade;
        this.headerDivider = headerDivider;
        // Registers the divider as contained by this binding, so its rebinds are coordinated with
        // this parent instead of being scheduled on their own.
        setContainedBinding(this.headerDivider);
        this.iconOnline = iconOnline;
        this.iconVerify = iconVerify;
        this.lastTimeDesc = lastTimeDesc;
        this.liveItemCity = liveItemCity;
        this.liveItemFensiTv = liveItemFensiTv;
        this.liveItemLastTime = liveItemLastTime;
        this.liveItemUserHeader = liveItemUserHeader;
        this.liveItemUserName = liveItemUserName;
        this.liveLayout = liveLayout;
        this.liveLogo = liveLogo;
        this.liveState = liveState;
        this.llLogoContent = llLogoContent;
        this.offlineTime = offlineTime;
        this.singleLiveOnlineLayout = singleLiveOnlineLayout;
    }
}
