/*
 * Validates and submits a password change, reporting every outcome to the user as a toast. The
 * screen is expected to call checkPassword first and call submitModifyPassword only when it
 * returns true, since the submit path does no checks of its own. The view is closed only when the
 * server response carries data.
 */
package com.ixnetor.community.ui.biz.settings.presenter;

import android.text.TextUtils;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.settings.contract.ModifyPasswordContract$Presenter;
import com.ixnetor.community.util.YzToastUtils;

public class ModifyPasswordPresenter extends ModifyPasswordContract$Presenter {
    /**
     * Sends the change request on the UI subscription. A response without data shows the server's
     * own detail toast and keeps the screen open. A transport error shows the generic
     * network-error toast.
     */
    public void submitModifyPassword(String oldPwd,String newPwd) {
        HttpUtils.requestModifyPwd(newPwd,oldPwd).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (!bean.httpRequestHasData()){
                    bean.toastDetail();
                    return;
                }
                ToastUtils.show(ResourceUtils.getString(R.string.modify_success));
                view.finish();
            }

            @Override
            public void onFailed(Throwable e) {
                YzToastUtils.showNetWorkError();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure with its own toast: old password empty or
     * with a StringUtils length below 6, then the new password the same way, then new and repeat
     * not equal. For example old "abc123", new "abcdef" and repeat "abcdeg" pass the first two
     * checks and fail the third.
     */
    public boolean checkPassword(String oldPwd, String newPwd, String repetNewPwd,boolean isFirstLogin) {
        if (StringUtils.isEmpty(oldPwd)||StringUtils.getStringLength(oldPwd)<6) {
            ToastUtils.show(R.string.modify_please_input_old_pwd);
            return false;
        }else if (StringUtils.isEmpty(newPwd)||StringUtils.getStringLength(newPwd)<6) {
            ToastUtils.show(R.string.modify_please_input_new_pwd);
            return false;
        }else if (!TextUtils.equals(newPwd, repetNewPwd)) {
            ToastUtils.show(R.string.two_times_the_pwd_is_not_consistent);
            return false;
        }
        return true;
    }
}
