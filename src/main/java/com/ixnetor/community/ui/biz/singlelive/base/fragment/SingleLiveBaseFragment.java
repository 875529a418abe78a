/*
 * Base for one single-live list page: a pull-to-refresh layout around a RecyclerView with a header
 * view, an empty view and one shared result list. initView wires the views and starts the first
 * refresh. Refresh and load-more gestures go to the presenter, which replies through the view
 * callbacks that replace or extend mDataList and end the refresh layout's loading state. mAdapter
 * is not assigned here, so a subclass must set it before results arrive. The inner scroll listener
 * keeps direction counters, and the host window's bars are looked up, for subclasses to use.
 */
package com.ixnetor.community.ui.biz.singlelive.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Model;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Presenter;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$View;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.util.BusinessHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class SingleLiveBaseFragment<T extends FragmentSingleLiveBaseLayoutBinding, M extends SingleLiveContract$Model, P extends SingleLiveContract$Presenter>
        extends YzBaseFragment<T, M, P>
        implements SingleLiveContract$View, CommonEmptyView.OnTipsClickListener {

    protected TwinklingRefreshLayout         mRefreshLayout;
    protected CommonEmptyView                commonEmptyView;
    protected RecyclerView                   recyclerView;
    protected RecyclerView.LayoutManager     layoutManager;
    protected RecyclerView.Adapter           mAdapter;
    protected List<RespSingleLiveBean.ResultsBean> mDataList              = new ArrayList<>();
    /**
     * Sum of positive dy since the last scroll in the other direction; scrollDown resets it to 0.
     */
    protected int                            mScrollUpDis      = 0;
    /**
     * Sum of dy values that are zero or negative, so it is never positive; scrollUp resets it to
     * 0.
     */
    protected int mScrollDownDis    = 0;
    protected int mDownThreshold    = 20;
    protected View                           mTopTitleBar;
    protected View                           mBottomBar;
    private   RecyclerViewHeader             mRecyclerViewHeader;
    private   int mScrollDis = 0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Depends on recyclerView and the header already being assigned, which initView does, so
        // it must follow the super call.
        mRecyclerViewHeader.attachTo(recyclerView, true);
        return view;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        recyclerView = binding.recyclerview;
        commonEmptyView = binding.emptyView;
        mRefreshLayout = binding.voiceLiveFreshLayout;
        mRecyclerViewHeader = binding.recyclerviewHeader;

        mRefreshLayout.setHeaderView(new YzHeaderView(getContext()));
        mRefreshLayout.setBottomView(new YzFooterView(getContext()));
        // With auto load-more on, reaching the bottom triggers onLoadMore without a pull.
        mRefreshLayout.setAutoLoadMore(true);
        mRefreshLayout.setEnableLoadmore(true);

        recyclerView.addOnScrollListener(new MyScrollerListener());
        // The bars are looked up on the whole activity window because they sit outside this
        // fragment's layout; findViewById gives null if the host layout lacks the id.
        mTopTitleBar = getActivity().getWindow().getDecorView().findViewById(R.id.singlelive_homepage_topbar);
        mBottomBar = getActivity().getWindow().getDecorView().findViewById(R.id.homepage_bottom_bar);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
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
        });

        commonEmptyView.setEmptyTipsColor(getResColor(R.color.transparent_60));
        initEmptyView(commonEmptyView);
        // Loads the first page as soon as the view is set up.
        onRefreshData();
    }

    protected void showTitleNavigationBar() {

    }

    protected abstract void initEmptyView(CommonEmptyView commonEmptyView);

    protected void onRefreshData() {
        ((SingleLiveContract$Presenter) presenter).refreshData();
    }

    protected void onLoadMoreData() {
        ((SingleLiveContract$Presenter) presenter).loadMoreData();
    }

    @Override
    public void refreshDataSuc(RespSingleLiveBean respSingleLiveBeans) {
        // The bean itself must be non-null. A non-empty result replaces the list and hides the
        // empty view; a null or empty result list leaves mDataList unchanged and shows the empty
        // view.
        if (respSingleLiveBeans.getResults() != null && respSingleLiveBeans.getResults().size() != 0) {
            commonEmptyView.setVisibility(View.GONE);
            mRefreshLayout.setLoadingMore(false);
            mDataList.clear();
            mDataList.addAll(respSingleLiveBeans.getResults());
            // Duplicates are removed, so the list can end up shorter than the page that was
            // returned.
            CollectionsUtils.removeDuplicate(mDataList);
            mAdapter.notifyDataSetChanged();
        } else {
            commonEmptyView.setVisibility(View.VISIBLE);
            mRefreshLayout.setLoadingMore(true);
        }
        // Refreshing is finished with true in both branches; only refreshDataFail passes false.
        mRefreshLayout.finishRefreshing(true);
    }

    @Override
    public void refreshDataFail(String errorMessage) {
        ToastUtils.show(errorMessage);
        mRefreshLayout.finishRefreshing(false);
    }

    @Override
    public void loadMoreSuc(RespSingleLiveBean respSingleLiveBeans) {
        // Unlike refresh, a null bean is tolerated. New items are appended rather than replacing
        // the list, and the footer is marked successful even when nothing was added.
        if (respSingleLiveBeans != null && respSingleLiveBeans.getResults() != null) {
            mDataList.addAll(respSingleLiveBeans.getResults());
            CollectionsUtils.removeDuplicate(mDataList);
            mAdapter.notifyDataSetChanged();
        }
        mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
    }

    @Override
    public void loadMoreFail(String errorMessage) {
        ToastUtils.show(errorMessage);
        mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
    }

    @Override
    public void noMoreData() {
        // Ends loading with the no-more-data footer state rather than success or failure.
        mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
    }

    @Override
    public void itemClick(int position) {
        // position must be a valid index into mDataList.
        RespSingleLiveBean.ResultsBean dataBean = mDataList.get(position);
        // The uid becomes a string by concatenation, so uid 42 is compared as "42" with the
        // current account id. A match opens the user's own zone; otherwise the other user's zone
        // opens.
        if (AccountInfoUtils.getCurrentUid().equals(dataBean.getUid() + "")) {
            BusinessHelper.getInstance().goMyZone(this);
        } else {
            BusinessHelper.getInstance().goOtherZone(this, dataBean.getUid() + "");
        }
    }


    /**
     * Called for positive dy: it adds to the up counter and clears the down counter, so only the
     * current direction builds up. For example, dy 5 and then 7 gives mScrollUpDis 12, and a
     * following dy of -3 resets it to 0 and sets mScrollDownDis to -3.
     */
    protected void scrollUp(int dis) {
        mScrollUpDis += dis;
        mScrollDownDis = 0;
    }

    protected void scrollDown(int dis) {
        mScrollUpDis = 0;
        mScrollDownDis += dis;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_live_base_layout;
    }

    class MyScrollerListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mScrollDis += dy;
            LogUtils.debug("------onScrolled---------mScrollDis = " + mScrollDis);
            // A dy of exactly 0 goes to scrollDown, which clears mScrollUpDis and leaves
            // mScrollDownDis unchanged.
            if (dy > 0) {
                scrollUp(dy);
            } else {
                scrollDown(dy);
            }
        }
    }
}
