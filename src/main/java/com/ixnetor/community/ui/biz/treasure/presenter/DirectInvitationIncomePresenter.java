/*
 * Loads the direct-invite rank list page by page, plus a second-level rank list for one friend,
 * and pushes results to the view. All three request methods share the single slot
 * lastSubscription: starting any request disposes whichever one is still running, and each
 * callback clears the slot in onComplete. currentPage is the page the next one-level request asks
 * for, and both the full load and load-more read it. A network full load moves it to the returned
 * pageIndex plus one. Load-more does the same for a non-empty page, or stays on the returned page
 * when it comes back empty.
 */
package com.ixnetor.community.ui.biz.treasure.presenter;

import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.entity.net.invite.RespDirectInviteRankOneLevelBean;
import com.ixnetor.community.entity.net.invite.RespDirectInviteRankSecondLevelBean;
import com.ixnetor.community.ui.biz.treasure.contract.DirectInvitationIncomeContract$Model;
import com.ixnetor.community.ui.biz.treasure.contract.DirectInvitationIncomeContract$Presenter;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.disposables.Disposable;

public class DirectInvitationIncomePresenter  extends DirectInvitationIncomeContract$Presenter {
   /**
    * One slot shared by one-level, load-more and second-level requests, so a new request of any
    * kind cancels the previous one.
    */
   private Disposable  lastSubscription;
    /**
     * Public and starting at 1; requestOneLevelRankListData does not reset it, so a caller wanting
     * the first page again must set it back to 1 first.
     */
    public int currentPage = 1;

    public void requestOneLevelRankListData(int rankType, boolean request_cache) {
        // Cancelling first keeps a slow older response from overwriting the list or currentPage
        // after a newer request starts.
        unsubscribeLastRequest();
        lastSubscription  = model.requestOneLevelRankList(rankType, currentPage, request_cache)
                .subscribeUiHttpRequest(new OneLevelRankListDataCallback());
    }

    class OneLevelRankListDataCallback extends RxNetCacheCallbackSubscriber<RespDirectInviteRankOneLevelBean> {
        @Override
        public void onRequestAndCache(boolean fromCache, RespDirectInviteRankOneLevelBean directInviteRankOneLevelBean) {
            // Called before any data check, so the view hears that the request finished even when
            // the data is null or empty.
            view.requestComplete();
            if (directInviteRankOneLevelBean.httpRequestHasData()) {
                // On a null or empty result the shown list is left as is, and currentPage takes
                // the server's pageIndex without adding one.
                if (directInviteRankOneLevelBean.getData() == null||CollectionsUtils.isEmpty(directInviteRankOneLevelBean.getData().getResult())) {
                    if (directInviteRankOneLevelBean.getData() != null) {
                        currentPage=directInviteRankOneLevelBean.getData().getPageIndex();
                    }
                    return;
                }
                // Clearing only after a non-empty result is confirmed means an empty reply never
                // wipes rows that are already shown.
                view.clearData();
                // A cached copy does not advance the page: a network reply with pageIndex 1 sets
                // currentPage to 2, while a cached reply with pageIndex 1 leaves it unchanged.
                if (!fromCache) {
                    currentPage = directInviteRankOneLevelBean.getData().getPageIndex() + 1;
                }
                view.setOneLevelRankListData(directInviteRankOneLevelBean.getData());
            }
        }

        @Override
        public void onFailed(int code, String message) {
            // Code -1503 is handled as an empty state, showing the empty view and clearing the
            // list instead of showing a toast.
            if (code == -1503) {
                view.showEmptyData(true);
                view.clearData();
            } else {
                toastDetail(code, message);
            }
        }


        @Override
        public void onException(Throwable e) {
            YzToastUtils.showNetWorkError();
        }

        @Override
        public void onComplete() {
            // Clearing the slot makes a later unsubscribeLastRequest a no-op for this finished
            // request.
            lastSubscription =null;
        }
    }

    public void requestSecondLevelRankListData(int from, int friendUid, boolean request_cache) {
        unsubscribeLastRequest();
        lastSubscription = model.requestSecondLevelRankList(from, friendUid, request_cache)
                .subscribeUiHttpRequest(new SecondLevelRankListDataCallback());
    }

    class SecondLevelRankListDataCallback extends RxNetCacheCallbackSubscriber<RespDirectInviteRankSecondLevelBean> {
        @Override
        public void onRequestAndCache(boolean fromCache, RespDirectInviteRankSecondLevelBean directInviteRankSecondLevelBean) {
            // Data is shown when present; otherwise a toast appears only if the request itself
            // failed, and a successful reply without data does nothing.
            if (directInviteRankSecondLevelBean.httpRequestHasData()) {
                view.setSecondLevelRankListData(directInviteRankSecondLevelBean);
            }else if(!directInviteRankSecondLevelBean.httpRequestSuccess())
                directInviteRankSecondLevelBean.toastDetail();
        }

        @Override
        public void onFailed(int code, String message) {

            super.onFailed(code, message);
        }

        @Override
        public void onComplete() {
            lastSubscription=null;

        }

        @Override
        public void onException(Throwable e) {
            YzToastUtils.showNetWorkError();
        }
    }

    /**
     * Uses the same currentPage as the full load, and passes easy as the cache flag.
     */
    public void requestOneLevelRankListLoadMoreData(int rankType, boolean easy) {
        unsubscribeLastRequest();
        lastSubscription = model.requestOneLevelRankList(rankType, currentPage, easy)
                .subscribeUiHttpRequest(new OneLevelRankListLoadMoreData());
    }

    public void unsubscribeLastRequest() {
        // Disposes only a live subscription, then empties the slot so a repeated call does
        // nothing.
        if (lastSubscription != null && !lastSubscription.isDisposed()) {
            lastSubscription.dispose();
            lastSubscription=null;
        }
    }

    class OneLevelRankListLoadMoreData extends RxNetCacheCallbackSubscriber<RespDirectInviteRankOneLevelBean> {

        @Override
        public void onRequestAndCache(boolean fromCache, RespDirectInviteRankOneLevelBean directInviteRankOneLevelBean) {
            // Unlike the full load, the view is not cleared first, and currentPage advances
            // whether or not the reply came from cache.
            if (directInviteRankOneLevelBean.httpRequestHasData() && directInviteRankOneLevelBean.getData() != null) {
                if (CollectionsUtils.isNotEmpty(directInviteRankOneLevelBean.getData().getResult())) {
                    view.setOneLevelRankListData(directInviteRankOneLevelBean.getData());
                    currentPage = directInviteRankOneLevelBean.getData().getPageIndex() + 1;
                } else {
                    // An empty page keeps currentPage on that page: pageIndex 3 coming back empty
                    // leaves it at 3, so the next load-more asks for page 3 again.
                    view.noMoreData();
                    currentPage = directInviteRankOneLevelBean.getData().getPageIndex();
                }
            }else if(directInviteRankOneLevelBean.httpRequestSuccess()){
                view.noMoreData();
                if (directInviteRankOneLevelBean.getData() != null) {
                    currentPage =directInviteRankOneLevelBean.getData().getPageIndex();
                }
            }
        }

        @Override
        public void onFailed(int code, String message) {
            // Load-more failures only toast; there is no -1503 empty-state case here.
            toastDetail(code, message);
        }


        @Override
        public void onComplete() {
            lastSubscription=null;
        }

        @Override
        public void onException(Throwable e) {
            YzToastUtils.showNetWorkError();
        }
    }
}
