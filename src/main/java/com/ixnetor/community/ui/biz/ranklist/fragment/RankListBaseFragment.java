/*
 * A base fragment for one ranking list, shown as a RecyclerView under a header view that holds
 * both the top three entries and the period tabs, with a footer for loading more pages. Subclasses
 * set viewType in initDiff and supply the period and paged requests. A tab click cancels the
 * presenter's last request, clears the list, records the period in currentList and asks the
 * subclass for that period. The presenter owns dataList, currentPage and datakey, and the adapter
 * shares that same list. The presenter reports back through setHeaderData, notifyDataSetChanged
 * and the three loadMore callbacks.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.helper.RankListHelper;
import com.ixnetor.community.ui.biz.ranklist.adapter.HomepageRankListAdapter;
import com.ixnetor.community.ui.biz.ranklist.contract.RankListMainContract$View;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;
import com.ixnetor.community.ui.widget.RankListTabView;
import com.ixnetor.community.ui.widget.rank_list.RichCharmTopView;

import java.util.List;

/**
 * 排行榜Base类
 */
public abstract class RankListBaseFragment<T extends FragmentRankListBaseBinding, M extends RankListModel, P extends RankListPresenter> extends YzBaseFragment<T, M, P>
        implements RankListMainContract$View, RankListTabView.OnTabClickListener {

    /**
     * The load-more footer for tkRefresh; initView sets its loading and no-more texts.
     */
    protected YzFooterView footerView;
    /**
     * Set by the subclass in initDiff and passed to the header view's constructor. A value of 7
     * sends every tab click to the week-star path instead of currentList.
     */
    protected int viewType;
    protected RichCharmTopView richCharmTopThreeView;
    protected HomepageRankListAdapter rankListAdapter;
    /**
     * Default LinearLayoutManager, so the list scrolls vertically.
     */
    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    /**
     * Area filter used by subclass requests; -1 until setAreaId or a subclass changes it.
     */
    public int areaId = -1;
    public boolean isZoneRank = false;
    /**
     * 0本月；1本周；3昨日日榜（-1）；4今日日榜（0）
     */
    public int currentList;
    /**
     * Subclasses keep this in step with onHiddenChanged so they can ignore bus events while
     * hidden.
     */
    public boolean hidden;
    /**
     * True only when the next request is for page 0; getData sets it and subclasses pass it to the
     * presenter.
     */
    protected boolean cache;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers this instance so the @Subscribe methods of subclasses receive bus events.
        EventBus.get().register(this);

        // This must come before the header view is built, because RichCharmTopView takes viewType
        // in its constructor.
        initDiff();

        richCharmTopThreeView = new RichCharmTopView(viewType, getContext());
        richCharmTopThreeView.setOnTabClickListener(RankListBaseFragment.this);
        footerView = new YzFooterView(getContext());
        footerView.setGettingDataText(getResString(R.string.loading_list_tips));
        footerView.setNoMoreText(getResString(R.string.no_more_tips));

        // The adapter gets the header view so the top three and the period tabs scroll with the
        // list.
        rankListAdapter = new HomepageRankListAdapter(getContext(), richCharmTopThreeView);
        binding.tkRefresh.setBottomView(footerView);
        binding.tkRefresh.setOnRefreshListener(refreshListenerAdapter);
        //禁止下拉
        binding.tkRefresh.setEnableRefresh(false);
        binding.rcvList.setLayoutManager(manager);
        // The scroll listener pauses Glide image loads while the list moves.
        binding.rcvList.addOnScrollListener(scrollListener);
        binding.rcvList.setAdapter(rankListAdapter);
        // The first load comes from selecting tab 0, which clears the list and requests today's
        // board (or week-star tab 0 when viewType is 7).
        if (isZoneRank) {
            onTabClick(0);
        } else {
            onTabClick(0);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Points the adapter at the presenter's list, so presenter changes appear after
        // notifyDataSetChanged. This needs rankListAdapter to have been created by initView before
        // this line runs.
        rankListAdapter.setDataList(presenter.dataList);
        return v;
    }


    /**
     * Shows or hides the period tabs inside the header view.
     */
    public void showChangeTab(boolean visible) {
        richCharmTopThreeView.showChangeTab(visible);
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setZoneRank(boolean zoneRank) {
        isZoneRank = zoneRank;
    }

    /**
     * Called from the footer's load-more listener. It goes through getData so the previous request
     * is cancelled first.
     */
    public void loadMore() {
        getData();
    }

    @Override
    public void setHeaderData(List list) {
        // The header gets the list passed in, but the rounded header and background depend on how
        // many rows the presenter's dataList holds.
        richCharmTopThreeView.setData(list);

        // With 0 or 1 rows the rounded list header is hidden and the background is transparent.
        // For example, a size of 1 gives INVISIBLE; a size of 2 gives VISIBLE with the rounded
        // drawable.
        if (presenter.dataList.size() <= 1) {
            richCharmTopThreeView.setListRoundHeaderVisible(View.INVISIBLE);
            binding.tkRefresh.setBackgroundResource(R.color.transparent);
        } else {
            richCharmTopThreeView.setListRoundHeaderVisible(View.VISIBLE);
            binding.tkRefresh.setBackgroundResource(R.drawable.shape_bottom_round_transparent);
        }
    }


    @Override
    public void notifyDataSetChanged() {
        rankListAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreSuccess() {
        binding.tkRefresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
    }

    @Override
    public void loadMoreFailed() {
        binding.tkRefresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
    }

    @Override
    public void loadMoreNoData() {
        binding.tkRefresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
    }

    @Override
    public void cleanData() {
        // Resets paging so the next request starts over from page 0 with an empty data key, then
        // empties the shared list and the header.
        presenter.currentPage = 0;
        presenter.datakey = "";
        presenter.dataList.clear();
        notifyDataSetChanged();
        // Passing GONE also puts back the rounded header and background, through
        // setEmptyVisibility's else branch.
        setEmptyVisibility(View.GONE);
        richCharmTopThreeView.cleanHeaderView();
    }

    @Override
    public void getData() {
        // Cancels any request still running so a late reply can't append to the list being
        // refilled.
        presenter.lastRequestUnsubscribe();
        binding.layoutEmpty.getRoot().setVisibility(View.INVISIBLE);
        // The cache flag follows the page: page 0 gives cache true, and page 2 gives false.
        cache = presenter.currentPage == 0;
        requestData();
    }

    public abstract void requestData();


    public abstract void initDiff();


    public abstract void requestMonthList();

    public abstract void requestWeekList();

    public abstract void requestDayList();


    @Override
    public void onTabClick(int position) {
        // Maps each position to a period. 0 (today) gives currentList 4, 1 (yesterday) gives 3, 2
        // (this week) gives 1, and 3 (this month) gives 0. When viewType is 7, the position is
        // stored in RankListHelper and weekStarRankListSwitchTab runs instead. Every period tab
        // turns off load-more, and performTabClick keeps the header's selected tab in sync.
        presenter.lastRequestUnsubscribe();
        cleanData();
        switch (position) {
            case 0:
                /**
                 * 今日
                 */
                if (viewType == 7) {
                    RankListHelper.getInstance().setWeekStarCurrentList(0);
                    enableAutoLoadMore(false);
                    weekStarRankListSwitchTab();
                } else {
                    currentList = 4;
                    enableAutoLoadMore(false);
                    requestDayList();
                }
                richCharmTopThreeView.performTabClick(0);
                break;
            case 1:
                /**
                 * 昨天
                 */
                if (viewType == 7) {
                    RankListHelper.getInstance().setWeekStarCurrentList(1);
                    enableAutoLoadMore(false);
                    weekStarRankListSwitchTab();
                } else {
                    currentList = 3;
                    enableAutoLoadMore(false);
                    requestDayList();
                }
                richCharmTopThreeView.performTabClick(1);
                break;
            case 2:
                /**
                 * 本周
                 */
                if (viewType == 7) {
                    RankListHelper.getInstance().setWeekStarCurrentList(2);
                    enableAutoLoadMore(false);
                    weekStarRankListSwitchTab();
                } else {
                    currentList = 1;
                    enableAutoLoadMore(false);
                    requestWeekList();
                }
                richCharmTopThreeView.performTabClick(2);

                break;
            case 3:
                /**
                 * 本月
                 */
                if (viewType == 7) {
                    RankListHelper.getInstance().setWeekStarCurrentList(3);
                    enableAutoLoadMore(false);
                    weekStarRankListSwitchTab();
                } else {
                    currentList = 0;
                    enableAutoLoadMore(false);
                    requestMonthList();
                }
                richCharmTopThreeView.performTabClick(3);
                break;

            // Other positions do nothing more, but the list has already been cleared above, so it
            // stays empty.
            default:
                break;
        }
    }

    /**
     * A no-op hook for subclasses that use the week-star path (viewType 7).
     */
    protected void weekStarRankListSwitchTab() {
    }


    /**
     * While the empty layout is VISIBLE, the rounded list header is GONE and the background is
     * transparent. Any other value restores both.
     */
    public void setEmptyVisibility(int visibility) {
        binding.layoutEmpty.getRoot().setVisibility(visibility);
        if (View.VISIBLE == visibility) {
            richCharmTopThreeView.setListRoundHeaderVisible(View.GONE);
            binding.tkRefresh.setBackgroundResource(R.color.transparent);
        } else {
            richCharmTopThreeView.setListRoundHeaderVisible(View.VISIBLE);
            binding.tkRefresh.setBackgroundResource(R.drawable.shape_bottom_round_transparent);
        }
    }

    /**
     * 滑动刷新事件
     */
    private RefreshListenerAdapter refreshListenerAdapter = new RefreshListenerAdapter() {

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            loadMore();
        }
    };

    /**
     * Toggles manual and automatic load-more together, so the footer is either fully active or
     * fully off.
     */
    protected void enableAutoLoadMore(boolean enable){
        binding.tkRefresh.setEnableLoadmore(enable);
        binding.tkRefresh.setAutoLoadMore(enable);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Image requests resume only once scrolling has stopped. Dragging and settling both
            // keep them paused.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                Glide.with(getContext()).resumeRequests();
            } else {//滑动中...
                Glide.with(getContext()).pauseRequests();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        // The layout inflated into binding, which provides tkRefresh, rcvList and layoutEmpty.
        return R.layout.fragment_rank_list_base;
    }
}
