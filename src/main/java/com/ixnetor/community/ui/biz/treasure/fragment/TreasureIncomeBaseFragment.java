/*
 * Shared base for the treasure income list screens. It binds a pull-to-refresh layout, a vertical
 * RecyclerView and an empty view from the layout binding. Pull and scroll gestures become calls to
 * the abstract onRefreshData and onLoadMoreData, which subclasses implement. Contract callbacks
 * then return to the success, fail and exception methods below, which replace or append to list
 * and notify mAdapter. Subclasses must assign mAdapter, bound to list, before any callback
 * arrives, because both success paths call notifyDataSetChanged on it.
 */
package com.ixnetor.community.ui.biz.treasure.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentTreasureIncomeLayoutBinding;
import com.ixnetor.community.entity.net.invite.RespUserIncomeBean;
import com.ixnetor.community.ui.biz.treasure.contract.TreasureUserIncomeBaseContract$View;
import com.ixnetor.community.ui.widget.CommonEmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 雅币收益基类
 */
public abstract class TreasureIncomeBaseFragment<B extends FragmentTreasureIncomeLayoutBinding, M extends BaseModel, P extends BasePresenter> extends YzBaseFragment<B, M, P>
		implements TreasureUserIncomeBaseContract$View {

	/**
	 * Backing rows for mAdapter. A refresh clears and refills it and a load-more appends to it, so
	 * it holds every page loaded since the last successful refresh.
	 */
	protected List<RespUserIncomeBean.ResultBean> list = new ArrayList<>();
	protected RecyclerView mRecyclerView;
	protected RecyclerView.Adapter mAdapter;
	protected TwinklingRefreshLayout mReshLayout;
	protected CommonEmptyView mCommonEmptyView;
	private RecyclerView.LayoutManager mLayoutMannager;

	@Override protected int getLayoutId() {
		return R.layout.fragment_treasure_income_layout;
	}

	/**
	 * Views are read from binding only after super.initView has run.
	 */
	@Override protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		mReshLayout = binding.reFreshLayout;
		mRecyclerView = binding.incomeRecyclerview;
		mCommonEmptyView = binding.emptyLayout;
		mLayoutMannager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		mRecyclerView.setLayoutManager(mLayoutMannager);
		mReshLayout.setHeaderView(new YzHeaderView(getContext()));
		mReshLayout.setBottomView(new YzFooterView(getContext()));
		mReshLayout.setAutoLoadMore(true);
		mReshLayout.setEnableLoadmore(true);
		mReshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				super.onRefresh(refreshLayout);
				// A pull shows the loading dialog, which each refresh callback closes with
				// cancelAllDialogs. It then sets the loading-more flag before asking the subclass
				// for the first page.
				showLoading();
				mReshLayout.setLoadingMore(true);
				onRefreshData();
			}

			@Override public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				super.onLoadMore(refreshLayout);
				onLoadMoreData();
			}
		});
	}

	protected abstract void onRefreshData();

	protected abstract void onLoadMoreData();

	/**
	 * A successful response with no rows, either null or size zero, still clears list, so the
	 * screen ends up empty with the empty view showing. A non-empty response replaces list after
	 * passing through removeDuplicate. A failed request toasts its detail and shows the empty view
	 * but leaves list as it was.
	 */
	@Override public void onRefreshDataSuccess(RespUserIncomeBean respUserIncomeBean) {
		cancelAllDialogs();
		if (respUserIncomeBean.httpRequestSuccess()) {
			if (respUserIncomeBean.getData() == null || respUserIncomeBean.getData().size() == 0) {
				mCommonEmptyView.setVisibility(View.VISIBLE);
				mReshLayout.setLoadingMore(true);
			} else {
				mCommonEmptyView.setVisibility(View.GONE);
				mReshLayout.setLoadingMore(false);
			}
			mReshLayout.finishRefreshing(true);
			list.clear();
			if (respUserIncomeBean.getData() != null)
				list.addAll(CollectionsUtils.removeDuplicate(respUserIncomeBean.getData()));
			mAdapter.notifyDataSetChanged();
		} else {
			respUserIncomeBean.toastDetail();
			mCommonEmptyView.setVisibility(View.VISIBLE);
			mReshLayout.setLoadingMore(true);
			mReshLayout.finishRefreshing(true);
		}

	}

	/**
	 * Rows are appended only when the request succeeded and code is 1, and an empty page there
	 * finishes with NO_MORE_DATA. Code -2 also finishes with NO_MORE_DATA, and any other result is
	 * treated as a failure. Those last two paths also schedule postDelayNoData.
	 */
	@Override public void onLoadMoreDataSuccess(RespUserIncomeBean respUserIncomeBean) {
		if (respUserIncomeBean.httpRequestSuccess() && respUserIncomeBean.code == 1) {
			if (respUserIncomeBean.getData() != null && respUserIncomeBean.getData().size() != 0) {
				mReshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
			} else {
				mReshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
			}
			if (respUserIncomeBean.getData() != null)
				list.addAll(CollectionsUtils.removeDuplicate(respUserIncomeBean.getData()));
			mAdapter.notifyDataSetChanged();
		} else if (respUserIncomeBean.code == -2) {
			mReshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
			postDelayNoData(mReshLayout);
		} else {
			mReshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
			postDelayNoData(mReshLayout);
		}
	}

	/**
	 * Only a non-empty message is toasted, and list and the empty view are left unchanged.
	 */
	@Override public void onRefreshDataFail(String msg) {
		cancelAllDialogs();
		if (!StringUtils.isEmpty(msg))
			ToastUtils.show(msg);
		mReshLayout.finishRefreshing(true);
	}

	@Override public void onLoadMoreDataFail(String msg) {
		if (!StringUtils.isEmpty(msg))
			ToastUtils.show(msg);
		mReshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
		postDelayNoData(mReshLayout);
	}

	/**
	 * Unlike the fail path, this finishes refreshing with false. It shows the empty view only when
	 * nothing was loaded earlier, so rows from a previous refresh stay visible.
	 */
	@Override public void onReFreshException() {
		cancelAllDialogs();
		mReshLayout.finishRefreshing(false);
		if (list.size() == 0) {
			mCommonEmptyView.setVisibility(View.VISIBLE);
		}
		mReshLayout.setLoadingMore(true);
		ToastUtils.show(getString(R.string.net_not_connected));
	}

	/**
	 * Posts the no-argument finishLoadmore to the layout 200 ms after the caller's flagged
	 * finishLoadmore.
	 */
	private void postDelayNoData(final TwinklingRefreshLayout mReshLayout) {
		mReshLayout.postDelayed(new Runnable() {
			@Override public void run() {
				mReshLayout.finishLoadmore();
			}
		}, 200);
	}

}
