/*
 * Loads the live-watch ranking in pages. onCreate asks the view for data, the view's request goes
 * through getLiveWatchRankList, and LoadMoreCallback merges each page into dataList while tracking
 * currentPage and datakey.
 */
package com.ixnetor.community.ui.biz.ranklist.presenter;

import android.os.Bundle;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.ranklist.OnLineRankListBean;
import com.ixnetor.community.entity.ranklist.RankListEntity;
import com.ixnetor.community.ui.biz.ranklist.contract.ZoneRankListContract$Presenter;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ZoneRankListPresenter extends ZoneRankListContract$Presenter {


    public int currentPage;
    public String datakey;
    public List<RankListEntity> dataList = new ArrayList<>();
    /**
     * Cleared when a request completes; nothing in this class sets it to true.
     */
    public boolean isGettingData;

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
        view.getData();
    }

    public void getLiveWatchRankList(String datakey, int currentPage) {

        // The page and key come from the caller and shadow the fields, so the caller passes the
        // stored values it wants. The returned subscription is not kept.
        model.getLiveWatchRankList(datakey,currentPage).subscribeUiHttpRequest (new LoadMoreCallback());
    }


    protected class LoadMoreCallback extends RxCallbackSubscriber<OnLineRankListBean> {
        @Override
        public void onSuccess(OnLineRankListBean data) {
            if (data.httpRequestHasData()) {

                if (CollectionsUtils.isEmpty(data.ranklist)) {
                    view.loadMoreNoData();
                } else {
                    view.loadMoreSuccess();
                    // A page is appended and currentPage raised when it carries the stored key, or
                    // when no key is stored yet; a page with another key replaces dataList and
                    // resets currentPage to 1. Unlike RankListPresenter, datakey is always
                    // updated, and notifyDataSetChanged runs for any non-empty page.
                    if (StringUtils.isEmpty(datakey) || datakey.equals(data.datakey)) {
                        dataList.addAll(data.ranklist);
                        currentPage++;
                    } else {
                        dataList.clear();
                        dataList.addAll(data.ranklist);
                        currentPage = 1;
                    }
                    datakey = data.datakey;

                    view.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailed(int errorCode, String msg) {
            super.onFailed(errorCode, msg);
            toastDetail(errorCode, msg);
        }

        @Override
        public void onException(Throwable e) {
            YzToastUtils.showNetWorkError();
        }

        @Override
        public void onComplete() {
            isGettingData = false;
        }
    }
}
