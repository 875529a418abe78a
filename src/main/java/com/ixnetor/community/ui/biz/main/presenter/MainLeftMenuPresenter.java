/*
 * Presenter for the left menu. loadData only tells the view whether an account is stored, with no
 * message. syncFromServer fetches the account again: on a successful response it reruns loadData,
 * otherwise it reports failure with the server's detail text. The request is added to manage along
 * with the presenter's other subscriptions.
 */
package com.ixnetor.community.ui.biz.main.presenter;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.ui.biz.main.contract.MenuContract$Presenter;

/**
 * Fills the left menu from the stored account, and refreshes that account from the server.
 */
public class MainLeftMenuPresenter extends MenuContract$Presenter {

    public void loadData() {
        view.onLoadDataResult(AccountInfoUtils.getCurrentUser() != null, null);
    }

    public void syncFromServer() {
        manage.add(SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncMe>() {
            @Override
            public void onSuccess(RespSyncMe respSyncMe) {
                if (respSyncMe.httpRequestSuccess()) {
                    loadData();
                } else {
                    view.onLoadDataResult(false, respSyncMe.getDetail());
                }
            }
        }));
    }
}
