/*
 * Declares the bindable variables and the public view handles for a newest-live list row. A
 * concrete subclass fills the views from the inflated layout and reads the variables whenever it
 * rebinds.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class ItemNewestLiveRecyclerviewBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected Bitmap mBitmap;
    /**
     * Position and bitmap only reach presenter.onItemClick on a click, while room and presenter
     * supply the row's text.
     */
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected CommonPresenter mPresenter;
    @Bindable
    protected RoomEntity mRoom;
    @android.support.annotation.NonNull
    public final YzTextView cityName;
    @android.support.annotation.NonNull
    public final YzTextView itemAnchorNameTv;
    @android.support.annotation.NonNull
    public final YzImageView itemImageview;
    @android.support.annotation.NonNull
    public final YzTextView liveState;

    /**
     * localFieldCount tells ViewDataBinding how many observed fields the subclass tracks; the four
     * kept views are assigned once here and never replaced.
     */
    protected ItemNewestLiveRecyclerviewBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout cityLayout
            , YzTextView cityName
            , YzTextView itemAnchorNameTv
            , YzImageView itemImageview
            , YzTextView liveState
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cityName = cityName;
        this.itemAnchorNameTv = itemAnchorNameTv;
        this.itemImageview = itemImageview;
        this.liveState = liveState;
    }

}
