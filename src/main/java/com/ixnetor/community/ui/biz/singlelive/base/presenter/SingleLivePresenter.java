/*
 * Pages through 1v1 anchor lists; a subclass supplies only the live type and the list type.
 * refreshData always asks for page 1 and resets mPageIndex on success, while loadMoreData asks for
 * mPageIndex + 1 and advances the index only when that page brings rows, so a failed or empty page
 * can be asked again. Both send PAGE_SIZE with the current city code and location string and
 * report the outcome to the view.
 */
package com.ixnetor.community.ui.biz.singlelive.base.presenter;

import android.view.View;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Model;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Presenter;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$View;

/**
 * 1v1列表Presenter的基类：按类型分页请求主播列表
 */
public abstract class SingleLivePresenter<M extends SingleLiveContract$Model, V extends SingleLiveContract$View> extends SingleLiveContract$Presenter<M, V> {

    /**
     * Values for getSingleLiveType, sent as the first argument of getDataByType; the subclasses
     * shown pick voice (1) or video (2).
     */
    public static final int SINGLE_LIVE_TYPE_VOICE = 1;
    public static final int SINGLE_LIVE_TYPE_VIDEO = 2;
    /**
     * Rows asked for per page, in refresh and load-more alike.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Last page loaded: 1 after a refresh, raised by one per non-empty load-more. It starts at 1,
     * so a load-more before any refresh asks for page 2.
     */
    protected int mPageIndex = 1;

    /**
     * mPageIndex is left alone until the response succeeds, so a failed refresh keeps the old
     * index for the next load-more.
     */
    @Override
    public void refreshData() {
        ((SingleLiveContract$Model<RespSingleLiveBean>) model).getDataByType(getSingleLiveType(), getType(), 1, PAGE_SIZE,
                "" + AccountInfoUtils.getCurrentCityCode(), AccountInfoUtils.getLocationStr())
                .compose(RxSchedulers.<RespSingleLiveBean>io_main())
                .subscribe(new RxCallbackSubscriber<RespSingleLiveBean>() {
                    @Override
                    public void onSuccess(RespSingleLiveBean respSingleLiveBean) {
                        // Reset only on success: after pages 1 to 3 the index is 3, and a
                        // successful refresh sets it to 1 so the next load-more asks for page 2.
                        mPageIndex = 1;
                        view.refreshDataSuc(respSingleLiveBean);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Keeps the base subscriber's failure handling, then passes msg to the
                        // view.
                        super.onFailed(code, msg);
                        view.refreshDataFail(msg);
                    }
                });
    }

    /**
     * Asks for the page after the last one loaded, e.g. page 4 when mPageIndex is 3.
     */
    @Override
    public void loadMoreData() {
        ((SingleLiveContract$Model<RespSingleLiveBean>) model).getDataByType(getSingleLiveType(), getType(), mPageIndex + 1, PAGE_SIZE,
                "" + AccountInfoUtils.getCurrentCityCode(), AccountInfoUtils.getLocationStr())
                .compose(RxSchedulers.<RespSingleLiveBean>io_main())
                .subscribe(new RxCallbackSubscriber<RespSingleLiveBean>() {
                    @Override
                    public void onSuccess(RespSingleLiveBean respSingleLiveBean) {
                        // A null or empty result list ends paging: the index stays as it is and
                        // the view is told there is no more data.
                        if (respSingleLiveBean.getResults() == null || respSingleLiveBean.getResults().size() == 0) {
                            view.noMoreData();
                        } else {
                            // Raised only after a page with rows arrives: with the index at 3, a
                            // loaded page 4 makes it 4, while a failure keeps 3 and the retry asks
                            // for page 4 again.
                            mPageIndex++;
                            view.loadMoreSuc(respSingleLiveBean);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        view.loadMoreFail(msg);
                    }
                });
    }

    @Override
    public int getVerifyVisible(RespSingleLiveBean.ResultsBean resultsBean) {
        // The verify badge shows only when the row exists and its verify flag is exactly 1; a null
        // row or any other value gives GONE, which also frees its layout space.
        return resultsBean != null && resultsBean.getVerify() == 1 ? View.VISIBLE : View.GONE;
    }

    @Override
    public void itemClick(int position) {
        // Passes the tapped position straight to the view without looking up the row.
        view.itemClick(position);
    }
}
