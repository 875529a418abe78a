/*
 * Sends the password step's SMS-code and registration requests through the model and reports each
 * result to the view as a success or an (errorCode, errorDesc) failure. Each request shows a
 * loading indicator before subscribing and hides it in onComplete, and each subscription is added
 * to manage.
 */
package com.ixnetor.community.ui.biz.login.presenter;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.RegisterBean;
import com.ixnetor.community.entity.net.RespGetSmsCode;
import com.ixnetor.community.entity.net.RespRegisterPlat;
import com.ixnetor.community.ui.biz.login.contract.RegisterInputPasswordContract$Presenter;

public class RegisterInputPasswordPresenter extends RegisterInputPasswordContract$Presenter {


    public void getSmsCode(String phoneNumber) {//获取验证码.
        view.showBtnLoading();
        manage.add(model.getSmsCode(phoneNumber).compose(RxSchedulers.io_main()).subscribeHttpRequest(new RxCallbackSubscriber<RespGetSmsCode>() {

            @Override public void onComplete() {
                view.dismissBtnDialog();
            }

            @Override
            public void onSuccess(RespGetSmsCode respGetSmsCode) {
                view.onGetSmsCodeSuccess(respGetSmsCode);
            }

            @Override public void onFailed(int errorCode, String errorDesc) {
                view.onGetSmsCodeFailed(errorCode, errorDesc);
            }

            @Override public void onException(Throwable e) {
                // Local exceptions reuse the failure path with error code 0 and the exception's
                // message, so the view handles one failure shape.
                view.onGetSmsCodeFailed(0, e.getMessage());
            }
        }));
    }

    public void register(RegisterBean registerBean, String pwd) {//注册
        // An empty password stops here with a toast, before the loading dialog appears or any
        // request is made.
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.show(ResourceUtils.getString(R.string.register_please_input_pwd));
            return;
        }
        view.showLoading();
        manage.add(model.register(registerBean, pwd).compose(RxSchedulers.io_main()).subscribeHttpRequest(new RxCallbackSubscriber<RespRegisterPlat>() {
            @Override public void onSuccess(RespRegisterPlat respRegisterPlat) {
                view.onRegisterSucess(respRegisterPlat);
            }

            @Override public void onFailed(int errorCode, String errorDesc) {
                view.onRegisterFailed(errorCode, errorDesc);
            }

            @Override public void onException(Throwable e) {
                view.onRegisterFailed(0, e.getMessage());
            }

            @Override public void onComplete() {
                view.hideLoading();
            }
        }));
    }
}
