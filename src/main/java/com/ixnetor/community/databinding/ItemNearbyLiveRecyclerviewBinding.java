/*
 * Declares the views and bindable variables of a nearby-live list item. The views are a distance
 * text, a newest badge, the anchor name, a cover image, a sex/age view and a km text. The
 * variables are a bitmap, a position, a presenter and a room entity. The subclass supplies the six
 * views through the constructor and binds the variables, handing the bitmap and position to the
 * presenter only on click.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ItemNearbyLiveRecyclerviewBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView disTv;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView iconNewest;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView itemAnchorNameTv;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView itemImageview;
    @NonNull
    public final com.ixnetor.community.ui.widget.SexAgeView sexAgeView;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvKm;
    // variables
    @Bindable
    protected android.graphics.Bitmap mBitmap;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter mPresenter;
    @Bindable
    protected com.ixnetor.community.entity.net.RoomEntity mRoom;

    /**
     * Each view argument is stored unchanged in its matching public field, and localFieldCount is
     * passed on to the base class.
     */
    protected ItemNearbyLiveRecyclerviewBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixnetor.community.ui.widget.YzTextView disTv
        , com.ixnetor.common.ui.widget.YzImageView iconNewest
        , com.ixnetor.community.ui.widget.YzTextView itemAnchorNameTv
        , com.ixnetor.common.ui.widget.YzImageView itemImageview
        , com.ixnetor.community.ui.widget.SexAgeView sexAgeView
        , com.ixnetor.community.ui.widget.YzTextView tvKm
        ) {
        super(bindingComponent, root, localFieldCount);
        this.disTv = disTv;
        this.iconNewest = iconNewest;
        this.itemAnchorNameTv = itemAnchorNameTv;
        this.itemImageview = itemImageview;
        this.sexAgeView = sexAgeView;
        this.tvKm = tvKm;
    }
}
