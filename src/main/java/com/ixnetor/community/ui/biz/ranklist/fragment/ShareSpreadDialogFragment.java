/*
 * Shows a full-screen dialog that pages through a share rank list for one user id, loading more
 * rows as the list is pulled up. newInstance puts the uid in the arguments and hands over the
 * BaseView; initViewsAndEvents calls initView, which builds the views, binds the adapter to
 * dataList and starts the first load. Every load goes through getData, whose isGettingData flag
 * lets only one request run at a time. requestData picks the uid and asks for page currentPage +
 * 1. ShareSpreadListSubscriber appends each non-empty page, advances currentPage and clears the
 * flag in onComplete.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.BaseFragmentDialog;
import com.ixnetor.community.entity.adapter.SpreadDialogAdapter;
import com.ixnetor.community.entity.ranklist.RankListEntity;
import com.ixnetor.community.entity.ranklist.RankListShareBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareSpreadDialogFragment extends BaseFragmentDialog<NullModel, NullPresenter> {

    private String uid;

    private YzTextView yztv_title;
    private CommonEmptyView common_empty_view;
    private TwinklingRefreshLayout tk_refresh;
    private YzFooterView footerView;
    private RecyclerView rcv_list;
    /**
     * Number of pages loaded so far. It starts at 0, so the first request asks for page 1, and it
     * only grows when a page comes back with rows.
     */
    protected int currentPage;
    /**
     * Set in getData and cleared in the subscriber's onComplete, so a load-more during a running
     * request is ignored.
     */
    protected boolean isGettingData;
    private SpreadDialogAdapter rankAdapter;
    private BaseView mBaseView;
    /**
     * When true, onStart hides the dialog after it starts.
     */
    private boolean mIsDialogHidden;
    /**
     * Keeps the window from being resized to full screen again on a later onStart.
     */
    private boolean mHasInitFullScreen;
    /**
     * The adapter is given this same list, so appending to it and notifying is enough to show new
     * rows.
     */
    private List<RankListEntity> dataList = new ArrayList<>();
    /**
     * Pauses Glide image requests while the list is dragged or flinging and resumes them once it
     * is idle.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                Glide.with(getContext()).resumeRequests();
            } else {
                Glide.with(getContext()).pauseRequests();
            }
        }

    };
    /**
     * Only load-more is handled here, because initView turns pull-to-refresh off.
     */
    private RefreshListenerAdapter refreshListenerAdapter = new RefreshListenerAdapter(){
        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            getData();
        }
    };

    /**
     * The uid goes into the arguments bundle, but the BaseView is set on the field directly and is
     * not part of the arguments.
     */
    public static ShareSpreadDialogFragment newInstance(String uid,BaseView baseView) {
        ShareSpreadDialogFragment fragment = new ShareSpreadDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        fragment.setBaseView(baseView);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * footerView must exist before getData runs, since getData calls footerView.showGettingData,
     * and the adapter is attached before the first page arrives.
     */
    private void initView(View view) {
        common_empty_view = (CommonEmptyView) view.findViewById(R.id.common_empty_view);
        common_empty_view.setEmptyTipsColor(ContextCompat.getColor(getContext(), R.color.white));
        common_empty_view.setEmptyTip(getString(R.string.share_rank_list_empty));

        tk_refresh = (TwinklingRefreshLayout) view.findViewById(R.id.tk_refresh);
        rcv_list = (RecyclerView) view.findViewById(R.id.rcv_list);
        yztv_title = (YzTextView) view.findViewById(R.id.yztv_title);
        footerView = new YzFooterView(getContext());
        footerView.setGettingDataText(getString(R.string.loading_list_tips));
        footerView.setNoMoreText(getString(R.string.no_more_tips));
        tk_refresh.setBottomView(footerView);
        tk_refresh.setOnRefreshListener(refreshListenerAdapter);
        tk_refresh.setEnableRefresh(false);
        tk_refresh.setEnableLoadmore(true);

        rcv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_list.addOnScrollListener(scrollListener);
        rcv_list.setVerticalScrollBarEnabled(false);
        rankAdapter = new SpreadDialogAdapter(getContext(), dataList, mBaseView, this);
        rcv_list.setAdapter(rankAdapter);

        // Tapping the root view closes the dialog.
        RxView.clicks(view.findViewById(R.id.root_view)).subscribe(v -> dismiss());
        // Loads the first page as soon as the views are ready.
        getData();

        yztv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }


    private void getData() {
        if (isGettingData) {
            return;
        }
        footerView.showGettingData();
        isGettingData = true;
        requestData();
    }

    /**
     * The uid from the arguments wins; if it is missing or empty, the current account's uid is
     * used. For example, with two pages loaded, currentPage is 2 and this asks for page 3.
     */
    public void requestData() {
        if (getArguments() != null) {
            uid = getArguments().getString("uid");
        }
        if (StringUtils.isEmpty(uid)) {
            uid = AccountInfoUtils.getCurrentUid();
        }
        HttpUtils.getShareRankList(uid, currentPage + 1).subscribeUiHttpRequest(new ShareSpreadListSubscriber());
    }

    public void setBaseView(BaseView baseView) {
        this.mBaseView = baseView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window layout is set to MATCH_PARENT in both directions once, on the first start
        // that has a dialog.
        if (dialog != null && !mHasInitFullScreen) {
            //设置为全屏
            final android.view.Window window = dialog.getWindow();
            window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);

            mHasInitFullScreen = true;
        }

        if (mIsDialogHidden) {
            //使当前对话框短暂的隐藏掉
            dialog.hide();
        }
    }

    @Override
    protected void initViewsAndEvents(View parentView) {
        initView(parentView);
    }

    @Override
    protected void destoryViewAndThing() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_spread_share_dialog;
    }

    private class ShareSpreadListSubscriber extends RxCallbackSubscriber<RankListShareBean> {
        @Override
        public void onSuccess(RankListShareBean httpResult) {
            // If the result reports no data, the list, empty view and footer are left unchanged.
            if (httpResult.httpRequestHasData()) {
                common_empty_view.setVisibility(View.INVISIBLE);
                List<RankListEntity> data = httpResult.data;
                // An empty page marks the end of the list and does not advance currentPage, so no
                // later page is skipped.
                if (data == null || data.size() == 0) {
                    tk_refresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
                } else {
                    tk_refresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
                    currentPage++;
                    dataList.addAll(httpResult.data);
                    rankAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailed(int code, String message) {
            tk_refresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
            // These two codes show the empty view instead of a toast; any other code shows a
            // failure toast with the server message.
            if (code == -7002 || code == -7001) {
                common_empty_view.setVisibility(View.VISIBLE);
            } else {
                YzToastUtils.showFailed(code, message);
            }
        }

        @Override
        public void onException(Throwable e) {
            tk_refresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
            YzToastUtils.showNetWorkError();
        }

        @Override
        public void onComplete() {
            // Clearing the flag here lets the next load-more start a request.
            isGettingData = false;
        }
    }

    @Override
    public int getDialogAnim() {
        return R.style.bottom_dialog_anim_style;
    }

}
