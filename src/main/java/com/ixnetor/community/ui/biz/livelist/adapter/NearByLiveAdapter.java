/*
 * Turns a list of rooms into grid cells for nearby live rooms. Each cell's cover image gets a
 * height equal to one column's width, and a distance label shows the room's distance in kilometres
 * with two decimals. Each bind override first runs the base adapter's binding for the same
 * position, then adds its own fields. The static binding method shows or hides a badge from two
 * flags on the room.
 */
package com.ixnetor.community.ui.biz.livelist.adapter;

import android.databinding.BindingAdapter;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.ItemNearbyLiveRecyclerviewBinding;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.biz.livelist.presenter.NearByLivePresenter;

import java.text.DecimalFormat;
import java.util.List;

public class NearByLiveAdapter extends BaseLiveAdapter {

	private int mColumnCount, mDividerWidthDp;

	public NearByLiveAdapter(List<RoomEntity> roomList, int columnCount, int dividerWidth, NearByLivePresenter presenter) {
		super(roomList, presenter);
		mColumnCount = columnCount;
		mDividerWidthDp = dividerWidth;
	}

	@Override
	public int getItemLayoutId(int viewType) {
		return R.layout.item_nearby_live_recyclerview;
	}
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewHolder holder = super.onCreateViewHolder(parent, viewType);
		int screenWidth = ScreenUtils.getScreenWidth(YzApplication.context);
		int dividerWidthPx = DensityUtil.dip2px(mDividerWidthDp);
		// Worked example: a 1080 px screen, 2 columns and a 3 px divider give (1080 - 3*1) / 2 =
		// 538 px with integer division. Only the height is set here; the width is left to the
		// layout. columnCount must be at least 1, because 0 divides by zero.
		int width = (screenWidth - dividerWidthPx * (mColumnCount - 1)) / mColumnCount;
		((ItemNearbyLiveRecyclerviewBinding) holder.binding).itemImageview.getLayoutParams().height = width;
		return holder;
	}
 

	@Override
	public void onBindView(ViewDataBinding binding, int position) {
		super.onBindView(binding, position);
		// The raw distance is divided by 1000 and labelled "km" below. For example, 1534 becomes
		// 1.534, and "##0.00" renders it as "1.53": at least one integer digit and exactly two
		// decimals.
		double distance=new Double(mRoomList.get(position).getDistance())/1000.0;
		String dis=new DecimalFormat("##0.00").format(distance);
		((ItemNearbyLiveRecyclerviewBinding) binding).disTv.setText(dis);
		((ItemNearbyLiveRecyclerviewBinding) binding).tvKm.setText("km");
		RoomEntity entity = mRoomList.get(position);
		((ItemNearbyLiveRecyclerviewBinding)binding).sexAgeView.setSex(entity.getSex(), entity.getAge());
	}
	/**
	 * Used as a data-binding attribute. A null entity leaves the view untouched. haveMC == 1 hides
	 * the badge whatever isNew says; otherwise it is visible only when isNew is 1. INVISIBLE keeps
	 * the view's space in the layout.
	 */
	@BindingAdapter("isNew")
	public static void isNew(YzImageView view, RoomEntity entity) {
		if(entity == null)
			return;
		if(entity.getHaveMC() == 1)
		{
			view.setVisibility(View.INVISIBLE);
			return ;
		}
		if (1 == entity.getIsNew()) {
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.INVISIBLE);
		}
	}
}
