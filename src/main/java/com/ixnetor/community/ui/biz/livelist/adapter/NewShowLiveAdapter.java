/*
 * Binds rooms into grid cells whose cover image is a square with the side of one column's width.
 * All per-item binding is left to the base adapter; this class only sizes the cover when a holder
 * is created and picks the layout.
 */
package com.ixnetor.community.ui.biz.livelist.adapter;

import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.ItemNewShowLiveRecyclerviewBinding;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;

import java.util.ArrayList;
import java.util.List;

public class NewShowLiveAdapter extends BaseLiveAdapter {
	public NewShowLiveAdapter(List<RoomEntity> roomList, int columnCount, int dividerWidth, CommonPresenter presenter) {
		super(roomList, presenter);
		mColumnCount = columnCount;
		mDividerWidthDp = dividerWidth;
	}
	private List<RoomEntity> mRecommandRoomList=new ArrayList<RoomEntity>();
	/**
	 * Field initializers run before the constructor body. So the defaults of 2 columns and 2 dp
	 * are replaced by the constructor arguments whenever the constructor above is used.
	 */
	private int mColumnCount=2 ,mDividerWidthDp=2;

	@Override
	public void onBindView(ViewDataBinding binding, int position) {
		super.onBindView(binding, position);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewHolder holder = super.onCreateViewHolder(parent, viewType);
		int screenWidth = ScreenUtils.getScreenWidth(YzApplication.context);
		int dividerWidthPx = DensityUtil.dip2px(mDividerWidthDp);
		// Example: a 720 px screen with 2 columns and a divider that converts to 4 px gives (720 -
		// 4) / 2 = 358 px. That value is used for both sides of the cover, which keeps it square.
		int width = (screenWidth - dividerWidthPx * (mColumnCount - 1)) / mColumnCount;
		((ItemNewShowLiveRecyclerviewBinding) holder.binding).coverFace.getLayoutParams().height = width;
		((ItemNewShowLiveRecyclerviewBinding) holder.binding).coverFace.getLayoutParams().width =width;
		return holder;
	}

	@Override
	public int getItemLayoutId(int viewType) {
		return R.layout.item_new_show_live_recyclerview;
	}
}
