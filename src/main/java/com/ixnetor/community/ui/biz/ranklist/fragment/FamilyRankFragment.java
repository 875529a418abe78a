/*
 * Shows the family ranking for this week or last week through RankListPresenter. A
 * FamilyListTopView header holds the week tabs and the top family. initView wires the list, the
 * footer and load more, then selects tab 1, which clears the list and requests page 1 with week
 * key "0"; tab 0 uses "-1". The adapter shares presenter.familyDataList, which cleanData clears
 * and setHeaderData reads. The current week is fetched again when the fragment reappears after
 * being hidden, and on a fragment result with request code 128.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allen.fragmentstack.FragmentIntent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentRankListFamilyBinding;
import com.ixnetor.community.entity.ranklist.FamilyRankListBean;
import com.ixnetor.community.ui.biz.ranklist.adapter.FamilyRankListAdapter;
import com.ixnetor.community.ui.biz.ranklist.contract.RankListMainContract$View;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;
import com.ixnetor.community.ui.widget.RankListTabView;
import com.ixnetor.community.ui.widget.rank_list.FamilyListTopView;

import java.util.List;

/**
 * 家族榜
 *
 */

public class FamilyRankFragment extends YzBaseFragment<FragmentRankListFamilyBinding, RankListModel, RankListPresenter>  implements RankListMainContract$View, RankListTabView.OnTabClickListener {


    private FamilyRankListAdapter adapter;

    private YzFooterView footerView;

    /**
     * This header's week tabs call back into onTabClick, and it shows the first family from the
     * list.
     */
    private FamilyListTopView familyListTop1View;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_list_family;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        familyListTop1View = new FamilyListTopView(getContext());

        binding.rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FamilyRankListAdapter(getContext(),familyListTop1View);
        binding.rcvList.setAdapter(adapter);
        binding.rcvList.addOnScrollListener(scrollListener);

        // The empty text is set once here; showEmpty only toggles visibility.
        binding.layoutEmpty.ytvEmptyTips.setText(getResString(R.string.temp_no_rank_list));

        footerView = new YzFooterView(getContext());
        footerView.setGettingDataText(getResString(R.string.loading_list_tips));
        footerView.setNoMoreText(getResString(R.string.no_more_tips));
        // Only load more is enabled. New data comes from tab clicks, from becoming visible again,
        // or from a fragment result, not from pull to refresh.
        binding.tkRefresh.setEnableLoadmore(true);
        binding.tkRefresh.setEnableRefresh(false);
        binding.tkRefresh.setEnableOverScroll(true);
        binding.tkRefresh.setHeaderView(new YzHeaderView(getContext()));
        familyListTop1View.setTabOnClickListener(this);

        binding.tkRefresh.setBottomView(footerView);
        binding.tkRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load more asks for the next page of the selected week, using the presenter's
                // isThisWeek flag to choose "0" or "-1".
                presenter.getLoadmoreFamilyWeekList(getWeekKey(presenter.isThisWeek), false);
            }
        });
        // Selecting tab 1 at start makes this week the default and sends the first request.
        performTabClick(1);
        showEmpty(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Points the adapter at presenter.familyDataList once the base view has been created.
        adapter.setDataList(presenter.familyDataList);
        return view;
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            final RequestManager requestManager = Glide.with(getContext());
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                requestManager.resumeRequests();
            } else {
                requestManager.pauseRequests();
            }
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The empty state is reset before the first page of the selected week is fetched
            // again.
            showEmpty(false);
            getData();
        }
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
    public void setHeaderData(List dataList) {

        // Only the first family goes to the top view. With more than one family, the circle list
        // header and the rounded background appear. With exactly one, the header is made invisible
        // (keeping its space) and the background is transparent. An empty list changes nothing.
        if(CollectionsUtils.isNotEmpty(presenter.familyDataList)){
            FamilyRankListBean.FamilyGroupRankBean  familyGroupRank = presenter.familyDataList.get(0);
            familyListTop1View.setData(familyGroupRank,0);
            if(presenter.familyDataList.size() > 1){
                familyListTop1View.setCircleListHeaderVisible(View.VISIBLE);
                binding.tkRefresh.setBackgroundResource(R.drawable.shape_bottom_round_transparent);
            }else {
                familyListTop1View.setCircleListHeaderVisible(View.INVISIBLE);
                binding.tkRefresh.setBackgroundResource(R.color.transparent);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cleanData() {
        showEmpty(false);
        presenter.familyDataList.clear();
        familyListTop1View.cleanHeaderView();
        // The redraw happens only when the adapter exists.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmpty(boolean showEmpty) {
        // The header is always cleared here, so showEmpty(false) also wipes the top family until
        // setHeaderData runs again.
        familyListTop1View.cleanHeaderView();
        binding.layoutEmpty.getRoot().setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        // In the empty state the circle list header is hidden and the rounded background is
        // dropped; otherwise both are restored.
        if (showEmpty) {
            familyListTop1View.setCircleListHeaderVisible(View.GONE);
            binding.tkRefresh.setBackgroundResource(R.color.transparent);
        }else {
            familyListTop1View.setCircleListHeaderVisible(View.VISIBLE);
            binding.tkRefresh.setBackgroundResource(R.drawable.shape_bottom_round_transparent);
        }
    }

    @Override
    public void getData() {
        // Requests page 1 of the selected week with the flag true; load more calls
        // getLoadmoreFamilyWeekList with false instead.
        presenter.getFamilyWeekList(getWeekKey(presenter.isThisWeek), true, 1);
    }

    public void performTabClick(int position) {
        onTabClick(position);
    }

    @Override
    public void setTabTitleList(List<String> titleList) {

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only request code 128 triggers a refetch.
        if (requestCode == 128) {
            getData();
        }
    }

    @Override
    public void onTabClick(int position) {
        // The previous request is unsubscribed before the list is cleared and the new week is
        // requested.
        presenter.lastRequestUnsubscribe();
        cleanData();
        // Position 0 selects last week (key "-1") and position 1 this week (key "0"). Any other
        // position only clears the list.
        switch (position) {
            case 0:
                presenter.isThisWeek = false;
                familyListTop1View.changeToRankListTab(0);
                getData();
                break;
            case 1:
                presenter.isThisWeek = true;
                familyListTop1View.changeToRankListTab(1);
                getData();
                break;
        }
    }

    /**
     * Maps the flag to the week key sent to the presenter: "0" when true, "-1" when false.
     */
    private String getWeekKey(boolean isThisWeek) {
        String week = "";
        if (isThisWeek) {//本周榜
            week = "0";
        } else {//上周榜
            week = "-1";
        }
        return week;
    }


}
