/*
 * Checks with the server whether a newer app version exists and, when one does, shows a dialog
 * that can start a download in YzService. startCheckVersionUpdate stores the activity and listener
 * that the request callbacks and dialog buttons use later, then runs checkVersion, which calls
 * itself again on network failure. userContinue is called after a latest-version reply, an unknown
 * code, exhausted retries, or either button of an optional update, but not from the forced-update
 * dialog.
 */
package com.ixnetor.community.helper;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.VersionUpdateRequest;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.YzService;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.CustomDialogUtils;

/**
 * @描述: 负责版本更新相关操作
 */

public class UpdateHelper {
    private CustomDialog dialog;
    private BaseActivity context;
    private CheckVersionListener listener;
    /**
     * Counts requests on this instance; it is raised before each one and not reset here, so the
     * count also carries into later checks on the same object.
     */
    private int retry = 0;

    /**
     * 是否弹出更新
     * @param context
     * @param listener
     * @param needShowToast 是否需要弹出最新版本提示
     */
    public void startCheckVersionUpdate(BaseActivity context, CheckVersionListener listener, boolean needShowToast) {
        this.listener = listener;
        this.context = context;
        checkVersion(needShowToast);
    }

    private void checkVersion(final boolean needShowToast) {
        retry++;
        HttpUtils.versionUpdate().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<VersionUpdateRequest>() {
            @Override
            public void onSuccess(VersionUpdateRequest versionUpdateRequest) {
                switch (versionUpdateRequest.code) {
                        /*当前版本为最新版*/
                    case -21:
                        if (listener != null)
                            listener.userContinue();
                        if (needShowToast)
                            ToastUtils.show(context.getString(R.string.current_latest_versions));
                        break;

                        /*有新版本*/
                    case 1:
                        showVersionUpdate(versionUpdateRequest);
                        break;
                    // Any code other than -21 and 1 is treated as a failed check, and the app
                    // continues.
                    default:
                        if (listener != null)
                            listener.userContinue();
                        if (needShowToast)
                            ToastUtils.show(context.getString(R.string.check_version_update_faile));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                // Worked count: the first request sets retry to 1; failures at 1, 2 and 3 each
                // send another request, and a failure at 4 ends with userContinue, so up to four
                // requests are made. Retries pass false, so those attempts never toast.
                if (retry <= 3)
                    checkVersion(false);   //网络请求失败时  自动再请求3次
                else {
                    if (listener != null)
                        listener.userContinue();
                }
            }

        });
    }

    /*向用户展示更新提示框*/
    private void showVersionUpdate(final VersionUpdateRequest result) {
        VersionUpdateRequest.ResultEntity resultEntity = result.result;
        // enforce equal to 1 means a forced update: one non-cancelable button that only starts the
        // download and never calls userContinue.
        if (resultEntity.enforce == 1) {
            dialog = CustomDialogUtils
                    .showLongTextSingleButtonDialog(context, resultEntity.title,
                            resultEntity.text, context.getString(R.string.version_update_confirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Starts YzService with the download action and the new
                                    // version's url under extra_download_url.
                                    Intent downLoadIntent = new Intent(context, YzService.class);
                                    downLoadIntent.setAction("com.ixnetor.community.service.DOWNLOAD_NEW_VERSION");
                                    downLoadIntent.putExtra("extra_download_url", result.result.downurl);
                                    context.startService(downLoadIntent);
                                    ToastUtils.show(context.getString(R.string.new_version_downloading));
                                    // The dialog field is read here, inside the click handler,
                                    // after the assignment above has stored it.
                                    dialog.dismiss();
                                }
                            });
            dialog.setCancelable(false);
            if (dialog != null) {
                dialog.show();
            }
        } else {
            // The first button postpones and continues; the second starts the same download as the
            // forced path and then also continues.
            dialog = CustomDialogUtils.showMoreRowTextTwoButtonDialog(context, resultEntity.title,
                    resultEntity.text, context.getString(R.string.new_version_update_next),
                    context.getString(R.string.go_update_new_version), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null)
                                listener.userContinue();
                            dialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent downLoadIntent = new Intent(context, YzService.class);
                            downLoadIntent.setAction("com.ixnetor.community.service.DOWNLOAD_NEW_VERSION");
                            downLoadIntent.putExtra("extra_download_url", result.result.downurl);
                            context.startService(downLoadIntent);
                            ToastUtils.show(context.getString(R.string.new_version_downloading));
                            if (listener != null)
                                listener.userContinue();
                            dialog.dismiss();
                        }
                    }, Color.BLACK, context.getResources().getColor(R.color.orange_text_color), Color.WHITE);
            if (dialog != null) {
                dialog.show();
            }
        }

    }

    /**
     * Lets the caller resume its own flow once the check no longer needs to hold it.
     */
    public interface CheckVersionListener {
        void userContinue();   //决定是否要进行程序逻辑
    }


}
