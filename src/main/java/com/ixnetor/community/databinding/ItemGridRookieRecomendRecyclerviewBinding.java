/*
 * Declares the views and the room variable of a rookie-recommend grid item: a nickname text, a
 * cover image and the item layout. The Impl subclass writes the room's nickname and cover into the
 * first two.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class ItemGridRookieRecomendRecyclerviewBinding extends ViewDataBinding {

	/**
	 * The only variable this layout binds; a null room empties both the name and the cover.
	 */
	@Bindable
	protected RoomEntity mRoom;
	// 昵称
	@NonNull
	public final YzTextView anchorName;
	// 头像
	@NonNull
	public final YzImageView coverFace;
	// 列表整条数据
	@NonNull
	public final LinearLayout itemLayout;

	protected ItemGridRookieRecomendRecyclerviewBinding(Object _bindingComponent, View _root,
			int _localFieldCount, YzTextView anchorName, YzImageView coverFace, LinearLayout itemLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.anchorName = anchorName;
		this.coverFace = coverFace;
		this.itemLayout = itemLayout;
	}
}
