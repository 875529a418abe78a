/*
 * Shows newcomer live rooms in a two-column vertical grid on the home page, built like the nearby
 * grid over the inherited mRoomList. Refresh and load-more go straight to the presenter. A
 * GoHotLiveFragment found in initView receives tip taps from the empty view so the user can switch
 * to the hot list.
 */
package com.ixnetor.community.ui.biz.livelist.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentLivelistItemPageBinding;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecoration;
import com.ixnetor.community.ui.biz.livelist.adapter.NewShowLiveAdapter;
import com.ixnetor.community.ui.biz.livelist.contract.NightLiveContract$View;
import com.ixnetor.community.ui.biz.livelist.model.NightLiveModel;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;
import com.ixnetor.community.ui.biz.livelist.presenter.NewShowLivePresenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.util.BusinessHelper;

/**
 * 首页 新秀直播
 */
public class NewShowLiveFragment extends LiveListPageItemBaseFragment<FragmentLivelistItemPageBinding, NightLiveModel, NewShowLivePresenter>
		implements NightLiveContract$View, CommonEmptyView.OnTipsClickListener {

	/**
	 * 用于跳转到热门显示
	 */
	private GoHotLiveFragment newShow2HotLive;

	@Override protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		mLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
		mRecyclerView.addItemDecoration(new GridDecoration(2, getContext(), R.drawable.item_recyclerview_divider_newest, true));
		mRecyclerView.setLayoutManager(mLayoutManager);
		// The adapter takes the presenter as a CommonPresenter, so this cast only succeeds while
		// NewShowLivePresenter is one.
		mAdapter = new NewShowLiveAdapter(mRoomList, 2, GridLayoutManager.VERTICAL, (CommonPresenter) presenter);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setBackgroundColor(getResColor(R.color.topbar_gray_color));
		// The parent fragment wins over the activity; if neither is a GoHotLiveFragment,
		// newShow2HotLive stays null.
		if (getParentFragment() instanceof GoHotLiveFragment) {
			newShow2HotLive = (GoHotLiveFragment) getParentFragment();
		} else if (getActivity() instanceof GoHotLiveFragment) {
			newShow2HotLive = (GoHotLiveFragment) getActivity();
		}
	}

	@Override protected void onRefreshData() {
		presenter.refreshData();
	}

	@Override protected void onLoadMoreData() {
		presenter.loadMoreData();
	}

	/**
	 * Every tap opens the room through goNormalRoomByModifyRawList with the fixed value 4; unlike
	 * the nearby grid, there is no getHaveMC branch.
	 */
	@Override public void onItemClick(View view, int position, Bitmap bitmap) {
		BusinessHelper.getInstance().goNormalRoomByModifyRawList(this, mRoomList.get(position), null, bitmap, mRoomList,
				4);
	}

	@Override protected void initEmptyView(CommonEmptyView emptyView) {
		if (emptyView != null) {
			// The tip text comes from home_page_no_new_show, with 8 and 10 passed as they stand;
			// this fragment takes the tap in onTipClick.
			emptyView.setlinkTextClick(getResources().getString(R.string.home_page_no_new_show), 8, 10);
			emptyView.setOnTipsClickListener(this);
		}
	}

	@Override public void onTipClick() {
		// A null host makes the tap do nothing.
		if (newShow2HotLive != null) {
			newShow2HotLive.goHotLive();
		}
	}
}
