/*
 * Loads pages of ZoneGetFenSiListEntity data for one user and forwards them to the view, tracking
 * the last page shown. refreshData stores the user id and fetches page 1, and loadMore reuses that
 * id to fetch the page after mPageIndex. Until refreshData has run, loadMore asks with an empty
 * id. Both failure paths end in view.requestFail, with the server message for onFailed and null
 * for exceptions.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import android.view.View;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.entity.net.ZoneGetFenSiListEntity;
import com.ixnetor.community.ui.biz.zone.contract.FenSiContract$Presenter;

public class FenSiPagePresenter extends FenSiContract$Presenter {
    /**
     * The last page shown. It changes only after a successful response, so a failed loadMore
     * leaves it as it was and a retry asks for the same page again.
     */
    private int mPageIndex = 1;
    private String mUserID = "";

    @Override
    public void onClick(View v, int position) {
        view.onItemClick(v, position);
    }

    public void refreshData(String userId) {
        mUserID = userId;
        model
                .requestData(mUserID, 1).subscribeUiHttpRequest(new RxCallbackSubscriber<ZoneGetFenSiListEntity>() {
            @Override
            public void onSuccess(ZoneGetFenSiListEntity zoneGetFenSiListEntity) {
                view.refreshSuccess(zoneGetFenSiListEntity);
                // For example, after pages 1 to 3 were loaded, a refresh sets this back to 1, so
                // the next loadMore asks for page 2.
                mPageIndex = 1;
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                super.onFailed(errorCode, msg);
                view.requestFail(msg);
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                view.requestFail(null);
            }
        });
    }

    public void loadMore() {

        model
                .requestData(mUserID, mPageIndex + 1).subscribeUiHttpRequest(new RxCallbackSubscriber<ZoneGetFenSiListEntity>() {
            @Override
            public void onSuccess(ZoneGetFenSiListEntity zoneGetFenSiListEntity) {
                view.loadMoreSuc(zoneGetFenSiListEntity);
                mPageIndex++;
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                super.onFailed(errorCode, msg);
                view.requestFail(msg);
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                view.requestFail(null);
            }
        });
    }

}
