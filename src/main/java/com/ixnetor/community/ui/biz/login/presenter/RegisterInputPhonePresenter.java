/*
 * Checks the phone-entry step's inputs and calls HttpUtils directly, without a model, to send and
 * then verify an SMS code. Each subscription is added to manage, and results go back to the view
 * or to a toast.
 */
package com.ixnetor.community.ui.biz.login.presenter;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.login.contract.RegisterInputPhoneContract$Presenter;
import com.ixnetor.community.util.TextTools;
import com.ixnetor.community.util.YzToastUtils;

public class RegisterInputPhonePresenter extends RegisterInputPhoneContract$Presenter {

    /**
     * phone must not be null, since its length is read first. An empty phone goes to
     * view.onGetSmsCodeFailed with code 0 and a prompt string, while an invalid one only shows a
     * toast.
     */
    public void getSmsCode(String phone) {
        if (phone.length() == 0) {//输入为空
            view.onGetSmsCodeFailed(0, ResourceUtils.getString(R.string.tips_please_input_phone_number), phone);
        } else if (!TextTools.isPhoneNumber(phone)) {//输入无效
            ToastUtils.show(ResourceUtils.getString(R.string.plz_enter_valid_phone_number));
        } else {
            manage.add(HttpUtils.getSmsCode(phone).compose(RxSchedulers.io_main()).subscribeHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                @Override public void onSuccess(BaseBean baseBean) {
                    view.onGetSmsCodeSuccess();
                }

                @Override public void onFailed(int errorCode, String errorDesc) {
                    // Server refusals go to the view together with the phone; exceptions only show
                    // the network-error toast and never reach the view.
                    view.onGetSmsCodeFailed(errorCode, errorDesc, phone);
                }

                @Override
                public void onException(Throwable e) {
                    YzToastUtils.showNetWorkError();
                }
            }));
        }
    }

    public void checkSmsCode(String phone, String smsCode, String actionType) {
        // There is no separate empty check: TextTools.isPhoneNumber alone decides, and smsCode and
        // actionType are sent as given.
        if (!TextTools.isPhoneNumber(phone)) {
            ToastUtils.show(ResourceUtils.getString(R.string.plz_enter_valid_phone_number));
        } else {
            view.showLoading();
            manage.add(HttpUtils.checkSmsCode(phone, smsCode, actionType).compose(RxSchedulers.io_main()).subscribeHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                @Override public void onSuccess(BaseBean baseBean) {
                    view.hideLoading();
                    view.checkSmsCodeSUccess();
                }

                @Override public void onFailed(int errorCode, String errorDesc) {
                    // The base onFailed runs first, then the loading dialog closes and the
                    // server's description is toasted.
                    super.onFailed(errorCode, errorDesc);
                    view.hideLoading();
                    ToastUtils.show(errorDesc);
                }
            }));
        }
    }
}
