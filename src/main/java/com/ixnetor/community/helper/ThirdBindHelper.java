/*
 * Binds a third-party account to the user who is already logged in. It hands an auth listener to
 * ThirdLoginManager.login. Once the platform returns the user's profile, that listener sends it to
 * the server through HttpUtils.bindThirdAccount and reports the result to the caller's
 * ThirdBindCallBack. The single instance keeps the latest profile in a field between the auth step
 * and the server reply.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ThirdUserInfoBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.YzToastUtils;

public class ThirdBindHelper {
    private static ThirdBindHelper thirdBindHelper;

    public static synchronized ThirdBindHelper getInstance() {
        if (thirdBindHelper == null) {
            thirdBindHelper = new ThirdBindHelper();
        }
        return thirdBindHelper;
    }

    private ThirdUserInfoBean mThirdUserInfoBean;

    /**
     * 已经登录成功后，绑定第三方账号
     */
    public void bindThirdLoginAccount(int thirdType, final ThirdBindCallBack callBack, BaseView baseView) {
        ThirdLoginManager.IThirdPlatformAuthListener authListener = new ThirdLoginManager.IThirdPlatformAuthListener() {
            @Override
            public boolean onAuthCompleted(int loginType, ThirdUserInfoBean info) {
                // Clears the manager's listener slot first, so later platform callbacks no longer
                // reach this listener.
                ThirdLoginManager.getInstance().releaseReference();
                mThirdUserInfoBean = info;
                HttpUtils.bindThirdAccount(info).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // onBindSuccess receives the stored field rather than the local info, so
                        // it reflects whichever auth completed last on this instance.
                        if (baseBean.httpRequestHasData()) {
                            callBack.onBindSuccess(mThirdUserInfoBean);
                        } else {
                            callBack.onBindFailed(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        // A network failure only shows a toast; neither callback method is called.
                        YzToastUtils.showNetWorkError();
                    }
                });
                // ThirdLoginManager discards this boolean.
                return false;
            }

            @Override
            public boolean onAuthFail(int errorCode, String msg) {
                ThirdLoginManager.getInstance().releaseReference();
                if (callBack != null) {
                    // ThirdLoginManager reports a cancel as 0 and a platform error as 1, which map
                    // to the canceled and failed strings; -1 passes the given message through.
                    if (errorCode == -1) {
                        callBack.onBindFailed(msg);
                    } else if (errorCode == 0) {
                        callBack.onBindFailed(ResourceUtils.getString(R.string.auth_canceled));
                    } else {
                        callBack.onBindFailed(ResourceUtils.getString(R.string.auth_failed));
                    }
                }
                return false;
            }
        };
        ThirdLoginManager.getInstance().login(thirdType, authListener, baseView);
    }

    public interface ThirdBindCallBack {
        void onBindSuccess(ThirdUserInfoBean userInfoBean);

        void onBindFailed(String errorMsg);
    }

    private ThirdBindHelper() {
    }

}
