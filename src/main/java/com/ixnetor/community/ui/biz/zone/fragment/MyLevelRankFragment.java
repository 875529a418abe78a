/*
 * Shows the current user's level progress and a paged online-level ranking. The presenter delivers
 * pages to getOnLineLevelDataSuc, and its page counter decides whether the page replaces the list
 * and rebuilds the header or is appended. Tapping the "my rank" row switches the presenter between
 * my-rank mode and the full list. My-rank results arrive through getMyRankSuc or inCurrentList,
 * which highlight the user's row and scroll to it. The load-more callbacks only set the footer
 * state.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentOnlineLevelRankLayoutBinding;
import com.ixnetor.community.entity.net.MyOnLineRankEntity;
import com.ixnetor.community.entity.net.OnLineLevelRankEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.zone.adapter.OnLineLevelRankIAdapter;
import com.ixnetor.community.ui.biz.zone.contract.OnLineLevelRankContract$View;
import com.ixnetor.community.ui.biz.zone.model.OnLineLevelRankModel;
import com.ixnetor.community.ui.biz.zone.presenter.OnLineLevelRankPresenter;
import com.ixnetor.community.ui.widget.RichLevelCrownView;
import com.ixnetor.community.ui.widget.UpdateLevelView;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 我的等级 -> 等级排行榜界面
 */
public class MyLevelRankFragment extends YzBaseFragment<FragmentOnlineLevelRankLayoutBinding, OnLineLevelRankModel, OnLineLevelRankPresenter>
        implements OnLineLevelRankContract$View {

    private RichLevelCrownView richLevelCrownView;
    private RecyclerView recyclerView;
    private YzTextView myRank;
    private TwinklingRefreshLayout refreshLayout;
    private UpdateLevelView updateLevelView;
    private OnLineLevelRankIAdapter mAdapter;
    /**
     * Shared with the adapter by reference, so it is only changed in place, followed by
     * notifyDataSetChanged.
     */
    private List<OnLineLevelRankEntity.RanklistEntity> mDataList = new ArrayList<>();
    private YzTextView rankDesc;
    private LinearLayout myRankLayout;
    private YZTitleBar yz_title_bar;
    /**
     * Time of the last accepted tap on the my-rank row, used by the one-second guard in
     * intitViewData.
     */
    private long mLastClickTime = 0;
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        updateLevelView = binding.updateLevelView;
        myRank = binding.rankCountTv;
        rankDesc = binding.rankContent;
        myRankLayout = binding.myRankLayout;
        yz_title_bar = binding.yzTitleBar;
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerview;
        richLevelCrownView = binding.myLevelRichbgIconView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new OnLineLevelRankIAdapter(mDataList, getContext(),this);
        recyclerView.setAdapter(mAdapter);
        richLevelCrownView.setTextHeightRation(0.27f);
        richLevelCrownView.setWidthRatio(0.77f);
        richLevelCrownView.setTextMarginLeft(5);
        richLevelCrownView.initAvatarSize((int) ResourceUtils.getDimensionPixel(R.dimen.viewer_avatar_size_97));
        richLevelCrownView.setWebpAnim(false);
        // The crown shows the signed-in user's level and avatar, read from AccountInfoUtils when
        // the view is built.
        richLevelCrownView.setLevel(AccountInfoUtils.getCurrentUser().level, UiTool.getSrcPic
                (AccountInfoUtils.getCurrentUser().face));
        richLevelCrownView.setmAvatarMargin(DensityUtil.dip2px(3f), DensityUtil.dip2px(3f), 0, 0);
        yz_title_bar.getLeftView().setOnClickListener(v -> finish());
        refreshLayout.setAutoLoadMore(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(false);
        YzFooterView yzFooterView = new YzFooterView(getContext());
        yzFooterView.setFooterText(getString(R.string.loading_data), getString(R.string.no_more_data));
        refreshLayout.setBottomView(yzFooterView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                presenter.refresh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Each load-more asks the presenter for its next page; the result arrives in
                // getOnLineLevelDataSuc and the footer is closed by loadMoreSuc, loadMoreFail or
                // noMoreData.
                presenter.getData();
            }
        });

        // Initial request; the presenter's page is expected to be 1 here, so the header is filled
        // from this response.
        presenter.getData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_level_rank_layout;
    }


    private void intitViewData(OnLineLevelRankEntity result) {
        updateLevelView.setCurrentLevel(result.getMylev());
        updateLevelView.setNextHour(result.getHour());
        updateLevelView.setLevelBarProgress(result.getLastexp(), result.getCurexp(), result.getNextexp());
        // A rank is shown only when it is non-zero and at most 9999; otherwise the not-in-rank
        // label is shown and no tap handler is attached.
        if (result.getMyrank() != 0 && result.getMyrank() <= 9999) {
            rankDesc.setText(getString(R.string.rank_my_rank));
            myRank.setText(result.getMyrank() + "");
            // The handler is attached again on each first-page response, replacing the previous
            // one.
            myRankLayout.setOnClickListener(v -> {
                // ignore taps within one second of the previous one
                if (System.currentTimeMillis() - mLastClickTime > 1000) {
                    mLastClickTime = System.currentTimeMillis();
                    // The description text is the mode state. While it reads rank_my_rank, a tap
                    // switches to my-rank mode and hides the number; otherwise the tap returns to
                    // the full list.
                    if (rankDesc.getText().toString().equals(getString(R.string.rank_my_rank))) {
                        rankDesc.setText(getString(R.string.all_rank));
                        myRank.setVisibility(View.GONE);
                        presenter.setMyRank(true);
                    } else {
                        // The page is reset to 1 so the next response takes the replace branch of
                        // getOnLineLevelDataSuc and rebuilds the header.
                        presenter.setmPage(1);
                        presenter.setMyRank(false);
                        rankDesc.setText(getString(R.string.rank_my_rank));
                        myRank.setVisibility(View.VISIBLE);
                    }
                    presenter.getData();
                }
            });
        } else {
            myRank.setText(getString(R.string.not_in_rank));
            rankDesc.setText(getString(R.string.rank_my_rank));
        }
    }


    @Override
    public void inCurrentList() {

        // The user's row is already in the loaded list, so it is found and highlighted in place
        // without a new request; the scroll target is one row past the found index.
        int findSelfRankPosition = presenter.findSelfRankPosition(mDataList);
        mAdapter.setmRankPosition(findSelfRankPosition);
        mAdapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(findSelfRankPosition + 1);
    }

    @Override
    public void getMyRankSuc(MyOnLineRankEntity rankEntity) {
        // The my-rank response replaces the whole list before the user's row is located in it.
        mDataList.clear();
        mDataList.addAll(rankEntity.getRanklist());
        int findSelfRankPosition = presenter.findSelfRankPosition(mDataList);
        mAdapter.notifyDataSetChanged();
        mAdapter.setmRankPosition(findSelfRankPosition);
        recyclerView.smoothScrollToPosition(findSelfRankPosition + 1);
    }

    @Override
    public void getMyRankFail(String msg) {
        if (StringUtils.isEmpty(msg)) {
            ToastUtils.show(getString(R.string.get_data_fail));
        } else {
            ToastUtils.show(msg);
        }

    }

    @Override
    public void getOnLineLevelDataSuc(OnLineLevelRankEntity entity) {
        // Page 1 means a fresh list: the highlight, header and rows are reset and the list scrolls
        // to the top; any other page is appended.
        if (1 == presenter.getmPage()) {
            // myrank is 1-based and the adapter position is 0-based, so rank 5 highlights index 4.
            mAdapter.setmRankPosition(entity.getMyrank() - 1);
            intitViewData(entity);
            mDataList.clear();
            mDataList.addAll(entity.getRanklist());
            mAdapter.notifyDataSetChanged();
            recyclerView.smoothScrollToPosition(0);
        } else {
            mDataList.addAll(entity.getRanklist());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getOnLineLevelDataFail(String msg) {
        // Shows the generic network-error toast when no message is given, and the server's message
        // otherwise.
        if (StringUtils.isEmpty(msg)) {
            YzToastUtils.showNetWorkError();
        } else {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void loadMoreSuc() {
        // These three callbacks only set the footer state; the rows themselves arrive in
        // getOnLineLevelDataSuc.
        refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
    }

    @Override
    public void loadMoreFail() {
        refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
    }

    @Override
    public void noMoreData() {
        refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
    }


}
