/*
 * Drives the person verification screen: it loads the user's verification records when created,
 * checks the auth state in two ways, binds third-party accounts and checks video verification
 * status. Each network call goes through the model, its subscription is added to manage, and the
 * outcome reaches view through one callback per request, with network failures also shown as a
 * toast. Server codes are reduced here to a boolean, a fixed code or a fragment start, so most
 * view callbacks never see the whole response.
 */
package com.ixnetor.community.ui.biz.verify.presenter;

import android.os.Bundle;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ThirdUserInfoBean;
import com.ixnetor.community.entity.net.RespOfficialVerifyBean;
import com.ixnetor.community.entity.net.VerifyBean;
import com.ixnetor.community.helper.ThirdBindHelper;
import com.ixnetor.community.ui.biz.myinfo.fragment.VideoSetFragment;
import com.ixnetor.community.ui.biz.startlive.userverify.fragment.VerifySuccessFragment;
import com.ixnetor.community.ui.biz.verify.contract.PersonVerifyContact$Presenter;
import com.ixnetor.community.util.CheckExistUtils;
import com.ixnetor.community.util.YzToastUtils;

public class PersonVerifyPresenter extends PersonVerifyContact$Presenter {

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle viewLifeBundle) {
        super.onCreate(savedInstanceState, viewLifeBundle);
        // Requested as soon as the presenter is created; loadVerifyMsg is public, so the view can
        // ask again later.
        loadVerifyMsg();
    }

    /**
     * Passes view the result part of the response on success, and null both when the server
     * reports failure and when the request itself fails, so onLoadVerifyMsgResult must accept
     * null.
     */
    public void loadVerifyMsg() {
        manage.add(model.getVerifyMsg().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<VerifyBean>() {

            @Override
            public void onSuccess(VerifyBean verifyBean) {
                if (verifyBean.httpRequestSuccess()) {
                    view.onLoadVerifyMsgResult(verifyBean.getResult());
                } else {
                    view.onLoadVerifyMsgResult(null);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                view.onLoadVerifyMsgResult(null);
                YzToastUtils.showNetWorkError();
            }
        }));
    }

    /**
     * Reduces the response to a boolean; a network failure only shows a toast and never calls
     * onCheckAuthStateResult, so the view gets no answer in that case.
     */
    public void checkAuthState() {
        manage.add(model.getCheckAuthStateMsg().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.httpRequestSuccess()) {
                    view.onCheckAuthStateResult(true);
                } else {
                    view.onCheckAuthStateResult(false);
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
     * Maps the server code to one of three values: 1 and -62 pass through unchanged, any other
     * code becomes 100, so a reply with code 5 reaches the view as 100. As in checkAuthState, a
     * network failure calls no view method.
     */
    public void checkAuthStateBeforeIndentity() {
        manage.add(model.getCheckAuthStateMsg().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getCode() == 1) {
                    view.onCheckAuthStateBeforeIndentityResult(1);
                } else if (baseBean.getCode() == -62) {
                    view.onCheckAuthStateBeforeIndentityResult(-62);
                } else {
                    view.onCheckAuthStateBeforeIndentityResult(100);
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
     * Binding runs asynchronously through ThirdBindHelper; only a successful bind reports to view,
     * with the same type, while a failure just shows the error text.
     */
    public void thirdParty(int type) {
        // type 2 needs the WeChat client installed
        if (!CheckExistUtils.isAvilible(getContext(), CheckExistUtils.WECHAT_PAGENMAE) && type == 2) {
            ToastUtils.show(ResourceUtils.getString(R.string.please_install_weichat_client));
            return;
        }
        ToastUtils.show(view.getContext().getString(R.string.bein_binding_third));
        ThirdBindHelper.ThirdBindCallBack callBack = new ThirdBindHelper.ThirdBindCallBack() {
            @Override
            public void onBindSuccess(ThirdUserInfoBean userInfoBean) {
                ToastUtils.show(view.getContext().getString(R.string.binding_third_succeed));
                view.onThirdPartyResult(true,type);
            }

            @Override
            public void onBindFailed(String errorMsg) {
                ToastUtils.show(errorMsg);
            }
        };
        model.loadBindThirdInfo(type , callBack , view);
    }

    public void checkVideoState(int attenttype){
        // Uses RxCallbackSubscriber, which splits outcomes into a successful response, an
        // exception and a failed response; only the first reaches applyCheckSuc, with the whole
        // bean.
        manage.add(model.getSingleLiveVerifyStatus(attenttype).subscribeUiHttpRequest(new RxCallbackSubscriber<RespOfficialVerifyBean>() {
            @Override
            public void onSuccess(RespOfficialVerifyBean respOfficialVerifyBean) {
                view.applyCheckSuc(respOfficialVerifyBean);
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                view.applyCheckFail(getContext().getString(R.string.submit_apply_fail));
            }

            @Override
            public void onFialed(RespOfficialVerifyBean result) {
                super.onFialed(result);
                // Failed responses are routed by code: -3017 opens VerifySuccessFragment, -3016
                // opens VideoSetFragment and -3002 hands the bean to applyCheckFail; any other
                // code gets only the handling in super.onFialed.
                if (result.code == -3017) {
                    VerifySuccessFragment.StartFragment(view.getBaseActivity(), 1, 1);
                } else if(result.code == -3016){
                    view.startFragment(VideoSetFragment.class);
                }else if (result.code == -3002) {
                    view.applyCheckFail(result);
                }
            }
        }));
    }
}
