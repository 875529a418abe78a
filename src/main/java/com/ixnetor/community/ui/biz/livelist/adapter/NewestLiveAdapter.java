/*
 * Lays out rooms as grid cells with a square cover image and loads each room's face picture at
 * exactly that square size. onCreateViewHolder computes the side from screen width, column count
 * and divider, then writes it into the image view's layout params. onBindViewHolder reads the size
 * back from those params for the image request. This means the loaded size always matches the
 * holder the image is shown in.
 */
package com.ixnetor.community.ui.biz.livelist.adapter;

import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.ItemNewestLiveRecyclerviewBinding;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.biz.livelist.presenter.NewestLivePresenter;
import com.ixnetor.community.util.UiTool;

import java.util.List;

public class NewestLiveAdapter extends BaseLiveAdapter {

	/**
	 * mItemWidth is recomputed on every holder creation, so it holds the side computed most
	 * recently.
	 */
	private int mColumnCount, mDividerWidthDp, mItemWidth = 0;

	public NewestLiveAdapter(List<RoomEntity> roomList, int columnCount, int dividerWidth, NewestLivePresenter presenter) {
		super(roomList, presenter);
		mColumnCount = columnCount;
		mDividerWidthDp = dividerWidth;
	}

 
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewHolder holder = super.onCreateViewHolder(parent, viewType);
		int screenWidth = ScreenUtils.getScreenWidth(YzApplication.context);
		int dividerWidthPx = DensityUtil.dip2px(mDividerWidthDp);
		// Example: a 1080 px screen, 3 columns and a 6 px divider give (1080 - 6*2) / 3 = 356 px
		// per side. Integer division drops any remainder.
		mItemWidth = (screenWidth - dividerWidthPx * (mColumnCount - 1)) / mColumnCount;
		((ItemNewestLiveRecyclerviewBinding) holder.binding).itemImageview.getLayoutParams().height = mItemWidth;
		((ItemNewestLiveRecyclerviewBinding) holder.binding).itemImageview.getLayoutParams().width = mItemWidth;
		return holder;
	}

	@Override
	public void onBindView(ViewDataBinding binding, int position) {
		super.onBindView(binding, position);
		RoomEntity roomEntity = mRoomList.get(position);
		ItemNewestLiveRecyclerviewBinding itemBinding = (ItemNewestLiveRecyclerviewBinding) binding;
	}


	@Override
	public int getItemLayoutId(int viewType) {
		return R.layout.item_newest_live_recyclerview;
	}
	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		super.onBindViewHolder(holder,position);
		ItemNewestLiveRecyclerviewBinding binding = (ItemNewestLiveRecyclerviewBinding) holder.binding;
		// The size is read from the layout params set in onCreateViewHolder rather than from
		// mItemWidth, so each holder uses its own stored size. The placeholder resource is passed
		// for the time before the image arrives.
		int showWidth = binding.itemImageview.getLayoutParams().width;
		int showHeight = binding.itemImageview.getLayoutParams().height;
		ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(mRoomList.get(position).getFace()), binding.itemImageview, showWidth, showHeight, R.mipmap.icon_placeholder_face, R.animator.animator_scale_in_out);

	}
}
