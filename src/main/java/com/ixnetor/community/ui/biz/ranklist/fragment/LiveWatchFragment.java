/*
 * Shows the live-watch ranking as a list with automatic load-more, driven by ZoneRankListPresenter
 * through the ZoneRankListContract$View callbacks. initView creates the adapter and the footer,
 * and onCreateView gives the adapter the presenter's dataList. getData asks the presenter for the
 * page at its datakey and currentPage, and the presenter reports back through loadMoreSuccess,
 * loadMoreNoData and notifyDataSetChanged.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentZoneRankListBaseBinding;
import com.ixnetor.community.ui.biz.ranklist.adapter.LiveWatchAdapter;
import com.ixnetor.community.ui.biz.ranklist.contract.ZoneRankListContract$View;
import com.ixnetor.community.ui.biz.ranklist.model.ZoneRankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.ZoneRankListPresenter;

public class LiveWatchFragment extends YzBaseFragment<FragmentZoneRankListBaseBinding, ZoneRankListModel, ZoneRankListPresenter> implements
        ZoneRankListContract$View {

    private LiveWatchAdapter liveWatchAdapter;
    private YzFooterView mYzFooterView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mYzFooterView = new YzFooterView(getContext());
        liveWatchAdapter = new LiveWatchAdapter(getContext(), this);
        binding.tkRefresh.setBottomView(mYzFooterView);
        // With auto load-more on, reaching the bottom starts a load; loadMoreSuccess or
        // loadMoreNoData must later end that state.
        binding.tkRefresh.setAutoLoadMore(true);
        binding.rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rcvList.setAdapter(liveWatchAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // liveWatchAdapter is assigned only in initView, so this line needs initView to have run
        // inside super.onCreateView. Changes to presenter.dataList appear once
        // notifyDataSetChanged is called.
        liveWatchAdapter.setDataList(presenter.dataList);
        return view;
    }

    @Override
    public void loadMoreSuccess() {
        binding.tkRefresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
    }

    @Override
    public void loadMoreNoData() {
        // NO_MORE_DATA tells the footer that no further pages follow.
        binding.tkRefresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
    }

    @Override
    public void notifyDataSetChanged() {
        liveWatchAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_rank_list_base;
    }

    @Override
    public void getData() {
        // Key and page come from the presenter as they stand; advancing currentPage is left to the
        // presenter.
        presenter.getLiveWatchRankList(presenter.datakey, presenter.currentPage);
    }
}
