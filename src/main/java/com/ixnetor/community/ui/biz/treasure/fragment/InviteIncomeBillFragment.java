/*
 * Shows the invitation income bill as a single unpaged list. The list is loaded once in initView
 * and again on every pull-to-refresh. Each successful load replaces the contents of mBillList,
 * which the adapter was built over, then notifies the adapter. The empty view is shown or hidden
 * depending on whether any rows came back. Errors are shown as toasts, and the refresh indicator
 * is stopped from onComplete or onException.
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
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentTreasureInviteIncomeBillLayoutBinding;
import com.ixnetor.community.entity.net.invite.RespInviteIncomeBillBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.treasure.adapter.InviteIncomAdapter;
import com.ixnetor.community.ui.widget.CommonEmptyView;

import java.util.ArrayList;
import java.util.List;

public class InviteIncomeBillFragment extends YzBaseFragment<FragmentTreasureInviteIncomeBillLayoutBinding, NullModel, NullPresenter> {


    private TwinklingRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private InviteIncomAdapter mAdapter;
    /**
     * Shared with the adapter, so the list is cleared and refilled in place rather than
     * reassigned; otherwise the adapter would keep showing the old rows.
     */
    private List<RespInviteIncomeBillBean.DataBean> mBillList = new ArrayList<>();
    private CommonEmptyView mCommonEmptyView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_treasure_invite_income_bill_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mRefreshLayout = binding.reFreshLayout;
        mRecyclerView = binding.moduleTreasureInviteIncomeRv;
        mCommonEmptyView = binding.emptyLayout;
        mCommonEmptyView.setEmptyTip(getString(R.string.no_bill_data));
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mAdapter = new InviteIncomAdapter(mBillList);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setHeaderView(new YzHeaderView(getContext()));
        mRefreshLayout.setBottomView(new YzFooterView(getContext()));
        // Load-more is switched off, so only the pull-down refresh triggers further requests, and
        // each request fetches the whole bill with no page argument.
        mRefreshLayout.setAutoLoadMore(true);
        mRefreshLayout.setEnableLoadmore(false);
        // The first load is started directly, before the refresh listener is attached, so it does
        // not go through onRefresh.
        getInviteIncomeBillData();
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getInviteIncomeBillData();
            }
        });
    }

    /**
     * 获取邀请收益账单数据
     */
    private void getInviteIncomeBillData() {
        HttpUtils.getInviteIncomeBillList().subscribeUiHttpRequest(new RxCallbackSubscriber<RespInviteIncomeBillBean>() {
            @Override
            public void onSuccess(RespInviteIncomeBillBean respInviteIncomeBillBean) {
                // Only a successful response changes the list; any other response shows its detail
                // toast and leaves the current rows as they are.
                if (respInviteIncomeBillBean.httpRequestSuccess()) {
                    // Null data returns without touching the list or the empty view, so earlier
                    // rows and visibility stay as they were.
                    if (respInviteIncomeBillBean.getData() == null) {
                        return;
                    }
                    // An empty result shows the empty view and clears the previous rows from the
                    // list.
                    if (respInviteIncomeBillBean.getData().size() == 0) {
                        mBillList.clear();
                        mAdapter.notifyDataSetChanged();
                        mCommonEmptyView.setVisibility(View.VISIBLE);
                        return;
                    }
                    // A non-empty result hides the empty view and replaces the rows rather than
                    // appending to them.
                    mCommonEmptyView.setVisibility(View.GONE);
                    mBillList.clear();
                    mBillList.addAll(respInviteIncomeBillBean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    respInviteIncomeBillBean.toastDetail();
                }

            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                // An exception shows a generic failure toast and also stops the refresh indicator
                // here, in addition to onComplete.
                ToastUtils.show(getString(R.string.get_data_fail));
                mRefreshLayout.finishRefreshing();
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                // A failed call shows the message it received as a toast.
                ToastUtils.show(message);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The refresh indicator is stopped after each completed request, whether it came
                // from initView or from a pull.
                mRefreshLayout.finishRefreshing();
            }
        });
    }


}
