/*
 * Lists gift messages page by page, twelve per request, and clears the gift unread count on
 * opening. The first page is fetched in initView. After that, an idle scroll that leaves the last
 * visible row within five of the end asks for the next page. getData and the callback share three
 * pieces of state: isGettingData blocks overlapping requests until onComplete, isLastPage stops
 * paging once the server's totalPage is reached, and currentPage advances only after a successful
 * page. Results are appended to giftNewsList, the list handed to the adapter.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentGiftNewsBinding;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.net.GiftNewsBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.friend.adapter.GiftNewsAdapter;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物消息
 */
public class GiftNewsFragment extends YzBaseFragment<FragmentGiftNewsBinding, NullModel, NullPresenter> {


    private boolean isGettingData;
    private boolean isLastPage;
    List<GiftNewsBean.ListEntity> giftNewsList = new ArrayList<>();

    public GiftNewsFragment() {
        new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        };
    }


    YzFooterView footerView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Clears the unread count for gift messages as soon as the screen is built.
        RecentChatManager.getInstance().cleanUnread(RecentChat.GIFT);
        footerView = new YzFooterView(getContext());
        footerView.setGettingDataText(getResString(R.string.getting_net_data));
        footerView.setNoMoreText(getResString(R.string.no_more_tips));
        giftNewsAdapter = new GiftNewsAdapter(getActivity(),giftNewsList);
        binding.rcvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rcvList.setAdapter(giftNewsAdapter);
        // Paging is 1-based; the value is set before the scroll listener and the first fetch read
        // it.
        currentPage = 1;
        binding.rcvList.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = binding.rcvList.getLayoutManager();
                    if (!(layoutManager instanceof LinearLayoutManager)) {
                        return;
                    }
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    //倒数第5个item 就开始加载数据
                    if (linearLayoutManager.findLastVisibleItemPosition() >= giftNewsAdapter.getItemCount() - 5) {
                        getData(currentPage);
                    }
                }
            }

        });


        getData(currentPage);
    }

    private GiftNewsAdapter giftNewsAdapter;
    private int currentPage;

    /**
     * The parameter shadows the field, but both callers pass the field itself. Calls made while a
     * request is in flight, or after the last page, return without doing anything.
     */
    private void getData(int currentPage) {
        if (isGettingData || isLastPage)
            return;
        isGettingData = true;
        // Requests the given page with a page size of 12.
        HttpUtils.getGiftNewsRecord(currentPage,12)
                .subscribeUiHttpRequest(new GetGiftNewsCallBack());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_news;
    }


    class GetGiftNewsCallBack extends RxCallbackSubscriber<GiftNewsBean> {


        @Override
        public void onSuccess(GiftNewsBean giftNewsBean) {
            // Only a response that httpRequestSuccess accepts changes state. Otherwise the page is
            // neither appended nor advanced, so the next qualifying scroll asks for the same page
            // again.
            if (giftNewsBean.httpRequestSuccess()) {
                int currentPage2 = currentPage;
                giftNewsList.addAll(giftNewsBean.list);
                // With totalPage 3, loading page 3 sets isLastPage and leaves currentPage at 3,
                // while loading page 2 moves currentPage to 3.
                if (currentPage >= giftNewsBean.totalPage) {
                    isLastPage = true;
                } else {
                    currentPage++;
                }
                giftNewsAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailed(int code, String msg) {
            YzToastUtils.showFailed(code, msg);
        }

        @Override
        public void onException(Throwable e) {
            YzToastUtils.showNetWorkError();
        }


        @Override
        public void onComplete() {
            // This is the only place isGettingData is reset; until it runs, getData ignores every
            // call.
            isGettingData = false;
        }
    }
}
