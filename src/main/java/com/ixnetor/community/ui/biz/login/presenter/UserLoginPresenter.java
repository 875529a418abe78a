/*
 * Handles account/password login. onCreate builds the LoginHelper, and login sends the credentials
 * and reports the outcome through the view.
 */
package com.ixnetor.community.ui.biz.login.presenter;

import android.os.Bundle;
import android.widget.EditText;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.rx.RxSubscriber;
import com.ixnetor.community.helper.LoginHelper;
import com.ixnetor.community.ui.biz.login.contract.UserLoginContract$Presenter;

public class UserLoginPresenter extends UserLoginContract$Presenter {
    private LoginHelper loginHelper;

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle outState) {
        // loginHelper is only assigned here, so login depends on onCreate having run first.
        loginHelper = new LoginHelper((BaseActivity) view.getContext());
    }

    /**
     * Phone and password are sent as given, with no local checks.
     */
    public void login(String phone, String password) {
        loginHelper.startCommonLogin(phone, password)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseBean>(manage){
                    @Override
                    public void onComplete() {
                        view.dismissBtnDialog();
                    }

                    @Override
                    public void onNext(BaseBean object) {
                        view.dismissBtnDialog();
                        if(object.httpRequestSuccess()){
                            view.onLoginResult(true,null);
                        }else{
                            LoginHelper.toastOrNoting(object);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.dismissBtnDialog();
                        view.onLoginResult(false,t);
                    }
                });
    }

    /**
     * A null field gives "". Otherwise the text is trimmed, so "  abc " becomes "abc".
     */
    public String getEditTextString(EditText editText) {
        return editText == null ? "" : editText.getText().toString().trim();
    }
}
