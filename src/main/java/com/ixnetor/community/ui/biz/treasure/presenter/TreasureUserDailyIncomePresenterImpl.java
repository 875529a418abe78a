/*
 * Pages a user's daily income list. refreshIncomeData loads page 1 and may deliver a cached
 * result, while loadMoreIncomeData asks for the page after mCurrentIndex. Each delivered refresh
 * resets mCurrentIndex to 1, and load-more advances it only when a page returns items.
 */
package com.ixnetor.community.ui.biz.treasure.presenter;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.community.entity.net.invite.RespUserIncomeBean;
import com.ixnetor.community.ui.biz.treasure.contract.TreasureUserDailyIncomeContract$Model;
import com.ixnetor.community.ui.biz.treasure.contract.TreasureUserDailyIncomeContract$Presenter;

public class TreasureUserDailyIncomePresenterImpl extends TreasureUserDailyIncomeContract$Presenter {

    /**
     * The last page loaded; load-more always requests one past it.
     */
    private int mCurrentIndex = 1;


    public void refreshIncomeData(int type) {

        model.getUserIncomeInfo(type, 1).compose(RxSchedulers.io_main()).subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<RespUserIncomeBean>() {
            @Override
            public void onRequestAndCache(boolean isRequest, RespUserIncomeBean respUserIncomeBean) {
                // The view is updated when isRequest is false, or when isNetBeforeCache() returns
                // false; a call with isRequest true while isNetBeforeCache() is true is ignored.
                if (!isRequest || !isNetBeforeCache()) {
                    view.onRefreshDataSuccess(respUserIncomeBean);
                    // Resetting here makes the next load-more ask for page 2.
                    mCurrentIndex = 1;
                }
            }


            @Override
            public void onFailed(int i, String s) {
                super.onFailed(i, s);
                view.onRefreshDataFail(s);
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                view.onReFreshException();
            }
        });
    }

    public void loadMoreIncomeData(int type) {

        // After a refresh mCurrentIndex is 1, so this asks for page 2; a non-empty reply moves it
        // to 2 and the next call asks for 3.
        model.getUserIncomeInfo(type, mCurrentIndex+1 ).subscribeUiHttpRequest(new RxCallbackSubscriber<RespUserIncomeBean>() {
            @Override
            public void onSuccess(RespUserIncomeBean respUserIncomeBean) {
                if (respUserIncomeBean.httpRequestSuccess()) {
                    // The view gets every successful reply, empty ones too; an empty page leaves
                    // the index unchanged, so that page is requested again next time.
                    view.onLoadMoreDataSuccess(respUserIncomeBean);
                    if (respUserIncomeBean.getData() != null && respUserIncomeBean.getData().size() > 0) {
                        mCurrentIndex++;
                    }
                }
                else
                    respUserIncomeBean.toastDetail();
            }

            @Override
            public void onFailed(int i, String s) {
                super.onFailed(i, s);
                view.onLoadMoreDataFail(s);

            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                // An exception has no message, so the view receives an empty string.
                view.onLoadMoreDataFail("");

            }
        });
    }
}
