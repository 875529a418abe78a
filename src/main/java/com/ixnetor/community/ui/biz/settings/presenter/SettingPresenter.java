/*
 * Drives the settings screen: binding and unbinding third-party login accounts, listing the
 * accounts already bound, and clearing the cache. Binding goes through the model and
 * ThirdBindHelper, while listing and unbinding call HttpUtils directly. Results come back to the
 * shared view keyed by the login type integer. showBindingThird marks a type as bound both after a
 * fresh bind and when the server list is loaded.
 */
package com.ixnetor.community.ui.biz.settings.presenter;

import android.os.Handler;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.CleanCacheUtil;
import com.ixnetor.common.util.HandlerDelayUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ThirdUserInfoBean;
import com.ixnetor.community.entity.biz.UnBindingThirdEntity;
import com.ixnetor.community.entity.net.ThirdAccountBindBean;
import com.ixnetor.community.helper.ThirdBindHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.settings.contract.SettingContract$Presenter;
import com.ixnetor.community.util.YzToastUtils;

import org.apache.commons.collections.CollectionUtils;

public class SettingPresenter extends SettingContract$Presenter {

    /**
     * Shows the in-progress toast before handing off to the model. On success the view marks this
     * loginType bound with the returned avatar URL and nickname. On failure only the helper's
     * message is toasted and the view state is left as it was.
     */
    public void bindThirdInfo(final int loginType) {
        ToastUtils.show(view.getContext().getString(R.string.bein_binding_third));
        ThirdBindHelper.ThirdBindCallBack callBack = new ThirdBindHelper.ThirdBindCallBack() {
            @Override
            public void onBindSuccess(ThirdUserInfoBean bean) {
                ToastUtils.show(view.getContext().getString(R.string.binding_third_succeed));
                view.showBindingThird(loginType,bean.getNetUrlFace(),true,bean.getNickName());
            }

            @Override
            public void onBindFailed(String msg) {
                ToastUtils.show(msg);
            }
        };
        model.loadBindThirdInfo(loginType, callBack,view);
    }

    /**
     * Rebuilds the bound-account display from the server. A response without data returns before
     * any reset, so the current display stays as it is.
     */
    public void getBindThirdAccountInfo() {
        HttpUtils.getBindThirdAccountInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<ThirdAccountBindBean>() {
            @Override
            public void onSuccess(ThirdAccountBindBean bean) {
                if (!bean.httpRequestHasData()) {
                    return;
                }
                // The reset runs before the loop so entries from an earlier load do not linger;
                // each returned account is then marked bound by its openType.
                view.initShowBindingThird();
                // CollectionUtils treats a null list and an empty list alike, so either one leaves
                // the display as the reset left it.
                if (CollectionUtils.isNotEmpty(bean.account)) {
                    for (ThirdAccountBindBean.AccountEntity entity : bean.account) {
                        view.showBindingThird(entity.openType, entity.facePath, true, entity.nickname);
                    }
                }
            }
        });
    }

    /**
     * Starts only when a cache size is reported as non-null. The progress is shown and the cache
     * deleted, then the progress is hidden with a done toast a fixed 2000 ms later on a new
     * Handler.
     */
    public void startClearCache() {
        if (CleanCacheUtil.getAllCashSize() != null) {
            view.showClearCacheProgress();
            CleanCacheUtil.deleteCache();
            HandlerDelayUtil.setDelayRunnable(new Handler(), new Runnable() {
                @Override
                public void run() {
                    view.hideClearCacheProgress();
                    ToastUtils.show(ResourceUtils.getString(R.string.cache_already_clear));
                }
            }, 2000L);
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.not_available_cache));
        }
    }

    /**
     * When the response has data the view is told the unbind succeeded. Otherwise the server
     * detail is toasted, except for code -70005, which is dropped without any message. Network
     * errors show the generic error toast.
     */
    public void unBindThirdInfo(final int loginType) {
        HttpUtils.unBindThirdAccount(loginType).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<UnBindingThirdEntity>() {
            @Override
            public void onSuccess(UnBindingThirdEntity bean) {

                if (bean.httpRequestHasData()) {
                    view.unBindingThirdSuccess();
                } else if (bean.getCode() != -70005) {
                    bean.toastDetail();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                YzToastUtils.showNetWorkError();
            }
        });
    }
}
