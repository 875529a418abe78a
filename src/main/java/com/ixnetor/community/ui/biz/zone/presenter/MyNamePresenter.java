/*
 * Loads the user's name list in pages of 50 and keeps track of which entry is chosen. A refresh
 * fetches page 1 and resets both the page counter and the remembered selection. A load-more asks
 * for the page after currentPage. Both scan the returned entries for one with choice 1 and keep it
 * in currentSelected. requestRefreshSelectMyName uses that field to clear the old choice locally
 * once the server accepts a new one. Every request is added to manage, and onFailed also shows a
 * toast through showFail.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.entity.zone.MyNameListBean;
import com.ixnetor.community.ui.biz.zone.contract.MyNameContract$Model;
import com.ixnetor.community.ui.biz.zone.contract.MyNameContract$Presenter;
import com.ixnetor.community.util.YzToastUtils;

public class MyNamePresenter extends MyNameContract$Presenter {
    /**
     * The last page loaded. It starts at 1 and only a load-more that returned entries advances it.
     */
    private int currentPage = 1;
    /**
     * The entry with choice 1 taken from the lists handed to the view, or null when none is known.
     */
    private MyNameListBean.ListEntity currentSelected;

    public void requestRefreshMyNameList() {
        manage.add(model.requestRefreshMyNameList(1, 50)
                        .subscribeUiHttpRequest(new RxCallbackSubscriber<MyNameListBean>() {

                            @Override
                            public void onSuccess(MyNameListBean baseBean) {
                                if (baseBean.httpRequestSuccess()) {
                                    // An empty or missing list counts as no data, not as a
                                    // failure, and leaves the page and the selection as they were.
                                    if (baseBean != null && baseBean.getList() != null && baseBean.getList().size() > 0) {
                                        currentPage = 1;
                                        currentSelected = null;
                                        view.requestRefreshMyNameListResult(baseBean);

                                        // The scan does not stop at the first match, so if several
                                        // entries have choice 1, the last one is kept.
                                        for (MyNameListBean.ListEntity listEntity : baseBean.getList()) {
                                            if (listEntity.getChoice() == 1) {
                                                currentSelected = listEntity;
                                            }
                                        }
                                    } else {
                                        view.requestRefreshMyNameListNotData();
                                    }
                                } else {
                                    // A failure flag in the response and onFailed end in the same
                                    // view call, but only onFailed also shows a toast.
                                    view.requestRefreshFansBadgeListFail();
                                }
                            }

                            @Override
                            public void onFailed(int errorCode, String msg) {
                                super.onFailed(errorCode, msg);
                                showFail(msg);
                                view.requestRefreshFansBadgeListFail();
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                super.onException(throwable);
                                // Exceptions skip the toast and use a separate no-network
                                // callback.
                                view.requestRefreshMyNameListNotNetWork();
                            }
                        }));
    }

    public void requestLoadMoreMyNameList() {
        manage.add(model.requestLoadMoreMyNameList(currentPage + 1, 50)
                        .subscribeUiHttpRequest(new RxCallbackSubscriber<MyNameListBean>() {

                            @Override
                            public void onSuccess(MyNameListBean myNameListBean) {
                                if (myNameListBean.httpRequestSuccess()) {
                                    if (myNameListBean != null && myNameListBean.getList() != null && myNameListBean.getList().size() > 0) {
                                        // The page moves only when entries came back. For example,
                                        // the first successful load-more moves it from 1 to 2. An
                                        // empty page keeps the counter, so the next call asks for
                                        // the same page.
                                        currentPage = currentPage + 1;
                                        view.requestLoadMoreMyNameListResult(myNameListBean);
                                        // A selection already found on an earlier page is kept.
                                        // Later pages are scanned only while none is known.
                                        if (currentSelected == null) {
                                            for (MyNameListBean.ListEntity listEntity : myNameListBean.getList()) {
                                                if (listEntity.getChoice() == 1) {
                                                    currentSelected = listEntity;
                                                }
                                            }
                                        }
                                    } else {
                                        view.requestLoadMoreMyNameListNotData();
                                    }
                                } else {
                                    view.requestLoadMoreMyNameListFail();
                                }
                            }

                            @Override
                            public void onFailed(int errorCode, String msg) {
                                super.onFailed(errorCode, msg);
                                showFail(msg);
                                view.requestLoadMoreMyNameListFail();
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                super.onException(throwable);
                                view.requestLoadMoreMyNameListNotNetWork();
                            }
                        }));
    }

    /**
     * badgeId and choice go to the server. myNameEntity is the list entry that is updated locally
     * once the server accepts the change.
     */
    public void requestRefreshSelectMyName(int badgeId, final int choice, final MyNameListBean.ListEntity myNameEntity) {
        view.showLoading();
        manage.add(model.requestRefreshSelectMyName(badgeId, choice)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        view.hideLoading();
                        if (baseBean.httpRequestSuccess()) {
                            // Example: A is selected and the user picks B with choice 1. B becomes
                            // 1, A drops to 0 and currentSelected becomes B. Re-sending for A
                            // itself just gives A the new choice. currentSelected points at
                            // myNameEntity afterwards even when choice is 0.
                            myNameEntity.setChoice(choice);
                            if (currentSelected == null) {
                                currentSelected = myNameEntity;
                            }
                            if (myNameEntity == currentSelected) {
                                currentSelected.setChoice(choice);
                            } else {
                                currentSelected.setChoice(0);
                            }
                            currentSelected = myNameEntity;
                        } else {
                            // The bean shows its own message, and the view's success callback
                            // below still runs in both branches.
                            baseBean.toastDetail();
                        }
                        view.requestRefreshSelectMyNameSuccess();
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        super.onFailed(errorCode, msg);
                        // Loading is hidden on every path before any toast appears.
                        view.hideLoading();
                        showFail(msg);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        view.hideLoading();
                        // Passing null makes showFail show the network-error toast.
                        showFail(null);
                    }
                }));
    }

    private void showFail(String msg) {
        if (StringUtils.isEmpty(msg)) {
            YzToastUtils.showNetWorkError();
        } else {
            ToastUtils.show(msg);
        }
    }
}
