/*
 * Pages through family group applications for the type the view currently shows, and sends
 * decisions on single applications. Paging uses three fields: `initApplicationData` resets the
 * known total and asks for page 1. `nextPage` asks for the page after the one the server last
 * reported, and `getData` refuses to start while a load is in flight or past the last page. Each
 * of the four decision methods shows loading and sends the applicant id as a string with a fixed
 * action code. On success it echoes the row position, id and code back to the view, and it hides
 * loading in `onComplete`.
 */
package com.ixnetor.community.ui.biz.familygroup.presenter;

import android.os.Bundle;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.community.entity.net.familygroup.RespFamilyGroupApplication;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyGroupApplicationContract$Presenter;
import com.ixnetor.community.util.YzToastUtils;

public class FamilyGroupApplicationPresenter extends FamilyGroupApplicationContract$Presenter {

    /**
     * Taken from the server's `page` field in each successful reply, not from the page that was
     * requested.
     */
    private int currentPage = 1;
    /**
     * -1 means the total is not yet known, which lets any page through the guard.
     */
    private int totalPage = -1;
    /**
     * Blocks overlapping loads; it is set before a request and cleared in both `onSuccess` and
     * `onComplete`.
     */
    private boolean gettingData ;

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle intentArgs) {
        super.onCreate(savedInstanceState, intentArgs);
    }

    public void initApplicationData() {
        totalPage = -1;
        getData(1);
    }

    private void getData(int page) {
        // Example: with totalPage 3 and currentPage 3, `nextPage` asks for page 4, `3 >= 4` is
        // false, and the else branch runs.
        if (!gettingData  && (totalPage == -1 || totalPage >= page)) {
            gettingData = true;
            // The application type is read from the view when each request is made.
            model.requestApplicationData(view.getCurrentType(), page).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespFamilyGroupApplication>() {
                @Override
                public void onSuccess(RespFamilyGroupApplication entity) {
                    gettingData = false;
                    if (entity.httpRequestSuccess()) {
                        // Both paging values are replaced from the reply before the view sees the
                        // data.
                        totalPage = entity.totalPage;
                        currentPage = entity.page;
                        view.onDataResult(entity);
                    } else {
                        // A server-side failure is reported to the view as a failed load and the
                        // reply's detail is toasted.
                        view.onDataLoadMoreFail();
                        entity.toastDetail();
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    super.onFailed(e);
                    YzToastUtils.showNetWorkError();
                    // A transport failure is reported the same way as a server failure, plus a
                    // network toast.
                    view.onDataLoadMoreFail();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    gettingData = false;
                }
            });
        } else {
            // Null is passed when the guard blocks the request, for both a load in flight and a
            // page beyond the total.
            view.onDataResult(null);
        }
    }

    public void nextPage() {
        getData(currentPage + 1);
    }

    /**
     * Sends action code -1 and, on success, echoes that code with the unchanged row position and
     * id.
     */
    public void refuseJoin(int uid, int position) {
        view.showLoading();
        // The int id is sent as its decimal string.
        model.requestProcessApplication(uid + "", -1).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean entity) {
                if (entity.httpRequestSuccess()) {
                    view.onProcessApplicationResult(position, uid + "", -1);
                } else {
                    entity.toastDetail();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                YzToastUtils.showNetWorkError();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Loading is hidden here, not in `onFailed`.
                view.hideLoading();
            }
        });
    }

    /**
     * Sends action code 1; it is the only decision method with a second, server-code-specific
     * failure path.
     */
    public void acceptJoin(int uid, int position) {
        view.showLoading();
        model.requestProcessApplication(uid + "", 1).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean entity) {
                if (entity.httpRequestSuccess()) {
                    view.onProcessApplicationResult(position, uid + "", 1);
                } else {
                    if (entity.code == -8509) {// drop this application from the list
                        entity.toastDetail();
                        // The row is refreshed only when the adapter reports it actually removed
                        // the item at that position.
                        if (view.getAdapter().removeData(position)) {
                            view.getAdapter().notifyItemRemoved(position);
                        }
                    } else {
                        entity.toastDetail();
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                YzToastUtils.showNetWorkError();
            }
        });
    }

    /**
     * Sends action code -2 and echoes it to the view on success.
     */
    public void refuseExit(int uid, int position) {
        view.showLoading();
        model.requestProcessApplication(uid + "", -2).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean entity) {
                if (entity.httpRequestSuccess()) {
                    view.onProcessApplicationResult(position, uid + "", -2);
                } else {
                    entity.toastDetail();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                YzToastUtils.showNetWorkError();
            }
        });
    }

    /**
     * Sends action code 2 and echoes it to the view on success.
     */
    public void acceptExit(int uid, final int position) {
        view.showLoading();
        model.requestProcessApplication(uid + "", 2).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean entity) {
                if (entity.httpRequestSuccess()) {
                    view.onProcessApplicationResult(position, uid + "", 2);
                } else {
                    entity.toastDetail();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                YzToastUtils.showNetWorkError();
            }
        });
    }
}
