/*
 * Loads the user's point income list page by page and passes each result to the view. Refresh asks
 * for page 1 and can deliver both a cached copy and a network copy. Load-more asks for the page
 * after mCurrentIndex. Both requests share mCurrentIndex: refresh sets it back to 1, and load-more
 * moves it forward.
 */
package com.ixnetor.community.ui.biz.treasure.presenter;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.community.entity.net.invite.RespUserIncomeBean;
import com.ixnetor.community.ui.biz.treasure.contract.TreasureUserPointContract$Model;
import com.ixnetor.community.ui.biz.treasure.contract.TreasureUserPointContract$Presenter;

public class TreasureUserPointPresenterImpl extends TreasureUserPointContract$Presenter {

    /**
     * Last page number shown in the list. It starts at 1, so the first load-more asks for page 2.
     * Refresh resets it to 1, and load-more raises it by one only when a page brings data.
     */
    private int mCurrentIndex = 1;

    /**
     * Reloads the first page through the cache-aware subscriber on the io_main schedulers, sending
     * results, failures and exceptions to separate view callbacks.
     */
    public void refreshIncomeData(int size) {
        model.getUserPointInfo(1)
                .compose(RxSchedulers.io_main())
                .subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<RespUserIncomeBean>() {
                    @Override
                    public void onRequestAndCache(boolean isFromCache, RespUserIncomeBean pointBean) {
                        if (isFromCache && isNetBeforeCache()) {//网络数据已先返回时忽略缓存数据
                            return;
                        }
                        view.onRefreshDataSuccess(pointBean);
                        // The index is reset only after a result is delivered, so a failed refresh
                        // keeps the current paging position.
                        mCurrentIndex = 1;
                    }

                    @Override
                    public void onFailed(int errCode, String errMessage) {
                        // The base handler runs first, then the view gets the server message.
                        super.onFailed(errCode, errMessage);
                        view.onRefreshDataFail(errMessage);
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        view.onReFreshException();
                    }
                });
    }


    public void loadMoreIncomeData(int size) {
        // Example: with mCurrentIndex at 3, this asks for page 4. The index becomes 4 only if page
        // 4 comes back non-empty, so after an empty page the next call asks for page 4 again.
        model.getUserPointInfo(mCurrentIndex + 1)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<RespUserIncomeBean>() {
                    @Override
                    public void onSuccess(RespUserIncomeBean pointBean) {
                        // A reply can arrive yet carry a failed status. In that case the view is
                        // not told, and the bean shows its own toast instead.
                        if (pointBean.httpRequestSuccess()) {
                            view.onLoadMoreDataSuccess(pointBean);
                            if (pointBean.getData() != null && pointBean.getData().size() > 0) {//拉到数据才翻页
                                mCurrentIndex++;
                            }
                        } else {
                            pointBean.toastDetail();
                        }

                    }

                    @Override
                    public void onFailed(int errCode, String errMessage) {
                        super.onFailed(errCode, errMessage);
                        view.onLoadMoreDataFail(errMessage);
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        // An exception carries no server message, so the view gets an empty
                        // string.
                        view.onLoadMoreDataFail("");
                    }
                });
    }

}
