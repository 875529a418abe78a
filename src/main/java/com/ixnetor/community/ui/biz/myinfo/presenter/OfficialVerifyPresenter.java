/*
 * Loads single-live settings for the official verify screen behind a loading dialog, then passes
 * the result or an error message to the view. The dialog is kept in a field so the callbacks can
 * dismiss it. It is dismissed on failure, on exception and on completion. onSuccess does not
 * dismiss it, so after a successful response the dialog closes in onComplete.
 */
package com.ixnetor.community.ui.biz.myinfo.presenter;

import android.app.Activity;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;
import com.ixnetor.community.ui.biz.myinfo.contract.OfficialVerifyContract$Presenter;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.CustomDialogUtils;

public class OfficialVerifyPresenter extends OfficialVerifyContract$Presenter {

    private CustomDialog customDialog;

    /**
     * activity is used only to build the dialog, and each call replaces the stored dialog
     * reference.
     */
    public void getSetData(Activity activity) {
        customDialog = CustomDialogUtils.showCommonLoadingDialog(
                activity,
                ResourceUtils.getString(R.string.getting_data)
        );
        customDialog.show();
        // The dialog is made non-cancelable, so only the callbacks below can close it.
        customDialog.setCancelable(false);
        model.getSingleLiveSetting()
                .subscribeUiHttpRequest(new RxCallbackSubscriber<RespSingleLiveSettingBean>() {
                    @Override
                    public void onSuccess(RespSingleLiveSettingBean respSingleLiveSettingBean) {
                        // A failed business result is only toasted and the view receives no
                        // callback; the dialog is still left to onComplete.
                        if (respSingleLiveSettingBean.httpRequestSuccess()) {
                            view.getSetDataSuc(respSingleLiveSettingBean);
                        } else {
                            respSingleLiveSettingBean.toastDetail();
                        }
                    }

                    @Override
                    public void onException(Throwable t) {
                        super.onException(t);
                        // Exceptions show a fixed get-data-fail string instead of the throwable's
                        // message.
                        view.getSetDataFail(ResourceUtils.getString(R.string.get_data_fail));
                        customDialog.dismiss();
                    }

                    @Override
                    public void onFailed(int error, String errorMsg) {
                        super.onFailed(error, errorMsg);
                        // A failed response passes the server's message to the view before the
                        // dialog closes.
                        view.getSetDataFail(errorMsg);
                        customDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        customDialog.dismiss();
                    }
                });
    }

}
