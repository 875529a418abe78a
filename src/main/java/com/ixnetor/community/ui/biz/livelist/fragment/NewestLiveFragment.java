/*
 * Shows the newest live rooms in a two-column vertical grid on the home page. The presenter
 * handles refresh and load-more. A tap opens the tapped room with its position in mRoomList.
 */
package com.ixnetor.community.ui.biz.livelist.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentLivelistItemPageBinding;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecoration;
import com.ixnetor.community.ui.biz.livelist.adapter.NewestLiveAdapter;
import com.ixnetor.community.ui.biz.livelist.contract.NewestLiveContract$View;
import com.ixnetor.community.ui.biz.livelist.model.NewestLiveModel;
import com.ixnetor.community.ui.biz.livelist.presenter.NewestLivePresenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.util.BusinessHelper;

/**
 * 首页 最新列表
 */
public class NewestLiveFragment extends LiveListPageItemBaseFragment<FragmentLivelistItemPageBinding, NewestLiveModel, NewestLivePresenter>
		implements NewestLiveContract$View {

	@Override protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		mLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
		mRecyclerView.setLayoutManager(mLayoutManager);
		mAdapter = new NewestLiveAdapter(mRoomList, 2, GridLayoutManager.VERTICAL, presenter);
		mRecyclerView.setAdapter(mAdapter);
		// The last GridDecoration argument is false here, where the other two grids pass true.
		mRecyclerView.addItemDecoration(new GridDecoration(2, getContext(), R.drawable.item_recyclerview_divider_newest, false));
		// Zeroes the list's padding on all four sides; unlike the other grids, no background
		// colour is set.
		mRecyclerView.setPadding(0, 0, 0, 0);
	}

	@Override protected void onRefreshData() {
		presenter.refreshData();
	}

	@Override protected void onLoadMoreData() {
		presenter.loadMoreData();
	}

	@Override public void onItemClick(View view, int position, Bitmap bitmap) {
		// Unlike the other grids, this passes the tapped position and false along with the fixed
		// value 2.
		BusinessHelper.getInstance().goNormalRoom(this, mRoomList.get(position), null, bitmap, mRoomList, position, false, 2);
	}

	@Override protected void initEmptyView(CommonEmptyView emptyView) {
		if (emptyView != null) {
			// Only a plain tip is set and no tip listener is registered, so the empty view offers
			// no jump to the hot list.
			emptyView.setEmptyTip(getResources().getString(R.string.home_page_no_live_tips));
		}
	}


}
