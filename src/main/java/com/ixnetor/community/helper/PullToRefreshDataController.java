/*
 * Loads paged data into a BaseRecyclerAdapter from a TwinklingRefreshLayout: pulling down reloads
 * page 1, and pulling up asks for currentPage + 1, with each page's request supplied by the
 * subclass through getObserver. Every load goes through loadData, which refuses overlapping
 * requests through gettingData and refuses pages past a known totalPage. Each response is an
 * INextPage, whose page size, total page count and item count decide isLastPage and whether load
 * more stays enabled. An empty view, either found in the refresh layout by id or added from the
 * constructor argument, is shown whenever the adapter has no items after a full data change or a
 * finished load. Subclasses react through the protected callbacks onLoadDataSuccess,
 * onLoadDataError, onLoadComplete and onGetDataComplete.
 */
package com.ixnetor.community.helper;

import android.view.View;
import android.widget.RelativeLayout;

import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.ui.widget.YzEmptyView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 控制下拉刷新上拉加载下一页的类
 */
public abstract class PullToRefreshDataController<T extends PullToRefreshDataController.INextPage> {
    
    /**
     * 下拉刷新, 上拉加载更多的页面内替换List<K>
     */
    public interface INextPage<K> {
        
        /**
         * 返回当前数据的总页数
         *
         * @return -1代表没有返回总页数
         */
        int totalPage();
        
        /**
         * 返回当前数据的pageSize
         */
        int getPageSize();
        
        /**
         * 返回当前页的数据条数
         */
        int getCurrentPageSize();
        
        /**
         * 返回页内的数据 List<K>
         *
         * @return 返回list
         */
        List<K> getPageData();
        
        /**
         * 数据是否加载成功
         *
         * @return true时返回成功
         */
        boolean dataLoadDone();
        
        /**
         * 返回错误消息
         *
         * @return String message
         */
        String dataErrorMessage();
    }
    
    /**
     * Last page that loaded successfully; updated only in onNext when dataLoadDone() is true, and
     * nextPage requests the page after it.
     */
    private int currentPage = 1;
    /**
     * Stays 0 until it is set by a positive pSize or by the first page's response; used to judge
     * the last page when the total page count is unknown.
     */
    private int pageSize;
    protected boolean isLastPage;
    /**
     * True from subscribe until onError or onComplete; a page-1 load clears it so that a refresh
     * is never blocked by a pending load more.
     */
    protected boolean gettingData;
    private Disposable mSubscription;
    /**
     * -1 means there is no known total; loadData refuses pages beyond it only when it is not -1.
     */
    private int totalPage = -1;
    /**
     * The constructor's load-more setting; when it is false, load more stays off after every
     * successful load.
     */
    private boolean mLoadMore;
    private BaseRecyclerAdapter adapter;
    private BaseView baseView;
    private TwinklingRefreshLayout refreshLayout;
    private View emptyView;
    private boolean mProceedLoadMore = false;
    private boolean isNetErrorShowEmptyView = true;
    
    /**
     * Refresh and load more both enabled, and no extra empty view.
     */
    public PullToRefreshDataController(final BaseRecyclerAdapter adapter, BaseView baseView, TwinklingRefreshLayout refreshLayout) {
        this(adapter, baseView, refreshLayout, true, true, null);
    }
    
    public PullToRefreshDataController(final BaseRecyclerAdapter adapter, final BaseView baseView,
                                       final TwinklingRefreshLayout refreshLayout, boolean initEnableRefresh, boolean initEnableLoadMore, final View emptyView) {
        // An empty noMore falls back to the R.string.no_more text.
        this(adapter, baseView, refreshLayout, initEnableRefresh, initEnableLoadMore, emptyView, "");
    }
    
    public PullToRefreshDataController(final BaseRecyclerAdapter adapter, final BaseView baseView,
                                       final TwinklingRefreshLayout refreshLayout, boolean initEnableRefresh, boolean initEnableLoadMore, final View emptyView, String noMore) {
        this.adapter = adapter;
        this.baseView = baseView;
        this.refreshLayout = refreshLayout;
        // 如果refreshlayout中已经有 emptyView 这直接用
        this.emptyView = refreshLayout.findViewById(R.id.pull_controller_empty_view);
        this.mLoadMore = initEnableLoadMore;
        
        // The argument is attached only when the layout has no view with that id yet; giving it
        // the id lets a later controller on the same layout reuse it. Layout params are read after
        // addView, so that they exist.
        if (emptyView != null && this.emptyView == null) {
            emptyView.setId(R.id.pull_controller_empty_view);
            this.emptyView = emptyView;
            refreshLayout.addView(this.emptyView);
            emptyView.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
            emptyView.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
            emptyView.requestLayout();
            emptyView.setVisibility(getEmptyViewInitState());
            onEmptyViewVisibilityChange(emptyView);
        }
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                nextPage();
            }
        });
        
        // Any full data change in the adapter shows or hides the empty view by its item count.
        this.adapter.setDataSetChangeCallback(new BaseRecyclerAdapter.OnDataSetChangeCallback() {
            
            @Override
            public void onAllChange() {
                super.onAllChange();
                View emptyView = PullToRefreshDataController.this.emptyView;
                if (emptyView == null) {
                    return;
                }
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    onEmptyViewVisibilityChange(emptyView);
                } else {
                    emptyView.setVisibility(View.GONE);
                    onEmptyViewVisibilityChange(emptyView);
                }
            }
        });
        footerView = new YzFooterView(baseView.getBaseActivity());
        // Footer texts: the loading text, and noMore or its default.
        if (!StringUtils.isNotEmpty(noMore)) {
            noMore = ResourceUtils.getString(R.string.no_more);
        }
        footerView.setFooterText(ResourceUtils.getString(R.string.loading), noMore);
        refreshLayout.setBottomView(footerView);
        YzHeaderView headerView = new YzHeaderView(baseView.getBaseActivity());
        refreshLayout.setHeaderView(headerView);
        // All three layout flags come straight from the constructor arguments.
        refreshLayout.setAutoLoadMore(initEnableLoadMore);
        refreshLayout.setEnableRefresh(initEnableRefresh);
        refreshLayout.setEnableLoadmore(initEnableLoadMore);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
    
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshData();
            }
    
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                nextPage();
            }
        });
    }
    
    /**
     * footerView 上拉加载更多的样式
     */
    private YzFooterView footerView;
    
    /**
     * First load of page 1, showing the loading indicator and keeping the stored pageSize.
     */
    public void initData() {
        loadData(1, true, true, pageSize);
    }
    
    /**
     * Called from a pull-down: page 1 again, with no loading indicator and initFlag false.
     */
    private void refreshData() {
        loadData(1, false, false, pageSize);
    }
    
    /**
     * A pSize above 0 replaces the stored page size for this and later loads.
     */
    public void initData(boolean showLoading, int pSize) {
        loadData(1, true, showLoading, pSize);
    }
    
    protected int getPageSize() {
        return pageSize;
    }
    
    protected boolean autoMessage() {
        return true;
    }
    
    protected int getEmptyViewInitState() {
        return View.GONE;
    }
    
    /**
     * Returns the request for the given page; it is called once for each load that passes
     * loadData's checks.
     */
    protected abstract ObservableWrapper<T> getObserver(int page);
    
    public void onEmptyViewVisibilityChange(View emptyView) {
        
    }
    
    protected void onLoadDataSuccess(int page, T response, boolean initFlag) {
    
    }
    
    /**
     * Only a network error on page 1 shows the empty view with the no-network text, clears the
     * list and turns off load more, and only when an empty view exists. Failures on later pages
     * leave the loaded items in place.
     */
    protected void onLoadDataError(final int page, boolean isNetError, T result) {
        if (page == 1 && isNetError && isNetErrorShowEmptyView) {
            if (emptyView != null) {
                if (emptyView instanceof CommonEmptyView) {
                    ((CommonEmptyView) emptyView).setEmptyTip(ResourceUtils.getString(R.string.net_no_available));
                }
                if (emptyView instanceof YzEmptyView) {
                    ((YzEmptyView) emptyView).setTextDescription(ResourceUtils.getString(R.string.net_no_available));
                }
                
                emptyView.setVisibility(View.VISIBLE);
                clearData();
                setEnableLoadmore(false);
            }
        }
    }
    
    protected void onGetDataComplete() {
        
    }
    
    protected void onLoadComplete(T data, Boolean isNetError, boolean initFlag) {
        
    }
    
    private void unsubscribeLastSubscription() {
        if (mSubscription != null && !mSubscription.isDisposed()) {
            mSubscription.dispose();
        }
    }
    
    /**
     * Single entry point for every load; page 1 means a replace and any other page means an
     * append.
     */
    private void loadData(final int page, final boolean initData, final boolean showLoading, final int pSize) {
        // Page 1 disposes any request in flight and clears gettingData, so a refresh always goes
        // ahead.
        if (page == 1) {
            unsubscribeLastSubscription();
            if (showLoading) {
                baseView.hideLoading();
            }
            gettingData = false;
        }
        // A request is still running: close both spinners and drop this call.
        if (gettingData) {
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefreshing();
            return;
        }
        // Example: totalPage 3 and page 4 gives the no-more footer without any request.
        if (page != 1 && totalPage != -1 && totalPage < page) {
            refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
            refreshLayout.finishLoadmore();
            return;
        }
        // nextPage passes 0, which keeps the current pageSize.
        if (pSize > 0) {
            pageSize = pSize;
        }
        gettingData = true;
        getObserver(page).compose(((RxSchedulers.io_main()))).subscribe(new Observer<T>() {
            
            @Override
            public void onNext(T t) {
                
                baseView.hideLoading();
                if (t.dataLoadDone()) {
                    currentPage = page;
                    // Page size comes from the first page. Response size 0 and pSize 0 with 15
                    // items gives 15; response size 0 and pSize 20 gives 20; response size 10
                    // gives 10.
                    if (page == 1) {
                        if (t.getPageSize() == 0 && pSize <= 0) {
                            pageSize = t.getCurrentPageSize();
                        } else {
                            pageSize = t.getPageSize() <= 0 ? pSize : t.getPageSize();
                        }
                    }
                    // Without a total, a short page ends the list: pageSize 20 with 12 items sets
                    // isLastPage. With a total, the last page is the one whose number equals the
                    // total.
                    if (t.totalPage() == -1) {
                        isLastPage = pageSize == 0 || (pageSize > 0 && t.getCurrentPageSize() < pageSize);
                    } else {
                        isLastPage = t.totalPage() == currentPage;
                    }
                    onLoadDataSuccess(page, t, initData);
                    // Load more stays enabled only if it was enabled at construction and this is
                    // not the last page.
                    refreshLayout.setEnableLoadmore(mLoadMore ? !isLastPage : mLoadMore);
                    // Page 1 replaces the adapter's data, and later pages append to it.
                    if (page == 1) {
                        adapter.clearData();
                        adapter.setData(t.getPageData());
                    } else {
                        adapter.addData(t.getPageData());
                    }
                    if (!ismProceedLoadMore()) {
                        adapter.notifyDataSetChanged();
                    }
                    // An empty page shows the no-more footer even when isLastPage is false.
                    if (CollectionsUtils.isEmpty(t.getPageData())) {
                        refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
                    } else {
                        refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
                    }
                    refreshLayout.finishRefreshing();
                } else {
                    // The server reported a failure: a toast appears only for page 1, and only
                    // when autoMessage() allows it; the footer shows a load failure.
                    if (autoMessage() && page == 1) {
                        ToastUtils.show(t.dataErrorMessage());
                    }
                    onLoadDataError(currentPage, false, t);
                    refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
                    refreshLayout.finishRefreshing();
                }
                // Runs after every response, whether it succeeded or failed.
                onLoadComplete(t, false, initData);
            }
            
            @Override
            public void onSubscribe(Disposable d) {
                // 保存本次请求, 以便重新加载第一页时取消
                mSubscription = d;
            }
            
            @Override
            public void onError(Throwable e) {
                
                // gettingData is cleared here because onComplete won't follow an error; each
                // spinner is closed only if it is active.
                baseView.hideLoading();
                gettingData = false;
                onLoadDataError(page, true, null);
                onLoadComplete(null, true, initData);
                if (refreshLayout.isLoadingMore()) {
                    refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefreshing(false);
                }
            }
            
            @Override
            public void onComplete() {
                // The normal end of a request: gettingData is released, and the empty view follows
                // the adapter's item count.
                onGetDataComplete();
                baseView.hideLoading();
                gettingData = false;
                if (initData && showLoading) {
                    baseView.hideLoading();
                }
                if (emptyView != null) {
                    if (adapter.getItemCount() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        onEmptyViewVisibilityChange(emptyView);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        onEmptyViewVisibilityChange(emptyView);
                    }
                }
            }
        });
        // The indicator is shown only for an initial load that asks for it.
        if (initData && showLoading) {
            baseView.showLoading();
        }
    }
    
    /**
     * Requests the page after the last successful one and keeps the current page size.
     */
    protected void nextPage() {
        loadData(currentPage + 1, false, false, 0);
    }
    
    public Disposable getSubscription() {
        return mSubscription;
    }
    
    /**
     * Disposes the request in flight, so that its callbacks don't touch views after the screen is
     * destroyed.
     */
    public void onDestroy() {
        unsubscribeLastSubscription();
    }
    
    public void clearData() {
        if (adapter != null) {
            adapter.clearData();
            adapter.notifyDataSetChanged2();
        }
    }
    
    public boolean ismProceedLoadMore() {
        return mProceedLoadMore;
    }
    
    /**
     * Only a direct switch; the next successful load sets it again from isLastPage.
     */
    public void setEnableLoadmore(boolean enable) {
        refreshLayout.setEnableLoadmore(enable);
    }
}
