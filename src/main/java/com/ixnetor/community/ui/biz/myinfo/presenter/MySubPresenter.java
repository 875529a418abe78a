/*
 * Manages the subscription list screen. It removes a subscription while showing a loading state,
 * and it loads the list by combining the user's subscriptions with anchor live trailers into one
 * ListEntiy through a BiFunction. The merged list goes to the view on success. A failure is
 * reported to the view as a refresh failure, together with a toast.
 */
package com.ixnetor.community.ui.biz.myinfo.presenter;

import android.support.annotation.NonNull;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.entity.AnchorTrailerBean;
import com.ixnetor.community.entity.Enity;
import com.ixnetor.community.entity.ListEntiy;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.myinfo.contract.MySubContract$Presenter;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class MySubPresenter extends MySubContract$Presenter {

    public void removeSubscribe(String uid, String anchorId) {
        // Loading is shown before the request, and all three outcomes hide it.
        view.showLoading();
        model.removeSubscribe(uid, anchorId).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.hideLoading();
                view.removeSubscribeSuccess();
            }

            @Override
            public void onFailed(int error, String errorMsg) {
                super.onFailed(error, errorMsg);
                view.hideLoading();
                toastDetail(error, errorMsg);
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                view.hideLoading();
                // Exceptions are reported with error code 1 and the throwable's message.
                toastDetail(1, e.getMessage());
            }
        });
    }

    public void getMySubscribe() {
        ObservableWrapper.zip(model.getMySubscribe().asObservable(), HttpUtils.getAnchorTrailer().asObservable()
        , new BiFunction<ListEntiy,AnchorTrailerBean,ListEntiy>() {
            @NonNull
            @Override
            public ListEntiy apply(@NonNull ListEntiy listEntiy, @NonNull AnchorTrailerBean anchorTrailerBean) throws Exception {
                // A null or empty subscription list is replaced by a single placeholder entry
                // before trailers are appended. For example, zero subscriptions and two trailers
                // give entries of view types [600, 500, 500].
                if (listEntiy.getList() == null || listEntiy.getList().size() == 0) {
                    listEntiy.setList(new ArrayList<>());
                    // view type 600: placeholder item when no anchor is subscribed
                    Enity nullObj = new Enity(0, 600, 0, "", 0, 0, 0, "", "", 0, 0L, "", 0, 0
                            , null);
                    listEntiy.getList().add(nullObj);
                }
                List<Enity> myLiveEnity = new ArrayList<>();

                // Trailers are optional: a null bean or a null list adds nothing.
                if (anchorTrailerBean != null && anchorTrailerBean.getList() != null) {
                    for (int i = 0; i < anchorTrailerBean.getList().size(); i++) {
                        // Only the first trailer is flagged to need a title, so the section title
                        // appears once above the trailer group.
                        if (i == 0) {
                            anchorTrailerBean.getList().get(i).setNeedTitle(true);
                        }
                        // view type 500: anchor live trailer item
                        myLiveEnity.add(new Enity(0, 500, 0, "", 0, 0, 0, "", "", 0,  0L,
                                "", 0, 0, anchorTrailerBean.getList().get(i)));
                    }
                }

                // Trailers are always placed after the subscriptions or the placeholder, in the
                // order the response gave them.
                listEntiy.getList().addAll(myLiveEnity);

                return listEntiy;
            }
        }).subscribeUiHttpRequest(
                new RxCallbackSubscriber<ListEntiy>() {
                    @Override
                    public void onSuccess(ListEntiy listEntiy) {
                        view.getDataSuccess(listEntiy);
                    }

                    @Override
                    public void onFailed(int error, String errorMsg) {
                        super.onFailed(error, errorMsg);
                        // The view is told the refresh failed, and the error is also toasted.
                        view.onRefreshFail(errorMsg);
                        toastDetail(error, errorMsg);
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        // Exceptions are toasted with error code 1 and the throwable's message
                        // before the view is notified.
                        toastDetail(1, e.getMessage());
                        view.onRefreshFail(e.getMessage());
                    }
                });
    }

}
