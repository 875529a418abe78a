/*
 * Declares the views and bindable variables of a live-room grid item: a watch-count text, a cover
 * image, the whole item layout, a tag icon, a live-state text and a title, plus the room,
 * position, bitmap and presenter the item is bound with. The constructor receives ten views and
 * keeps six of them as public fields. The Impl subclass writes the variables and fills these
 * views.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class ItemGridHotLiveRecyclerviewBinding extends ViewDataBinding {
    /**
     * Receives the room's watch count converted to a string.
     */
    @NonNull
    public final YzTextView careCountTv;
    // 头像 视图
    @NonNull
    public final YzImageView coverFace;
    // 列表整条数据 视图
    @NonNull
    public final LinearLayout itemLayout;
    /**
     * Stored for callers; the binding never writes to it.
     */
    @NonNull
    public final ImageView ivTag;
    // 直播状态 视图
    @NonNull
    public final YzTextView liveState;
    // 直播标题 视图
    @NonNull
    public final YzTextView yztvLiveTitle;
    /**
     * Source of every text and image the item shows; a null room leaves them empty.
     */
    @Bindable
    protected RoomEntity mRoom;
    // 当前位置
    @Bindable
    protected Integer mPosition;
    /**
     * Never drawn by the binding; it is handed to the presenter when the item is clicked.
     */
    @Bindable
    protected Bitmap mBitmap;
    // 列表接口
    @Bindable
    protected CommonPresenter mPresenter;

    protected ItemGridHotLiveRecyclerviewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, YzTextView careCountTv, YzImageView coverFace, View divider,
            LinearLayout itemLayout, YzImageView ivActiveRecomend, YzImageView ivLastHourTop5,
            ImageView ivTag, YzTextView liveState, LinearLayout llCity, YzTextView yztvLiveTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.careCountTv = careCountTv;
        this.coverFace = coverFace;
        this.itemLayout = itemLayout;
        this.ivTag = ivTag;
        this.liveState = liveState;
        this.yztvLiveTitle = yztvLiveTitle;
    }

}
