/*
 * Declares the views and bindable variables of a new-show live list item: a care-count text, a
 * cover face image and the item layout. It also holds a bitmap, a position, a presenter and a room
 * entity for a subclass to bind. The constructor passes localFieldCount to the base class and
 * stores the care-count, cover and layout views in their public fields.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ItemNewShowLiveRecyclerviewBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView careCountTv;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView coverFace;
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    // variables
    @Bindable
    protected android.graphics.Bitmap mBitmap;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter mPresenter;
    @Bindable
    protected com.ixnetor.community.entity.net.RoomEntity mRoom;

    protected ItemNewShowLiveRecyclerviewBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixnetor.community.ui.widget.YzTextView careCountTv
        , com.ixnetor.common.ui.widget.YzImageView coverFace
        , android.widget.LinearLayout itemLayout
        , com.ixnetor.common.ui.widget.YzImageView itemImageview
        , com.ixnetor.common.ui.widget.YzImageView iconNewest
        ) {
        super(bindingComponent, root, localFieldCount);
        this.careCountTv = careCountTv;
        this.coverFace = coverFace;
        this.itemLayout = itemLayout;
    }
}
