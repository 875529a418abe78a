/*
 * Shared zone presenter that fetches a user's media and extra personal info through subscribers
 * that can deliver both a cached and a network result. Each request passes its results to the
 * bound view and reports a failed response to it, while exceptions only reach the base subscriber
 * handling. model and view come from BasePresenter and must be set before requestVideoAndAudio
 * runs.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntity;
import com.ixnetor.community.net.HttpUtils;

abstract class ZoneBaseContract$Presenter<M extends ZoneBaseContract$Model, T extends ZoneBaseContract$View> extends BasePresenter<M, T> {

    public void requestVideoAndAudio(String userId) {
        model.getMediaData(userId).subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<RespVideoAudioEntity>() {
            @Override
            public void onRequestAndCache(boolean isCache, RespVideoAudioEntity respVideoAudioEntity) {
                // A cached result is dropped whenever isNetBeforeCache is true, so stale data
                // never replaces what the network gave; a network result, with isCache false,
                // always reaches the view.
                if (isCache && this.isNetBeforeCache()) return;//有网络数据的时候 不显示 本地数据
                view.requestMediaDataSuc(respVideoAudioEntity);
            }

            @Override
            public void onException(Throwable throwable) {
                // Only the base handling runs here, so the view gets no failure callback for an
                // exception, whereas onFailed also calls requestMediaDataFail.
                super.onException(throwable);
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                view.requestMediaDataFail(msg);
            }

        });
    }

    public void requestZonePersonalInfo(String userId) {
        // Unlike requestVideoAndAudio, this goes through the static HttpUtils call rather than the
        // bound model, so only view needs to be set.
        HttpUtils.getZoneExtraPersonalData(userId).subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<RespZonePersonalInfoEntity>() {
            @Override
            public void onRequestAndCache(boolean isCache, RespZonePersonalInfoEntity respZonePersonalInfoEntity) {
                if (isCache && this.isNetBeforeCache()) return;//有网络数据的时候 不显示 本地数据
                view.requestZonePersonalInfoSuc(respZonePersonalInfoEntity);
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                view.requestZonePersonalFail();
            }

        });
    }
}
