/*
 * Requests a user's zone gift list through the model and forwards the result or the server failure
 * message to the view.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.community.entity.net.ZoneGiftListEntity;
import com.ixnetor.community.ui.biz.zone.contract.ZoneGiftContract$Presenter;

public class ZoneGiftPresenter extends
        ZoneGiftContract$Presenter {
    
    public void getGfitData(String uid) {
        model.requestGiftData(uid).subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<ZoneGiftListEntity>() {
            @Override
            public void onRequestAndCache(boolean isCache,ZoneGiftListEntity data) {
                view.getGiftDataSuccess(data);
            }
    
            @Override
            public void onFailed(int responseCode, String responseMsg) {
                super.onFailed(responseCode, responseMsg);
                view.getGfitDataFail(responseMsg);
            }
    
            @Override
            public void onException(Throwable exception) {
                // An exception reaches only the base subscriber; getGfitDataFail is called only
                // for server failures.
                super.onException(exception);
            }
        });
    }
}
