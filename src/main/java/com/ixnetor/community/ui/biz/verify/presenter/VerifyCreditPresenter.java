/*
 * Runs the credit verification flow: it checks an ID number's format, requests a phone code,
 * starts and rechecks the Zhima verification through AliVerifyHelper, and submits the collected
 * details. The name, ID card and phone given to creditSubmit are kept in fields because the
 * listener built by getListener reads them when verification reports a URL. Server requests go
 * through the model and are added to manage, while the Zhima steps call the helper directly.
 */
package com.ixnetor.community.ui.biz.verify.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.AliVerifyHelper;
import com.ixnetor.community.ui.biz.verify.contract.VerifyCreditContact$Presenter;
import com.ixnetor.community.util.YzToastUtils;

public class VerifyCreditPresenter extends VerifyCreditContact$Presenter {

    /**
     * Set only by creditSubmit and read by the listener's verifying callback; null until the first
     * creditSubmit.
     */
    public String name;
    public String idCard;
    public String phone;

    public void checkIdCard(String idCardNum) {
        manage.add(model.checkIdCardMsg(idCardNum).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.httpRequestSuccess()) {
                    view.onCheckIdCardResult(baseBean.getCode());
                } else {
                    ToastUtils.show(baseBean.getMsg());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                YzToastUtils.showNetWorkError();
            }

        }));
    }

    public void creditSubmit(Activity activity, String name, String idCard, String phone) {
        this.name = name;
        this.idCard = idCard;
        this.phone = phone;
        // The fixed callback URI and a fresh listener go to the helper; the listener's callbacks
        // decide which view method runs next.
        AliVerifyHelper.getInstance().doZhimaVerify(activity, "alicallback://alicallback/alicallback", getListener(), name, phone, idCard);
    }

    @NonNull
    private AliVerifyHelper.ZhimaVerifyListener getListener() {
        return new AliVerifyHelper.ZhimaVerifyListener() {
            // Passes the stored fields, not per-call arguments, so when reached through
            // creditSubmitAgain it reports the values of the last creditSubmit.
            public void verifying(String url) {
                view.onCreditSubmitResult(url, name, phone, idCard);
            }

            public void fail(String failInfo) {
                ToastUtils.show(failInfo);
            }

            public void success() {
                view.onCreditSubmitAgainResult();
            }

            @Override
            public void noAliPayClient() {
                ToastUtils.show(getContext().getString(R.string.live_approve_install_alipay));
            }

        };
    }


    public void creditSubmitAgain(String url, String name, String phone, String id) {
        AliVerifyHelper.getInstance().checkZhimaResult(url, getListener(), name, phone, id);

    }

    /**
     * With isFaceVerify set, no request is sent and the view is told 1 at once; otherwise the
     * server decides between 1 for success and 2 for a rejection, with the message toasted. A
     * network failure calls no view method.
     */
    public void checksubinfo(final String name, String idCard, String phoneNum, String code, boolean isFaceVerify) {
        if (isFaceVerify) {
            view.onChecksubinfoResult(1);
        } else {
            manage.add(model.checksubinfoMsg(name, idCard, phoneNum, code).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {

                @Override
                public void onSuccess(BaseBean baseBean) {
                    if (baseBean.httpRequestSuccess()) {
                        view.onChecksubinfoResult(1);
                    } else {
                        view.onChecksubinfoResult(2);
                        ToastUtils.show(baseBean.getMsg());
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    super.onFailed(e);
                    YzToastUtils.showNetWorkError();
                }
            }));
        }
    }


    /**
     * Only a successful response reaches the view, carrying the server code; a rejection or a
     * network failure only shows a toast.
     */
    public void getVerifyCode(String phone) {
        manage.add(model.getVerifyCodeMsg(phone).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.httpRequestSuccess()) {
                    view.onGetVerifyCodeResult(baseBean.getCode());
                } else {
                    ToastUtils.show(baseBean.getMsg());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                YzToastUtils.showNetWorkError();
            }
        }));
    }


}
