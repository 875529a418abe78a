/*
 * Shows nearby live rooms in a two-column vertical grid on the home page. initView builds the grid
 * over the inherited mRoomList and remembers a GoHotLiveFragment host. Refresh and load-more go
 * straight to the presenter. Tapping a room opens it, and tapping the empty-view tip asks the host
 * to switch to the hot list.
 */
package com.ixnetor.community.ui.biz.livelist.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentLivelistItemPageBinding;
import com.ixnetor.community.helper.EnterZoneHelper;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecoration;
import com.ixnetor.community.ui.biz.livelist.adapter.NearByLiveAdapter;
import com.ixnetor.community.ui.biz.livelist.contract.NearByLiveContract$View;
import com.ixnetor.community.ui.biz.livelist.model.NearByLiveModel;
import com.ixnetor.community.ui.biz.livelist.presenter.NearByLivePresenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.util.BusinessHelper;

/**
 * 首页 附近直播
 */
public class NearByLiveFragment extends LiveListPageItemBaseFragment<FragmentLivelistItemPageBinding, NearByLiveModel, NearByLivePresenter>
		implements NearByLiveContract$View, LiveListContainerFragment.OnfilterClickLisenter {

	/**
	 * 用于跳转到热门显示
	 */
	private GoHotLiveFragment nearBy2HotLive;

	@Override protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		LogUtils.debug("------NearByLiveFragment------initView()------" + this);
		// Two vertical, non-reversed columns; the adapter and the GridDecoration below get the
		// same column count.
		mLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
		mRecyclerView.setLayoutManager(mLayoutManager);
		mAdapter = new NearByLiveAdapter(mRoomList, 2, GridLayoutManager.VERTICAL, presenter);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.addItemDecoration(new GridDecoration(2, getContext(), R.drawable.item_recyclerview_divider_newest, true));
		mRecyclerView.setBackgroundColor(getResColor(R.color.topbar_gray_color));
		// The parent fragment is checked before the activity, so a parent that qualifies wins; if
		// neither qualifies, the field stays null.
		if (getParentFragment() instanceof GoHotLiveFragment) {
			nearBy2HotLive = (GoHotLiveFragment) getParentFragment();
		} else if (getActivity() instanceof GoHotLiveFragment) {
			nearBy2HotLive = (GoHotLiveFragment) getActivity();
		}
	}

	@Override protected void onRefreshData() {
		presenter.refreshData();
	}

	@Override protected void onLoadMoreData() {
		presenter.loadMoreData();
	}

	@Override public void onItemClick(View view, int position, Bitmap bitmap) {
		// A getHaveMC() of 0 calls goOtherZone with the room id made a string (1024 becomes
		// "1024"); any other value calls goNormalRoomByModifyRawList with the whole list and the
		// fixed value 3.
		if (mRoomList.get(position).getHaveMC() == 0) {
			EnterZoneHelper.getInstances().goOtherZone(this, mRoomList.get(position).getRoomId() + "");
		} else {
			BusinessHelper.getInstance().goNormalRoomByModifyRawList(this, mRoomList.get(position), null, bitmap, mRoomList,
					3);
		}
	}

	@Override protected void initEmptyView(CommonEmptyView emptyView) {
		if (emptyView != null) {
			// The tip text comes from home_page_no_nearby_tips, with 6 and 8 passed as they stand;
			// registering this fragment routes the tap to onTipClick.
			emptyView.setlinkTextClick(getResources().getString(R.string.home_page_no_nearby_tips), 6, 8);
			emptyView.setOnTipsClickListener(this);
		}
	}

	@Override public void onTipClick() {
		// Null when initView found no host, so the tap is then ignored.
		if (nearBy2HotLive != null) {
			nearBy2HotLive.goHotLive();
		}
	}
}
