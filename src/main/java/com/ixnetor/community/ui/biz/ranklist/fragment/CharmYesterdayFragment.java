/*
 * Shows a one-time charm ranking for the previous day. The title is the date 24 hours before now
 * plus a fixed suffix. The list is fetched once from initView, with refresh and load more both
 * turned off. The response fills both the RichCharmTopView header (built with viewType 3 and its
 * change tab hidden) and the HomepageRankListAdapter that hosts it. Glide image loading is paused
 * while the list scrolls and resumed when it stops.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentCharmYesterdayBinding;
import com.ixnetor.community.entity.ranklist.OnLineRankListBean;
import com.ixnetor.community.entity.ranklist.RankListEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.ranklist.adapter.HomepageRankListAdapter;
import com.ixnetor.community.ui.widget.rank_list.RichCharmTopView;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;

/**
 * 魅力榜昨日收获
 */
public class CharmYesterdayFragment extends YzBaseFragment<FragmentCharmYesterdayBinding, NullModel, NullPresenter> {

    protected HomepageRankListAdapter rankListAdapter;

    protected YzFooterView footerView;

    protected int viewType;

    private RichCharmTopView richCharmTopThreeView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charm_yesterday;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 24*60*60*1000 is one day in milliseconds, so the formatted time is the same moment one
        // day earlier.
        String dataString =  DateUtils.formatDateTime4(System.currentTimeMillis()- 24*60*60*1000);
        ((TextView)binding.yzTitleBar.getTitleView()).setText(dataString+"收获榜");
        viewType = 3;
        // The header view is built before the adapter because the adapter takes it in its
        // constructor.
        richCharmTopThreeView = new RichCharmTopView(viewType, getContext());
        richCharmTopThreeView.showChangeTab(false);

        footerView = new YzFooterView(getContext());
        footerView.setGettingDataText(getResString(R.string.loading_list_tips));
        footerView.setNoMoreText(getResString(R.string.no_more_tips));
        rankListAdapter = new HomepageRankListAdapter(getContext(), richCharmTopThreeView);
        binding.tkRefresh.setBottomView(footerView);
        // There is no pull to refresh and no paging; the whole list comes from the single request
        // in requestData.
        binding.tkRefresh.setEnableRefresh(false);
        binding.tkRefresh.setEnableLoadmore(false);
        binding.rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rcvList.addOnScrollListener(scrollListener);
        binding.rcvList.setAdapter(rankListAdapter);
        requestData();

    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            final RequestManager requestManager = Glide.with(getContext());

            // Any state other than idle, such as dragging or settling, pauses image requests.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                requestManager.resumeRequests();
            } else {
                requestManager.pauseRequests();
            }
        }
    };

    public void requestData(){
        HttpUtils.getCharmYesterdayRankList().subscribeUiHttpRequest(new RxCallbackSubscriber<OnLineRankListBean>() {
            @Override
            public void onSuccess(OnLineRankListBean result) {
                if (result.httpRequestHasData()) {
                    List<RankListEntity> dataList = result.ranklist;
                    // A null or empty ranklist returns early, leaving the header and adapter
                    // unchanged, and no empty view is shown.
                    if (dataList == null || dataList.size() == 0) {
                        return;
                    }
                    // The same list goes to the top view and to the adapter, and the adapter then
                    // redraws.
                    richCharmTopThreeView.setData(result.ranklist);
                    rankListAdapter.setDataList(result.ranklist);
                    rankListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int resultCode, String resultMessage) {
                // A server error shows a toast with its code and message, and an exception shows a
                // generic network error. Neither case retries.
                YzToastUtils.showFailed(resultCode, resultMessage);
            }

            @Override
            public void onException(Throwable e) {
                YzToastUtils.showNetWorkError();
            }
        });
    }
}
