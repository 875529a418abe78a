/*
 * Shows the paged list of friends the user has invited, with pull-to-refresh and load-more driven
 * by a PullToRefreshDataController. initView takes the refresh layout, recycler view and empty
 * view from the binding, then builds the controller. The controller's getObserver fetches a page
 * through the model, and its success hook hides the empty view once a page has rows. The
 * controller is created in initView and released in onDestroy.
 */
package com.ixnetor.community.ui.biz.treasure.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentTreasureTotalInviteLayoutBinding;
import com.ixnetor.community.entity.net.invite.RespUserInviteBean;
import com.ixnetor.community.helper.PullToRefreshDataController;
import com.ixnetor.community.ui.biz.treasure.adapter.UserInviteAdapter;
import com.ixnetor.community.ui.biz.treasure.contract.TreasureUserInviteContract$View;
import com.ixnetor.community.ui.biz.treasure.model.TreasureUserInviteModel;
import com.ixnetor.community.ui.biz.treasure.presenter.TreasureUserInvitePresenterImpl;
import com.ixnetor.community.ui.widget.CommonEmptyView;

public class TotalInviteFragment extends YzBaseFragment<FragmentTreasureTotalInviteLayoutBinding, TreasureUserInviteModel,
		TreasureUserInvitePresenterImpl> implements TreasureUserInviteContract$View {
	private RecyclerView.LayoutManager mLayoutMannager;
	protected RecyclerView mRecyclerView;
	protected CommonEmptyView mCommonEmptyView;
	protected TwinklingRefreshLayout mReshLayout;
	private UserInviteAdapter mAdapter;
	private PullToRefreshDataController<RespUserInviteBean> controller;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_treasure_total_invite_layout;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		mReshLayout = binding.reFreshLayout;
		mRecyclerView = binding.incomeRecyclerview;
		mCommonEmptyView = binding.emptyLayout;
		mLayoutMannager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		mRecyclerView.setLayoutManager(mLayoutMannager);
		mAdapter = new UserInviteAdapter(this);
		mRecyclerView.setAdapter(mAdapter);
		mCommonEmptyView.setEmptyTip(ResourceUtils.getString(R.string.no_invite_friend));
		// mAdapter and mReshLayout must be assigned first because both are handed to the
		// controller; initData is called inside setController.
		setController(mAdapter);
		mReshLayout.setBottomView(new YzFooterView(getContext()));
	}

	private void setController(UserInviteAdapter adapter) {
		controller = new PullToRefreshDataController
				<RespUserInviteBean>(adapter, this, mReshLayout) {

			@Override
			protected ObservableWrapper<RespUserInviteBean> getObserver(int page) {
				return model.getUserInviteInfo(page);
			}

			@Override
			protected void onLoadDataSuccess(int page, RespUserInviteBean bean, boolean isAllreadyExist) {
				super.onLoadDataSuccess(page, bean, isAllreadyExist);
				// Hides the empty view only when the response has data and a non-empty page;
				// otherwise its visibility is left unchanged here.
				if (bean.httpRequestHasData() && bean.getPageData().size() > 0) {
					mCommonEmptyView.setVisibility(View.GONE);
				}
			}
		};
		controller.initData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the controller created in initView after the base class teardown.
		controller.onDestroy();
	}
}
