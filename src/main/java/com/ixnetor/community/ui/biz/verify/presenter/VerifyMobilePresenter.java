/*
 * Drives the phone-binding screen in two steps, asking the server to send a code and then
 * finishing the binding with phone, code and order number. Known failure codes map to fixed string
 * resources, others show the server message, and results reach the view as codes through
 * getVerifyCodeResult and getMobileBindFinishResult.
 */
package com.ixnetor.community.ui.biz.verify.presenter;

import android.os.Bundle;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.VerifyMobileBindBean;
import com.ixnetor.community.entity.net.VerifyMobileCodeBean;
import com.ixnetor.community.ui.biz.login.AWWDialogFragment;
import com.ixnetor.community.ui.biz.verify.contract.VerifyMobileContract$Presenter;
import com.ixnetor.community.util.YzToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class VerifyMobilePresenter extends VerifyMobileContract$Presenter {

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle viewLifeBundle) {
        super.onCreate(savedInstanceState, viewLifeBundle);
    }

    /**
     * Success passes the server code to the view; of the failures only -74 can still reach the
     * view, and only after the dialog reports success.
     */
    public void getVerifyCode(String phone) {
        manage.add(model.getVerifyCodeMsg(phone).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<VerifyMobileCodeBean>() {

            @Override
            public void onSuccess(VerifyMobileCodeBean baseBean) {
                if (baseBean.httpRequestSuccess()) {
                    view.getVerifyCodeResult(baseBean.getCode());
                } else {
                    if (baseBean.code == -74) {
                        AWWDialogFragment alertDialog = AWWDialogFragment.Companion.newInstance(phone,4);
                        alertDialog.showDialog(view.getBaseActivity(), alertDialog);
                        // When the dialog reports success the view receives 100 instead of a
                        // server code.
                        alertDialog.setSuccessListener(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                view.getVerifyCodeResult(100);
                                return null;
                            }
                        });
                    }else if (baseBean.getCode() == -28) {
                        ToastUtils.show(getContext().getString(R.string.verify_please_input_correct_phone));
                    }else if (baseBean.getCode() == -37) {
                        ToastUtils.show(getContext().getString(R.string.verify_phone_alread_binding));
                    }  else {
                        // Codes other than -74, -28 and -37 fall back to the server's own message
                        // text.
                        ToastUtils.show(baseBean.getMsg());
                    }

                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                YzToastUtils.showNetWorkError();
            }
        }));
    }


    /**
     * Every failure path ends in getMobileBindFinishResult(-100), after a toast chosen by code as
     * in getVerifyCode, so the view hears back on both a server rejection and a network failure.
     */
    public void getMobileBindFinishMsg(String phone, String code,String orderNo) {
        manage.add(model.getMobileBindFinishMsg(phone, code, orderNo).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<VerifyMobileBindBean>() {

            @Override
            public void onSuccess(VerifyMobileBindBean baseBean) {
                if (baseBean.httpRequestSuccess()) {
                    view.getMobileBindFinishResult(baseBean.getCode());
                } else {
                    if (baseBean.getCode() == -28) {
                        ToastUtils.show(getContext().getString(R.string.verify_please_input_correct_phone));
                    }else if (baseBean.getCode() == -37) {
                        ToastUtils.show(getContext().getString(R.string.verify_phone_alread_binding));
                    }  else {
                        ToastUtils.show(baseBean.getMsg());
                    }
                    view.getMobileBindFinishResult( -100);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                YzToastUtils.showNetWorkError();
                view.getMobileBindFinishResult(-100);
            }
        }));
    }

}
