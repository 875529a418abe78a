/*
 * Runs the last registration step, where the user gives a nickname, a gender and an optional
 * avatar URL, and then logs in. init must be called first with either a RegisterBean for phone
 * registration or a ThirdUserInfoBean for third-party registration. A non-null ThirdUserInfoBean
 * takes priority in both register and login. register checks the input, shows loading and sends
 * the request, and one of the nested subscribers sends the result to view.onRegisterResult. login
 * then reuses the same stored beans through LoginHelper and reports through view.onLoginResult.
 */
package com.ixnetor.community.ui.biz.login.presenter;

import android.text.TextUtils;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxManage;
import com.ixnetor.common.rx.RxProgressSubscriber;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.rx.RxSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.RegisterBean;
import com.ixnetor.community.entity.biz.ThirdUserInfoBean;
import com.ixnetor.community.entity.net.ResgiterEntity;
import com.ixnetor.community.helper.LoginHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.login.contract.RegisterSexNicknameContract$Presenter;

public class RegisterSexNicknamePresenter extends RegisterSexNicknameContract$Presenter {

    private RegisterBean registerBean;
    private ThirdUserInfoBean thirdUserInfoBean;

    public RegisterSexNicknamePresenter() {
    }

    /**
     * Stores the beans that register and login read later. When thirdUserInfoBean is null,
     * registerBean must be non-null, because the normal branches read its fields directly.
     */
    public void init(RegisterBean registerBean, ThirdUserInfoBean thirdUserInfoBean) {
        this.registerBean = registerBean;
        this.thirdUserInfoBean = thirdUserInfoBean;
    }

    //注册
    public void register(String nickName, int gender, String faceUrl) {
        // The nickname is checked before the gender, so if both are missing only the nickname
        // message reaches the view.
        if (StringUtils.isEmpty(nickName)) {
            view.onRegisterResult(false, ResourceUtils.getString(R.string.nickname_cannot_empty));
            return;
        }
        // A gender of -1 means none was selected. Any other value is accepted and sent as given.
        if (gender == -1) {
            view.onRegisterResult(false, ResourceUtils.getString(R.string.must_select_sex));
            return;
        }
        // Loading is shown only after both checks pass, so the early returns above leave no
        // spinner to hide.
        view.showLoading(ResourceUtils.getString(R.string.registering));
        //第三方登陆
        if (thirdUserInfoBean != null) {
            // Writing the gender into the shared third-party bean means the same bean carries it
            // to both the register request and a later third-party login.
            thirdUserInfoBean.userSex = gender;
            // A non-empty avatar goes through the progress-capable request, where the URL is
            // wrapped in a one-element array. A null or empty avatar uses the plain overload,
            // whose result arrives through RxCallbackSubscriber instead.
            if (faceUrl != null && faceUrl.length() > 0) {
                //有头像
                HttpUtils.requestThirdPlatformRegister(nickName, new String[]{faceUrl}, thirdUserInfoBean)
                        .compose(RxSchedulers.io_main())
                        .subscribeProgress(new RegisterSubscriber());
            } else {
                //没有头像
                HttpUtils.requestThirdPlatformRegister(nickName, thirdUserInfoBean)
                        .subscribeUiHttpRequest(new RegisterThirdSubscriber());
            }
        } else {
            //正常注册
            registerBean.sex = gender;
            // Both values are stored on registerBean and then read back for the request, so the
            // bean keeps what the user entered.
            registerBean.nickName = nickName;
            HttpUtils.requestResgiter(registerBean.account, registerBean.smsCode, registerBean.pwd,
                    new String[]{faceUrl}, registerBean.nickName, registerBean.sex)
                    .compose(RxSchedulers.io_main())
                    .subscribeProgress(new RegisterSubscriber());
        }
    }

    public void login() {
        view.showLoading(ResourceUtils.getString(R.string.logining));
        // The same branch choice as in register decides between third-party login and
        // account/password login with the stored account and pwd.
        if (thirdUserInfoBean != null) {
            //第三方登陆
            new LoginHelper((BaseActivity) view.getContext())
                    .startThirdLogin(thirdUserInfoBean)
                    .compose(RxSchedulers.io_main())
                    .subscribe(new LoginSubscriber(manage));
        } else {
            //正常登陆
            new LoginHelper((BaseActivity) view.getContext())
                    .startCommonLogin(registerBean.account, registerBean.pwd)
                    .compose(RxSchedulers.io_main())
                    .subscribe(new LoginSubscriber(manage));

        }
    }

    public String checkThirdUrlFace(String face) {
        if (TextUtils.isEmpty(face) || !(face.startsWith("http:") || face.startsWith("https:"))) {
            return "";
        } else {
            return face;
        }
    }


    /**
     * Counts success as the response having data (httpRequestHasData), not merely a success code.
     * Upload progress is ignored, and hideLoading may run more than once because onSuccess and
     * onCompleted both call it.
     */
    private class RegisterSubscriber extends RxProgressSubscriber<ResgiterEntity> {

        @Override
        public void onSuccess(ResgiterEntity resgiterEntity) {
            view.hideLoading();
            view.onRegisterResult(resgiterEntity.httpRequestHasData(), resgiterEntity.getMsg());
        }

        @Override
        public void onProgress(long total, long current) {

        }

        @Override
        public void onError(Throwable e) {
            view.hideLoading();
            view.onRegisterResult(false, ResourceUtils.getString(R.string.register_failed));
        }

        @Override
        public void onCompleted() {
            view.hideLoading();
        }
    }

    /**
     * A server-side failure only goes to LoginHelper.toastOrNoting, and a thrown error only hides
     * loading. Neither case calls onLoginResult.
     */
    private class LoginSubscriber extends RxSubscriber<BaseBean> {
        public LoginSubscriber(RxManage rxManage) {
            super(rxManage);
        }

        @Override
        public void onComplete() {
            view.hideLoading();
        }

        @Override
        public void onNext(BaseBean object) {
            view.hideLoading();
            if (object.httpRequestSuccess()) {
                view.onLoginResult(true, "");
            } else {
                LoginHelper.toastOrNoting(object);
            }
        }

        @Override
        public void onError(Throwable t) {
            view.hideLoading();
        }
    }

    /**
     * Used only for third-party registration without an avatar. onFailed drops the server message
     * and shows the generic register_failed text.
     */
    private class RegisterThirdSubscriber extends RxCallbackSubscriber<ResgiterEntity> {

        @Override
        public void onSuccess(ResgiterEntity resgiterEntity) {
            view.hideLoading();
            view.onRegisterResult(resgiterEntity.httpRequestHasData(), resgiterEntity.getMsg());
        }

        @Override
        public void onFailed(int code, String msg) {
            view.hideLoading();
            view.onRegisterResult(false, ResourceUtils.getString(R.string.register_failed));
        }
    }

}
