/*
 * Holds two prize-draw network requests behind a lazily created shared instance. Each request is
 * registered with the caller's RxManage and reports a successful response to the listener passed
 * with that call. Server-side errors show the response's own toast, and transport failures show a
 * network-error toast.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxManage;
import com.ixnetor.community.entity.net.DrawPrizeIssueBean;
import com.ixnetor.community.entity.net.DrawPrizeNotifyBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.YzToastUtils;

/**
 * Shared instance; each request reports to the listener it was started with.
 */
public class DrawPrizeDialogHelper {

    private static DrawPrizeDialogHelper instance;

    public interface StoreListListener
    {
        void onIssueResult( DrawPrizeIssueBean bean );
    }

    public static DrawPrizeDialogHelper newInstance()
    {
        if( instance == null )
        {
            instance = new DrawPrizeDialogHelper();
        }
        return instance;
    }

    private DrawPrizeDialogHelper(){}


    public void requestStoreIssue( RxManage mNetRxManage, StoreListListener storeListListener )
    {
        // A null listener skips the request entirely, so nothing is sent.
        if( storeListListener == null )
        {
            return;
        }
        mNetRxManage.add(HttpUtils.requestDrawPrizeIssue().subscribeUiHttpRequest( new HttpRxCallbackSubscriber<DrawPrizeIssueBean>() {
            @Override
            public void onSuccess(DrawPrizeIssueBean baseBean) {
                // Only responses marked successful reach the listener; others show their detail
                // message instead.
                if (baseBean.httpRequestSuccess()) {
                    storeListListener.onIssueResult( baseBean );
                } else {
                    baseBean.toastDetail();
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                YzToastUtils.showNetWorkError();
            }
        }));
    }

    public interface StoreNotifyListener
    {
        void onNotifyResult( DrawPrizeNotifyBean bean );
    }

    public void requestDrawPrizeNotiy( RxManage mNetRxManage, StoreNotifyListener storeListListener )
    {
        if( storeListListener == null )
        {
            return;
        }
        mNetRxManage.add(HttpUtils.requestDrawPrizeNoticeinfo().subscribeUiHttpRequest( new HttpRxCallbackSubscriber<DrawPrizeNotifyBean>() {
            @Override
            public void onSuccess(DrawPrizeNotifyBean baseBean) {
                if (baseBean.httpRequestSuccess()) {
                    // A successful response with null or empty data is dropped silently, so the
                    // listener only ever sees at least one entry.
                    if( baseBean.getData() != null && baseBean.getData().size() > 0)
                    {
                        storeListListener.onNotifyResult(baseBean);
                    }
                } else {
                    baseBean.toastDetail();
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                YzToastUtils.showNetWorkError();
            }
        }));
    }


}
