/*
 * Abstract base for the hot-live list item binding. It holds the four @Bindable variables (bitmap,
 * position, presenter, room) that the concrete binding reads, plus public final references to six
 * of the layout's views. The constructor receives eight views but stores only six: the
 * active-recommend and last-hour-top5 images are accepted and not kept.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;
import com.ixnetor.community.ui.widget.HollowView;

public abstract class ItemHotLiveRecyclerviewBinding extends android.databinding.ViewDataBinding {

    /**
     * The variable fields are protected so the subclass setters can assign them and
     * executeBindings and the click callback can read them; all of them may be null.
     */
    @Bindable
    protected Bitmap mBitmap;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected CommonPresenter mPresenter;
    @Bindable
    protected RoomEntity mRoom;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView careCountTv;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView coverFace;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final HollowView hollowViewFamilyName;
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView liveLogo;

    /**
     * Parameter order sets which array slot the subclass casts to each view.
     */
    protected ItemHotLiveRecyclerviewBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.YzTextView careCountTv, com.ixnetor.common.ui.widget.YzImageView coverFace, android.view.View divider, HollowView hollowViewFamilyName, android.widget.LinearLayout itemLayout, com.ixnetor.common.ui.widget.YzImageView ivActiveRecomend, com.ixnetor.common.ui.widget.YzImageView ivLastHourTop5, com.ixnetor.common.ui.widget.YzImageView liveLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.careCountTv = careCountTv;
        this.coverFace = coverFace;
        this.divider = divider;
        this.hollowViewFamilyName = hollowViewFamilyName;
        this.itemLayout = itemLayout;
        this.liveLogo = liveLogo;
    }
}
