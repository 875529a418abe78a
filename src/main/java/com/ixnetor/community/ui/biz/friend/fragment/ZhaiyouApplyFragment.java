/*
 * Lists incoming friend applications with footer-driven paging, swipe-to-delete and an accept
 * action. initView configures the refresh layout, footer texts, adapter and listeners. The
 * presenter handles loading, paging and deletion and reports back through onRefresh,
 * refreshException, onLoadMoreResult, noMoreData and deleteItem. Accepting an application opens a
 * chat with that user and closes this page.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentZhaiyouApplyBinding;
import com.ixnetor.community.entity.net.RespFriendApplyList;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.ui.biz.friend.adapter.ZhaiyouApplyAdapter;
import com.ixnetor.community.ui.biz.friend.contract.ZhaiyouApplyContract$View;
import com.ixnetor.community.ui.biz.friend.model.ZhaiyouApplyModel;
import com.ixnetor.community.ui.biz.friend.presenter.ZhaiyouApplyPresenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.ui.widget.FriendApplyListItemView;
import com.ixnetor.community.util.ExtendUtilKt;
import com.ixnetor.community.util.YzToastUtils;

public class ZhaiyouApplyFragment extends YzBaseFragment<FragmentZhaiyouApplyBinding, ZhaiyouApplyModel, ZhaiyouApplyPresenter> implements ZhaiyouApplyContract$View {
    private CommonEmptyView commonEmptyView;
    private ZhaiyouApplyAdapter mAdapter;
    private TwinklingRefreshLayout refreshLayout;
    private YzFooterView yzFooterView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The analytics event is sent each time initView runs.
        ExtendUtilKt.onEvent(new TCAgent(),"friend_newfriendapply");
        commonEmptyView = binding.emptyLayout;
        refreshLayout = binding.twRefresh;

        // The footer shows the loading text while a page is fetched and the no-more text once
        // NO_MORE_DATA is reported.
        yzFooterView = new YzFooterView(getContext());
        yzFooterView.setGettingDataText(getResString(R.string.apply_zhaiyou_load_more));
        yzFooterView.setNoMoreText(getResString(R.string.no_more_tips));

        //Ui上拉下拉刷新参数的设置
        refreshLayout.setHeaderView(new YzHeaderView(getContext()));
        refreshLayout.setBottomView(yzFooterView);
        // Pull-down refresh is turned off and load-more fires on reaching the bottom, so from the
        // layout only the footer triggers loading.
        refreshLayout.setAutoLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);

        mAdapter = new ZhaiyouApplyAdapter(binding.rvApplies);
        binding.rvApplies.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        binding.rvApplies.setAdapter(mAdapter);
        binding.rvApplies.setItemAnimator(null);
        binding.rvApplies.setEnableDrag(true);
        mAdapter.setOnDeleteItemClickListener(new ZhaiyouApplyAdapter.OnDeleteItemClickListener() {
            @Override
            public void onDeleteItemClick(View v, int position) {
                binding.rvApplies.hideRight();
                RespFriendApplyList.DataEntity itemData = mAdapter.getItemData(position);
                // The uid is turned into a string by concatenation. The position goes along with
                // it; deleteItem later removes a row by that index.
                presenter.deleteFriendApplyItem(itemData.uid + "", position);
                LogUtils.i("要删除的添加好友申请列表的好友uid：" + itemData.uid);

            }
        });
        binding.emptyLayout.setEmptyTip(getResString(R.string.friend_apply_empty_tip));
        binding.twRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                presenter.loadApplies();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });
        mAdapter.setOnAddFriendListener(new FriendApplyListItemView.OnAddFriendsListener() {
            @Override
            public void onAddFriendSucess(int position, int item) {
                // The accepted user's numeric id becomes the chat target, and finish closes this
                // page so going back does not return to the list.
                SingleChatFragment.start(ZhaiyouApplyFragment.this, item + "");
                finish();
            }
        });
    }

    @Override
    public void deleteItem(int position) {
        mAdapter.deleteItem(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhaiyou_apply;
    }

    @Override
    public void onRefresh(boolean success, RespFriendApplyList list, String msg) {
        // success reports the call's outcome and httpRequestSuccess the server's verdict. On a
        // server-side failure only the detail is toasted: rows, visibility and refresh state stay
        // as they were.
        if (success) {
            if (list.httpRequestSuccess()) {
                mAdapter.setData(list.data);
                mAdapter.notifyDataSetChanged();
                // An empty first page shows the empty view, hides the tip, puts load-more into the
                // loading state and returns before finishRefreshing.
                if (list.data.size() == 0) {
                    commonEmptyView.setVisibility(View.VISIBLE);
                    binding.tvFriendApplyTip.setVisibility(View.GONE);
                    refreshLayout.setLoadingMore(true);
                    return;
                }
                // A non-empty page ends the refresh, clears the loading state and swaps the empty
                // view for the tip.
                refreshLayout.finishRefreshing(true);
                refreshLayout.setLoadingMore(false);
                commonEmptyView.setVisibility(View.GONE);
                binding.tvFriendApplyTip.setVisibility(View.VISIBLE);
            }else {
                ToastUtils.show(list.getDetail());
            }
        } else {
            refreshLayout.finishRefreshing(false);
            ToastUtils.show(msg);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void refreshException() {
        // Same screen state as an empty first page, but with a network-error toast and the refresh
        // marked as failed.
        refreshLayout.finishRefreshing(false);
        YzToastUtils.showNetWorkError();
        commonEmptyView.setVisibility(View.VISIBLE);
        binding.tvFriendApplyTip.setVisibility(View.GONE);
        refreshLayout.setLoadingMore(true);

    }

    @Override
    public void onLoadMoreResult(boolean success, RespFriendApplyList list, String msg) {
        if (success) {
            if (list.httpRequestSuccess()) {
                // The footer flag depends only on whether this page had rows: a non-empty page
                // gives LOAD_SUCCESS, an empty one NO_MORE_DATA.
                if (list.data.size() != 0) {
                    refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
                } else {
                    refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
                }
                // The count is taken before addData so the insert range is exact. Example: 20 rows
                // plus a page of 10 notifies start 20, count 10; an empty page notifies a count of
                // 0.
                int itemCount = mAdapter.getItemCount();
                mAdapter.addData(list.data);
                mAdapter.notifyItemRangeInserted(itemCount, mAdapter.getItemCount() - itemCount);
            }else {
                ToastUtils.show(list.getDetail());
            }
        } else {
            // A failure marks the footer as LOAD_FAIL. A non-empty message is also shown.
            if (!StringUtils.isEmpty(msg)) {
                ToastUtils.show(msg);
            }
            refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
        }
        // The no-argument finishLoadmore runs after every outcome, after any flagged call above.
        binding.twRefresh.finishLoadmore();
    }

    @Override
    public void noMoreData() {
        // Lets the presenter end paging on its own, with the footer showing the no-more text.
        refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
    }


}
