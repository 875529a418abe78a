/*
 * Base for each live-list page: a pull-to-refresh RecyclerView of rooms, an empty view, and scroll
 * tracking that hides or shows the parent fragment's top bar and the activity's bottom bar through
 * HomePageTitleBarNavigationBarHelper. Subclasses supply initEmptyView, onRefreshData,
 * onLoadMoreData and mAdapter. The presenter answers through the CommonView callbacks: refresh
 * replaces mRoomList, load more appends to it, and both then notify mAdapter, so a subclass must
 * set mAdapter before results arrive. A bus subscriber re-shows the bars on ShowNavigationBar; it
 * is registered in initView and unregistered in onDestroy.
 */
package com.ixnetor.community.ui.biz.livelist.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentLivelistItemPageBinding;
import com.ixnetor.community.entity.eventbus.ShowNavigationBar;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.helper.BDLocationManager;
import com.ixnetor.community.helper.HomePageTitleBarNavigationBarHelper;
import com.ixnetor.community.ui.biz.livelist.contract.LiveCommonContract$CommonView;
import com.ixnetor.community.ui.biz.livelist.listener.GetLocationCallBack;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;
import com.ixnetor.community.ui.biz.startlive.createlive.StartStreamFragment;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.ui.widget.RecyclerViewHeader;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveListPageItemBaseFragment<T extends FragmentLivelistItemPageBinding, M extends BaseModel, P
		extends CommonPresenter> extends
                                 YzBaseFragment<T, M, P>
		implements
		LiveCommonContract$CommonView, CommonEmptyView.OnTipsClickListener
{
	protected FrameLayout mFragmentContainer;
	protected TwinklingRefreshLayout mRefreshLayout;
	protected RecyclerView mRecyclerView;
	protected RecyclerView.Adapter mAdapter;
	protected RecyclerView.LayoutManager mLayoutManager;
	/**
	 * Refresh clears and refills this list, and load more appends to it. Each is followed by
	 * mAdapter.notifyDataSetChanged.
	 */
	protected List<RoomEntity> mRoomList = new ArrayList<>();
	protected CommonEmptyView mCommonEmptyView;

	private HomePageTitleBarNavigationBarHelper mHideShowHelper;
	private View mTopTitleBar;
	private View mBottomBar;
	protected RecyclerViewHeader mRecyclerViewHeader;

	/**
	 * mScrollDis is a running total of dy and is only logged. mScrollUpDis adds up positive dy
	 * since the last downward move, and mScrollDownDis adds up non-positive dy since the last
	 * upward move.
	 */
	private int mScrollDis = 0;
	private int mScrollUpDis = 0;
	private int mScrollDownDis = 0;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Relies on mRecyclerView and mRecyclerViewHeader being assigned once super.onCreateView
		// returns.
		mRecyclerViewHeader.attachTo(mRecyclerView);
		return view;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_livelist_item_page;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		mRefreshLayout = binding.hotLiveReFreshLayout;
		mRecyclerView = binding.recyclerview;
		mCommonEmptyView = binding.emptyLayout;
		mFragmentContainer = binding.fragmentContainer;
		mRecyclerViewHeader = binding.recyclerviewHeader;

		mRefreshLayout.setHeaderView(new YzHeaderView(getContext()));
		mRefreshLayout.setBottomView(new YzFooterView(getContext()));
		// Loading more starts on its own when the list reaches its end, with no pull needed.
		mRefreshLayout.setAutoLoadMore(true);
		mRefreshLayout.setEnableLoadmore(true);
		mRecyclerView.addOnScrollListener(new MyScrollerListener());

		// The top bar is looked up in the parent fragment's view, so this page must be a child of
		// a fragment whose layout has live_homepage_topbar. The bottom bar comes from the
		// activity's decor view.
		mTopTitleBar = getParentFragment().getView().findViewById(R.id.live_homepage_topbar);

		mBottomBar = getActivity().getWindow().getDecorView().findViewById(R.id.homepage_bottom_bar);

		// Reuses a helper that already exists. onAttach's posted runnable also creates one and may
		// replace it.
		if (null == mHideShowHelper) {
			mHideShowHelper = new HomePageTitleBarNavigationBarHelper(mTopTitleBar, mBottomBar);
		}

		mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter()
		{
			@Override
			public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				super.onRefresh(refreshLayout);
				onRefreshData();
			}

			@Override
			public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				super.onLoadMore(refreshLayout);
				onLoadMoreData();
			}

			@Override
			public void onPullUpReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
				super.onPullUpReleasing(refreshLayout, fraction);
				if (mRecyclerView != null && mTopTitleBar != null && mBottomBar != null && mRecyclerView.getAdapter() !=
						null) {
					int itemCount = mRecyclerView.getAdapter().getItemCount();
					// Applies only to lists of 1 to 9 items. A full pull-up (fraction 1) hides
					// both bars and the header, and springing back to 0 shows them again.
					if (itemCount > 0 && itemCount < 10) {
						if (fraction == 1.0f) {
							if (null != mHideShowHelper) {
								if (mTopTitleBar != null && mBottomBar != null) {
									mHideShowHelper.hide(mTopTitleBar.getHeight(), mBottomBar.getHeight());
									mRecyclerViewHeader.setVisibility(View.GONE);
								}
							}
						} else if (fraction == 0.0f) {
							if (null != mHideShowHelper) {
								if (mTopTitleBar != null && mBottomBar != null) {
									mHideShowHelper.show();
									mRecyclerViewHeader.setVisibility(View.VISIBLE);
								}
							}
						}
					}
				}
			}
		});
		mCommonEmptyView.setEmptyTipsColor(getResColor(R.color.transparent_60));
		initEmptyView(mCommonEmptyView);

		// Initial load. Results come back through onReFreshSuccess, onReFreshFail or
		// onReFreshException.
		presenter.refreshData();


		addHeaderTopMarginView();
		BDLocationManager.getInstance().startLocation(new GetLocationCallBack(), this);

		busEventListener = new Object()
		{
			@Subscribe
			public void onEvent(ShowNavigationBar event) {
				if (null != mHideShowHelper) {
					mHideShowHelper.show();
				}
			}
		};
		// Paired with the unregister in onDestroy.
		EventBus.get().register(busEventListener);
	}

	private void addHeaderTopMarginView() {
		LinearLayout bigLayout = new LinearLayout(getContext());
		TextView topLayout = new TextView(getContext());
		topLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				(int) getResources().getDimension(R.dimen.dp_83)));
		bigLayout.addView(topLayout);
	}

	protected abstract void initEmptyView(CommonEmptyView commonEmptyView);

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (activity != null) {
			Window window = activity.getWindow();
			if (window != null) {
				// The lookup is posted, so it runs on a later main-thread pass after attach. The
				// new helper replaces any made in initView and uses whatever mTopTitleBar holds
				// when it runs.
				window.getDecorView().post(new Runnable()
				{
					@Override
					public void run() {
						Window window = activity.getWindow();
						if (window != null) {
							mBottomBar = window.getDecorView().findViewById(R.id.homepage_bottom_bar);
							mHideShowHelper = new HomePageTitleBarNavigationBarHelper(mTopTitleBar, mBottomBar);
						}
					}
				});
			}
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Reloads every time the page becomes visible again.
		if (!hidden) {
			if (presenter != null) {
				((CommonPresenter) presenter).refreshData();
			}
		}
	}

	@Override
	public void onLoadMoreSuccess(HomePageRoomDataBean result) {
		if (result.httpRequestSuccess()) {

			// A null or empty page sets the footer to no-more-data; otherwise it reports success.
			// Non-null rooms are appended either way.
			if (result.getRooms() != null && result.getRooms().size() != 0) {
				mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
			} else {
				mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
			}

			if (result.getRooms() != null) {
				mRoomList.addAll(result.getRooms());
			}
			mAdapter.notifyDataSetChanged();
		} else {
			ToastUtils.show(result.getDetail());
			mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
		}
	}

	@Override
	public void onLoadMoreFail(String message) {
		if (!StringUtils.isEmpty(message)) {
			ToastUtils.show(message);
		}
		mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
	}

	@Override
	public void noMoreData() {
		mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
	}

	protected abstract void onRefreshData();

	protected abstract void onLoadMoreData();

	@Override
	public void onReFreshSuccess(HomePageRoomDataBean result, boolean control) {
		// Returns early once the fragment is detached, so views are not updated after it leaves
		// the activity.
		if (getActivity() == null) return;
		if (result.httpRequestSuccess()) {
			if (this instanceof CareAboutLiveFragment) {
				careAndReonmmendAnchor(result);
			}
			// An empty or null result shows the empty view; otherwise the empty view is hidden.
			// setLoadingMore is set to match.
			if (result.getRooms() == null || result.getRooms().size() == 0) {
				mCommonEmptyView.setVisibility(View.VISIBLE);
				mRefreshLayout.setLoadingMore(true);

			} else {
				mCommonEmptyView.setVisibility(View.GONE);
				mRefreshLayout.setLoadingMore(false);
			}
			mRefreshLayout.finishRefreshing(true);

			mRoomList.clear();
			// Replaces null rooms with an empty list so the addAll and the log below never read
			// null.
			if(result.getRooms() == null){
				result.setRooms(new ArrayList<>());
			}
			mRoomList.addAll(result.getRooms());
			mAdapter.notifyDataSetChanged();
			LogUtils.debug("--------onReFreshSuccess--------- result.getRooms().size() = " + result.getRooms()
			                                                                                           .size());
		} else {
			result.toastDetail();

		}
	}

	protected void careAndReonmmendAnchor(HomePageRoomDataBean result) {

	}

	@Override
	public void onReFreshFail(String message) {
		if (getActivity() == null) return;
		ToastUtils.show(message);
		mRefreshLayout.finishRefreshing(true);
	}

	@Override
	public void onReFreshException() {
		if (getActivity() == null) return;
		mRefreshLayout.finishRefreshing(false);
		// Already loaded rooms stay on screen. The empty view appears only when nothing has been
		// loaded yet.
		if (mRoomList.size() == 0) {
			mCommonEmptyView.setVisibility(View.VISIBLE);

		}
		mRefreshLayout.setLoadingMore(true);

		ToastUtils.show(getString(R.string.net_not_connected));
	}

	@Override
	public void onTipClick() {
		StartStreamFragment.startNormalStreaming(this);
	}

	/**
	 * Example: with a 150 px top bar, dy values of 60, 60 and 40 sum to 160, which is over 150, so
	 * the bars hide on the third call. Any downward move resets this sum.
	 */
	protected void scrollUp(int dy) {
		mScrollUpDis += dy;
		mScrollDownDis = 0;
		if (mScrollUpDis > mTopTitleBar.getHeight()) {
			mHideShowHelper.hide(mTopTitleBar.getHeight(), mBottomBar.getHeight());
		}
	}

	/**
	 * dy is zero or negative here, so the sum grows negative. Example: -8, -8 and -8 give -24,
	 * whose absolute value is over 20, so the bars show. A dy of 0 also lands here and clears the
	 * upward sum.
	 */
	protected void scrollDown(int dy) {
		mScrollUpDis = 0;
		mScrollDownDis += dy;

		if (Math.abs(mScrollDownDis) > 20) {
			mHideShowHelper.show();
		}
	}


	/**
	 * Assigned in initView and unregistered in onDestroy.
	 */
	private Object busEventListener;

	public void showTitleNavigationBar() {
		if (null != mHideShowHelper) {
			mHideShowHelper.show();
		}
	}

	class MyScrollerListener extends RecyclerView.OnScrollListener
	{

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);

			// Glide image loads pause while the list moves and resume once it is idle.
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				Glide.with(getContext()).resumeRequests();
			} else {
				Glide.with(getContext()).pauseRequests();
			}
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			mScrollDis = mScrollDis + dy;
			LogUtils.debug("------onScrolled---------mScrollDis = " + mScrollDis);
			// Positive dy means the content moved up, toward later items.
			if (dy > 0) {
				scrollUp(dy);
			} else {
				scrollDown(dy);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.get().unregister(busEventListener);
	}

	/**
	 * The container implements this to switch its pager to the hot page at index 0.
	 */
	public interface GoHotLiveFragment
	{
		void goHotLive();
	}
}
