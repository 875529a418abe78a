/*
 * Pages through another user's guard list and sets whether a list of uids is hidden. getData
 * restarts at page 0 on refresh and otherwise asks for mCurrentPage, which counts pages already
 * delivered to the view. The total page count in each response decides whether the page is shown
 * or the view is told there is no more data. Failures reach the view through getDataFail, which
 * adds a load-more failure when the request was not for the first page.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import android.text.TextUtils;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.entity.net.GuardDataListEntity;
import com.ixnetor.community.ui.biz.zone.contract.GuardContract$GuardPresenter;
import com.ixnetor.community.ui.biz.zone.contract.GuardContract$Model;
import com.ixnetor.community.ui.biz.zone.contract.GuardContract$View;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;

public class GuardPresenter extends GuardContract$GuardPresenter {
    private int mCurrentPage = 0;//当前获取数据的页
    private int mTotalPage = 0;//一共多少页

    public GuardPresenter(GuardContract$View guardView, GuardContract$Model guardModel) {
        this.view = guardView;
        this.model = guardModel;
    }


    @Override
    public void getData(String otherUid, final boolean isRefresh) {
        if (isRefresh) {
            mCurrentPage = 0;
        }
        model.getGuardDataList(mCurrentPage, otherUid).subscribeUiHttpRequest(new RxCallbackSubscriber<GuardDataListEntity>() {
            @Override
            public void onSuccess(GuardDataListEntity entity) {
                if (entity.httpRequestSuccess()) {
                    // The total is taken again from every successful response. For example, with a
                    // total of 3, pages 0, 1 and 2 are shown, and the request for page 3 ends in
                    // noMoreData.
                    mTotalPage = entity.getTotalpage();
                    if (mCurrentPage < mTotalPage) {
                        // The flag is true only for page 0; later pages also get loadMoreSuc.
                        view.getDataSuc(entity, mCurrentPage == 0 ? true : false);
                        if (mCurrentPage != 0) {
                            view.loadMoreSuc();
                        }
                        // The page advances only after a page reaches the view, so a failed
                        // request repeats the same page.
                        mCurrentPage++;
                    } else {
                        view.noMoreData();
                    }

                } else {
                    // -7001: the guard list is empty
                    if (-7001 == entity.code) {
                        view.dataEmpty();
                    } else {
                        ToastUtils.show(entity.getMsg());
                    }
                }
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                getDataFail(null);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                super.onFailed(errorCode, msg);
                getDataFail(msg);
            }
        });
    }

    /**
     * 获取数据失败
     */
    private void getDataFail(String failMessage) {
        // A non-zero page means the failed call was a load-more, so the view gets loadMoerFail
        // before the general getDataFail.
        if (0 != mCurrentPage) {
            view.loadMoerFail();
        }
        view.getDataFail(failMessage);
    }

    @Override
    public void setHideRank(int hide, List<String> list) {
        // The uids are joined with commas and the trailing comma is removed, so the list [a, b]
        // becomes "a,b". An empty list sends an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i) + ",");
        }
        String uidList = "";
        if (!TextUtils.isEmpty(sb)) {
            sb.deleteCharAt(sb.lastIndexOf(","));
            uidList = sb.toString();
        }
        model.getHideMysteryMen(hide, uidList).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean entity) {
                // A response whose flag reports failure is ignored. Only transport failures and
                // exceptions show a toast.
                if (entity.httpRequestSuccess()) {
                    view.setHideRankSuc();
                }
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                YzToastUtils.showNetWorkError();
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                super.onFailed(errorCode, msg);
                ToastUtils.show(msg);
            }
        });
    }
}
