/*
 * Shows the followers of one user in a pull-to-refresh, auto-load-more list and opens a profile
 * page when a row is tapped. The user id comes from the "user_id" extra. Each pull, and the first
 * load in initView, sends it to the presenter. The presenter then answers through refreshSuccess,
 * loadMoreSuc or requestFail. Those callbacks change the one mUserList instance that the adapter
 * also holds, then notify the adapter, so the list must be changed in place and never replaced.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentFensiListBinding;
import com.ixnetor.community.entity.net.UserEntity;
import com.ixnetor.community.entity.net.ZoneGetFenSiListEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.zone.adapter.FenSiAdapter;
import com.ixnetor.community.ui.biz.zone.contract.FenSiContract$View;
import com.ixnetor.community.ui.biz.zone.model.FenSiPageModel;
import com.ixnetor.community.ui.biz.zone.presenter.FenSiPagePresenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.util.ExtendUtilKt;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝列表
 */
public class ZoneFenSiListFragment extends YzBaseFragment<FragmentFensiListBinding, FenSiPageModel, FenSiPagePresenter> implements
		FenSiContract$View {
	private TwinklingRefreshLayout mTwinklingRefreshLayout;
	private CommonEmptyView mCommonEmptyView;
	private FenSiAdapter mAdapter;
	/**
	 * This same instance is handed to FenSiAdapter, so assigning a new list here would leave the
	 * adapter drawing stale rows.
	 */
	private List<UserEntity> mUserList = new ArrayList<>();
	private RecyclerView mRecyclerView;
	/**
	 * Starts empty and is replaced by the "user_id" extra. Only refreshes send it; loadMore is
	 * called with no id.
	 */
	private String mUserID = "";

	@Override protected void initExtra(FragmentIntent intent) {
		super.initExtra(intent);

		mUserID = intent.getString("user_id");
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		ExtendUtilKt.onEvent(new TCAgent(), "me_fans");
		mTwinklingRefreshLayout = binding.refresLayout;
		mCommonEmptyView = binding.emptyLayout;
		mRecyclerView = binding.recyclerview;
		mTwinklingRefreshLayout.setEnableLoadmore(true);
		mTwinklingRefreshLayout.setAutoLoadMore(true);
		mTwinklingRefreshLayout.setHeaderView(new YzHeaderView(getContext()));
		YzFooterView loadingView = new YzFooterView(getContext());
		loadingView.setFooterText(getString(R.string.loading_data), getString(R.string.no_more_data));
		mTwinklingRefreshLayout.setBottomView(loadingView);
		mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				super.onRefresh(refreshLayout);
				ExtendUtilKt.onEvent(new TCAgent(), "me_fans_refresh");
				ExtendUtilKt.onEvent(new TCAgent(), "homepage_fans_refresh");
				presenter.refreshData(mUserID);
			}

			@Override
			public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				super.onLoadMore(refreshLayout);
				ExtendUtilKt.onEvent(new TCAgent(), "me_fans_more");
				ExtendUtilKt.onEvent(new TCAgent(), "homepage_fans_more");
				presenter.loadMore();
			}
		});

		presenter.refreshData(mUserID);
		// The presenter is passed into the adapter as well as kept here, so rows can reach it
		// directly.
		mAdapter = new FenSiAdapter(mUserList, presenter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		mRecyclerView.setAdapter(mAdapter);
	}

	@Override public void onItemClick(View view, int position) {
		UserEntity model = mUserList.get(position);
		// The uid is turned into a string before comparing, so uid 42 matches a current uid of
		// "42". Your own entry opens MyZonePageFragment; anyone else opens OtherZonePageFragment
		// with their id as "user_id".
		if (!AccountInfoUtils.getCurrentUid().equals(model.getUid() + "")) {
			ExtendUtilKt.onEvent(new TCAgent(), "me_fans_");
			FragmentIntent intent = new FragmentIntent(OtherZonePageFragment.class);
			intent.getArguments().putString("user_id", mUserList.get(position).getUid() + "");
			startFragment(intent);
		} else {
			startFragment(MyZonePageFragment.class);
		}
	}

	@Override public void refreshSuccess(ZoneGetFenSiListEntity data) {
		if (data.httpRequestSuccess()) {
			// An empty first page shows the empty view and leaves the current rows as they are. A
			// non-empty page replaces every row.
			if (CollectionsUtils.isEmpty(data.getData())) {
				mCommonEmptyView.setVisibility(View.VISIBLE);
				mTwinklingRefreshLayout.setLoadingMore(true);
			} else {
				mCommonEmptyView.setVisibility(View.GONE);
				mTwinklingRefreshLayout.setLoadingMore(false);
				// Clearing first makes a refresh replace the rows instead of adding them below the
				// old ones, which would duplicate followers.
				mUserList.clear();
				mUserList.addAll(data.getData());
				mAdapter.notifyDataSetChanged();
			}
			mTwinklingRefreshLayout.finishRefreshing(true);
		} else {
			// A failure reported by the server shows its detail text, shows the empty view and
			// ends the refresh as unsuccessful.
			ToastUtils.show(data.getDetail());
			mCommonEmptyView.setVisibility(View.VISIBLE);
			mTwinklingRefreshLayout.finishRefreshing(false);
		}
	}

	@Override public void loadMoreSuc(ZoneGetFenSiListEntity data) {
		if (data.httpRequestSuccess()) {
			if (CollectionsUtils.isEmpty(data.getData())) {
				// An empty next page tells the footer there is no more data, which stops further
				// auto-loading requests. A non-empty page is added after the rows already shown.
				mTwinklingRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
			} else {
				mUserList.addAll(data.getData());
				mTwinklingRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
				mAdapter.notifyDataSetChanged();
			}
		} else {
			ToastUtils.show(data.getDetail());
			mTwinklingRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
		}
	}

	/**
	 * The failed request could be either a refresh or a load-more, so both indicators are ended.
	 * An empty message falls back to the generic network-error toast.
	 */
	@Override public void requestFail(String msg) {
		if (StringUtils.isEmpty(msg)) {
			YzToastUtils.showNetWorkError();
		} else {
			ToastUtils.show(msg);
		}
		mTwinklingRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
		mTwinklingRefreshLayout.finishRefreshing(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_fensi_list;
	}
}
