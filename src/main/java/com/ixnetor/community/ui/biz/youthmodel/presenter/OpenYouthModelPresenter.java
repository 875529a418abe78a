/*
 * Runs the youth-mode password requests: open, close, check the current password, and modify it.
 * Each request sets getData to true before it subscribes, and clears it in both the success and
 * the failure callback, so isGetData reports whether a call is still pending. A successful open or
 * close updates the YouthModelHelper singleton, reports to the view, starts
 * OpenYouthModelResoultFragment, posts a YouthModelEvent and finishes the view. inputPassword,
 * inputNewPasswrod and inputPasswordState only hold values for the view between password steps.
 */
package com.ixnetor.community.ui.biz.youthmodel.presenter;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.base.BaseImBean;
import com.ixnetor.community.entity.eventbus.YouthModelEvent;
import com.ixnetor.community.helper.YouthModelHelper;
import com.ixnetor.community.ui.biz.youthmodel.contract.OpenYouthModelContract$Presenter;
import com.ixnetor.community.ui.biz.youthmodel.fragment.OpenYouthModelResoultFragment;
import com.ixnetor.community.util.YzToastUtils;

public class OpenYouthModelPresenter extends OpenYouthModelContract$Presenter {
    /**
     * True from the moment a request starts until its callback runs.
     */
    private boolean getData = false;
    private String inputPassword;
    private String inputNewPasswrod;
    /**
     * Names the password step the view is currently in. This presenter only stores the value
     * through its getter and setter and never branches on it.
     */
    public enum InputPasswordState {
        OPEN_YOUTH_MODEL_INPUT_PASSWORD,//标记正在输入密码
        OPEN_YOUTH_MODEL_INPUT_PASSWORD_CONFIRM,//标记正在再次输入密码
        CLOSE_YOUTH_MODEL_INPUT_PASSWORD,//标记要关闭青少年模型输入密码的状态
        MODIFY_YOUTH_MODEL_INPUT_PASSWORD,//标记输入修改密码，检验旧密码
        MODIFY_YOUTH_MODEL_INPUT_NEW_PASSWORD,//标记修改青少年模型密码,输入新密码
        MODIFY_YOUTH_MODEL_INPUT_NEW_PASSWORD_CONFIRM,//标记修改青少年模型密码,确认新密码
        OVERTIME_CLOCK_INPUT_PASSWORD,//标记时长闹钟关闭,输入密码关闭
        TIME_SLOT_CLOCK_INPUT_PASSWORD//标记突破守护时段闹钟关闭,输入密码关闭

    }
    /**
     * Public and also reachable through the getter and setter. It is null until something sets it.
     */
    public InputPasswordState inputPasswordState;

    public String getInputPassword() {
        return inputPassword;
    }

    public String getInputNewPasswrod() {
        return inputNewPasswrod;
    }

    public void setInputNewPasswrod(String inputNewPasswrod) {
        this.inputNewPasswrod = inputNewPasswrod;
    }

    /**
     * 请求开启青少年模型
     * @param s
     */
    public void requestOpenYouthModel(String s) {
        getData = true;
         model.requestOpenYouthModel(s)
         .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
             @Override
             public void onSuccess(BaseBean baseBean) {
                 getData = false;
                 // The HTTP call completed but the server rejected it. The bean shows its own
                 // detail toast and the screen stays open.
                 if (baseBean.httpRequestSuccess()) {
                     // Mode state is set before anything is reported to the view. Watch time is
                     // reset and then timing starts, so the count begins at zero when the mode
                     // opens.
                     YouthModelHelper.getInstance().setYouthModeState(BaseImBean.ALREADY_OPEN_YOUTH_MODEL_STATE);
                     view.openYouthModelResult(true);
                     FragmentIntent intent = new FragmentIntent(OpenYouthModelResoultFragment.class);
                     intent.setLaunchFlag(4);
                     view.startFragment(intent);
                     YouthModelHelper.getInstance().resetWatchTime();
                     YouthModelHelper.getInstance().startTiming();
                     EventBus.get().post(new YouthModelEvent(YouthModelEvent.OPEN_YOUTH_MODE_SUCCESS_TYPE));
                     // Finishing comes last, after the result fragment has been started and the
                     // event has been posted.
                     view.finish();
                 }else {
                     baseBean.toastDetail();
                 }

             }

             @Override
             public void onFailed(Throwable e) {
                 // A failure at the network level clears the pending flag and shows the generic
                 // network-error toast.
                 super.onFailed(e);
                 getData = false;
                 YzToastUtils.showNetWorkError();
             }
         });
    }

    /**
     * 请求关闭青少年模型
     * @param s
     */
    public void requestCloseYouthModel(String s) {
        getData = true;
        model.requestCloseYouthModel(s).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                getData = false;

                // On success the helper is set to not-open, its delayed tasks and stored data are
                // removed, and watch time is reset. All of this happens before the view is told
                // the result.
                if (baseBean.httpRequestSuccess()) {
                    YouthModelHelper.getInstance().setYouthModeState(BaseImBean.NOT_OPEN_YOUTH_MODEL_STATE);
                    YouthModelHelper.getInstance().removeAllDelayed();
                    YouthModelHelper.getInstance().removeAllData();
                    YouthModelHelper.getInstance().resetWatchTime();
                    view.closeYouthModelResult(true);
                    FragmentIntent intent = new FragmentIntent(OpenYouthModelResoultFragment.class);
                    intent.setLaunchFlag(4);
                    view.startFragment(intent);
                    EventBus.get().post(new YouthModelEvent(YouthModelEvent.CLOSE_YOUTH_MODE_TYPE));
                    view.finish();
                } else {
                    // A rejected close reports false to the view and shows the
                    // input-password-error string.
                    view.closeYouthModelResult(false);
                    ToastUtils.show(ResourceUtils.getString(R.string.youth_model_input_password_error));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                getData = false;
                super.onFailed(e);
                YzToastUtils.showNetWorkError();
            }
        });
    }

    /**
     * 校验青少年模型密码
     *
     * @param s
     */
    public void requestCheckYouthModel(String s) {
        getData = true;
        model.requestCheckYouthModel(s).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                getData = false;
                if (baseBean.httpRequestSuccess()) {
                    // The checked password is passed back to the view together with the outcome,
                    // whether it passed or failed.
                    view.modifyPasswordCheckResoult(s, true);
                } else {
                    view.modifyPasswordCheckResoult(s, false);
                    ToastUtils.show(ResourceUtils.getString(R.string.youth_model_input_password_error));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                getData = false;
                YzToastUtils.showNetWorkError();
            }
        });
    }

    /**
     * 修改密码
     * @param s
     * @param s1
     */
    public void requestModifyYouthModelPassword(String s, String s1) {
        getData = true;
        // Both strings are sent in the order they were received. On success a toast is shown and
        // the view finishes. On rejection only the password-error toast is shown.
        model.requestModifyYouthModelPassword(s,s1).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                getData = false;
                if (baseBean.httpRequestSuccess()) {
                    ToastUtils.show(ResourceUtils.getString(R.string.youth_model_modify_password_success));
                    view.finish();

                }else {
                    ToastUtils.show(ResourceUtils.getString(R.string.youth_model_input_password_error));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                getData = false;
                YzToastUtils.showNetWorkError();
            }
        });
    }

    public boolean isGetData() {
        return getData;
    }

    public void setInputPassword(String inputPassword) {
        this.inputPassword = inputPassword;
    }

    public InputPasswordState getInputPasswordState() {
        return inputPasswordState;
    }

    public void setInputPasswordState(InputPasswordState inputPasswordState) {
        this.inputPasswordState = inputPasswordState;
    }
}
