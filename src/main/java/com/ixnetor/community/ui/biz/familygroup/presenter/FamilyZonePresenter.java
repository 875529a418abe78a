/*
 * Drives the family zone screen: each public method starts one model request or confirmation
 * dialog, and routes the response back to the view through the view and model fields inherited
 * from the contract presenter. Most handlers react to a response in the same way: a success with
 * data updates the view or shows a toast, a known error code takes its own path, and anything else
 * shows the server detail. Transport failures usually end in a generic network-error toast.
 * Several handlers first pass the response to FamilyConfigHelper, so family configuration is
 * refreshed whatever the outcome. The member week rank list is paged through currentPage, which
 * the first-page load resets and both list methods advance only after a non-empty page.
 */
package com.ixnetor.community.ui.biz.familygroup.presenter;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.common.rx.RxProgressSubscriber;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.net.FamilyZoneEntity;
import com.ixnetor.community.entity.net.RespFamilyMemberWeekRankListBean;
import com.ixnetor.community.entity.net.familygroup.RespApplyQuitFamilyEntity;
import com.ixnetor.community.helper.FamilyConfigHelper;
import com.ixnetor.community.helper.FamilyGroupDataHelper;
import com.ixnetor.community.helper.FamilyGroupHelper;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyZoneContract$Model;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyZoneContract$Presenter;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.io.File;

public class FamilyZonePresenter extends FamilyZoneContract$Presenter {
    /**
     * Next page to request for the member week rank list. It starts at 1, is reset to 1 by
     * getFamilyMemberWeekRankList and is raised by one after each non-empty page, so after a first
     * page with results it holds 2.
     */
    public int currentPage = 1;

    public void getDataFromNet(String id) {
        // The boolean argument of onRequestAndCache is not read; a response that is not a success
        // shows its detail text and leaves the view unchanged.
        RxNetCacheCallbackSubscriber<FamilyZoneEntity> callback = new RxNetCacheCallbackSubscriber<FamilyZoneEntity>() {
            @Override
            public void onRequestAndCache(boolean b, FamilyZoneEntity data) {
                if (data.httpRequestSuccess()) {
                    view.setData(data);
                } else {
                    ToastUtils.show(data.getDetail());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                toastDetail(code, msg);
            }

            @Override
            public void onComplete() {

            }
        };
        model.getFamilyZone(id, true).subscribeUiHttpRequest(callback);
    }


    /**
     * 显示解散家族弹框
     *
     * @param familyName
     */
    public void showDissolveFamilyDialog(String familyName) {
        // Fills the #Name# placeholder in the localized confirmation text with familyName; every
        // occurrence is replaced.
        String content = ResourceUtils.getString(R.string.confirm_dismiss_family).replace("#Name#", familyName);

        view.showDialog(CustomDialogUtils.showTextTwoButtonDialog(view.getBaseActivity(), content, null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the confirmation dialog by the same ID it was registered under in
                        // showDialog, then shows loading, which onComplete hides again.
                        view.cancelDialog(DialogID.DISSOLVE_FAMILY_DIALOG);
                        view.showLoading();
                        HttpRxCallbackSubscriber<BaseBean> callback = new HttpRxCallbackSubscriber<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseEntity) {
                                // Config is refreshed from every response body before success is
                                // checked.
                                FamilyConfigHelper.getInstance().updateConfigIfNeed(baseEntity);
                                if (baseEntity.httpRequestHasData()) {
                                    ToastUtils.show(ResourceUtils.getString(R.string.family_dismiss_success));
                                    // Local family group state is cleared and the screen finished
                                    // only on success with data; otherwise the server detail is
                                    // shown and the screen stays open.
                                    FamilyGroupDataHelper.getInstance().dismissOrLeaveFamilyGroup();
                                    view.finish();
                                } else {
                                    baseEntity.toastDetail();
                                }
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                view.hideLoading();
                            }

                            @Override
                            public void onFailed(Throwable throwable) {
                                // Transport errors show a generic network toast rather than the
                                // server detail.
                                YzToastUtils.showNetWorkError();
                            }
                        };
                        model.requestDismissFamily().subscribeUiHttpRequest(callback);
                    }
                }), DialogID.DISSOLVE_FAMILY_DIALOG);
    }

    /**
     * 弹框提示是否取消退出家族请求
     *
     * @param familyName
     */
    public void cancelQuitFamilyApply(final String familyid, String familyName) {
        // Follows the same confirm-then-request flow as dissolving, but with no loading indicator;
        // familyName is used only in the prompt, and the request sends familyid.
        String content = ResourceUtils.getString(R.string.cancel_quit_family_apply).replace("#Name#", familyName);
        view.showDialog(CustomDialogUtils.showTextTwoButtonDialog(view.getBaseActivity(), content, null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.cancelDialog(DialogID.CANCEL_QUIT_FAMILY_APPLY);
                        HttpRxCallbackSubscriber<BaseBean> subscriber = new HttpRxCallbackSubscriber<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseEntity) {
                                FamilyConfigHelper.getInstance().updateConfigIfNeed(baseEntity);
                                if (baseEntity.httpRequestHasData()) {
                                    ToastUtils.show(ResourceUtils.getString(R.string.cancel_quit_family_apply_success));
                                    view.cancelExitSuccess();  // 取消请求成功
                                } else {
                                    baseEntity.toastDetail();
                                }
                            }

                            @Override
                            public void onFailed(Throwable throwable) {
                                YzToastUtils.showNetWorkError();
                            }
                        };
                        model.requestCancelQuitFamilyApply(familyid).subscribeUiHttpRequest(subscriber);
                    }
                }), DialogID.CANCEL_QUIT_FAMILY_APPLY);
    }

    /**
     * 提交加入家族申请
     *
     * @param familyid
     */
    public void applyJoinFamilyGroup(String familyid) {
        HttpRxCallbackSubscriber<BaseBean> callback = new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseEntity) {
                if (baseEntity.httpRequestHasData()) {
                    ToastUtils.show(R.string.apply_suc);
                    view.applyJoinSuccess();
                } else if (baseEntity.code == -8532) {
                    FamilyGroupHelper.getInstance().goToVerifyIdentity(view);
                } else {
                    baseEntity.toastDetail();
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                YzToastUtils.showNetWorkError();
            }
        };
        model.requestJoinFamily(familyid).subscribeUiHttpRequest(callback);
    }


    /**
     * 申请退出家族
     *
     * @param familyid
     */
    public void applyExitFamilyGroup(String familyid) {
        // There is no onFailed override here, so transport errors get only the default subscriber
        // handling.
        HttpRxCallbackSubscriber<RespApplyQuitFamilyEntity> callback = new HttpRxCallbackSubscriber<RespApplyQuitFamilyEntity>() {
            @Override
            public void onSuccess(RespApplyQuitFamilyEntity baseEntity) {
                FamilyConfigHelper.getInstance().updateConfigIfNeed(baseEntity);
                if (baseEntity.httpRequestHasData()) {
                    ToastUtils.show(R.string.apply_succ);
                    view.applyExitSuccess();
                } else if (baseEntity.getCode() == -8522) {
                    // The server time is multiplied by the long literal 1000L, so the product is
                    // computed as a long; for example, 7200 becomes 7200000 before
                    // DateUtils.formatDayHourMinute formats it, and the text replaces #TIME# in
                    // the tip.
                    long time = baseEntity.getTime() * 1000L;
                    String timeStr = DateUtils.formatDayHourMinute(time);
                    ToastUtils.show(ResourceUtils.getString(R.string.cannot_apply_quit_family_tips).replace("#TIME#", timeStr));
                } else {
                    baseEntity.toastDetail();
                }
            }
        };
        model.getApplyQuitFamily(familyid).subscribeUiHttpRequest(callback);
    }

    /**
     * 强制退出家族
     *
     * @param familyid
     */
    public void forceExitFamilyGroup(String familyid) {
        HttpRxCallbackSubscriber<BaseBean> callback = new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseEntity) {
                if (baseEntity.httpRequestHasData()) {
                    ToastUtils.show(R.string.exit_family_group_success);
                    view.forceExitSuccess();
                } else if (-100 == baseEntity.code) {
                    view.showDialog(CustomDialogUtils.showDiamondNotEnoughDialog(view.getBaseActivity(), v -> view.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG), v -> view.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG)
                            , ResourceUtils.getString(R.string.diamond_insufficient)), DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
                } else {
                    baseEntity.toastDetail();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }
        };

        // The subscription returned by subscribeUiHttpRequest is handed to showLoading, and
        // onComplete hides the loading view.
        view.showLoading(model.getForceQuitFamily().subscribeUiHttpRequest(callback));
    }

    public String getFamilyZoneItemRightText(int count, int totalCount, String premish) {
        // While count is below totalCount the result is count, premish and total joined, e.g. 3,
        // 10 and "/" give "3/10". Once count reaches or passes the total, only the count is
        // returned, e.g. "10".
        if (count < totalCount) {
            return count + premish + totalCount;
        } else {
            return "" + count;
        }
    }

    public void getFamilyMemberWeekRankList(String fid, int type) {
        // Resets paging so this call always loads page 1. currentPage becomes 2 only if that page
        // is non-empty, and the view receives the response even when its list is empty.
        currentPage = 1;
        HttpRxCallbackSubscriber<RespFamilyMemberWeekRankListBean> subscriber = new HttpRxCallbackSubscriber<RespFamilyMemberWeekRankListBean>() {
            @Override
            public void onSuccess(RespFamilyMemberWeekRankListBean baseEntity) {
                if (baseEntity.httpRequestSuccess()) {
                    if (CollectionsUtils.isNotEmpty(baseEntity.getData())) {
                        currentPage++;//更新页数
                    }
                    view.setFamilyMemberWeekRankListData(baseEntity);
                } else {
                    baseEntity.toastDetail();
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                YzToastUtils.showNetWorkError();
            }
        };
        model.getFamilyMemberWeekRankList(fid, type, currentPage).subscribeUiHttpRequest(subscriber);
    }

    public void onLoadMoreFamilyMemberWeekRankList(String fid, int type) {
        // Requests the page held in currentPage. An empty page leaves currentPage unchanged and
        // tells the view there is no more data. Call getFamilyMemberWeekRankList first whenever
        // fid or type changes, so the counter starts again from page 1.
        HttpRxCallbackSubscriber<RespFamilyMemberWeekRankListBean> subscriber = new HttpRxCallbackSubscriber<RespFamilyMemberWeekRankListBean>() {
            @Override
            public void onSuccess(RespFamilyMemberWeekRankListBean baseEntity) {
                if (baseEntity.httpRequestSuccess()) {
                    if (CollectionsUtils.isNotEmpty(baseEntity.getData())) {
                        currentPage++;//更新页数
                        view.setMoreFamilyMemberWeekRankListData(baseEntity);
                    } else {
                        view.setNoMoreData();
                    }
                } else {
                    baseEntity.toastDetail();
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                YzToastUtils.showNetWorkError();
            }
        };
        model.getFamilyMemberWeekRankList(fid, type, currentPage).subscribeUiHttpRequest(subscriber);
    }


    public void updateNotice(String notice) {
        HttpRxCallbackSubscriber<BaseBean> subscriber = new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseEntity) {
                // httpRequestHasData, not just success, decides whether the notice update is
                // reported to the view.
                if (baseEntity.httpRequestHasData()) {
                    view.updateNoticeSuccess();
                } else {
                    baseEntity.toastDetail();
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                YzToastUtils.showNetWorkError();
            }
        };
        model.requestUpdateFamilyZoneNotice(notice).subscribeUiHttpRequest(subscriber);
    }

    /**
     * 上传图片
     *
     * @param urlPath
     * @param activity
     */
    public void upLoadPhoto(final String urlPath, FragmentActivity activity) {
        // 加载中
        final CustomDialog dialog = CustomDialogUtils.showCommonLoadingDialog(activity, ResourceUtils.getString(R.string.upLoadHeaderPic));
        // The loading dialog belongs to this call and is dismissed in each handler below once a
        // result or an error arrives.
        dialog.show();
        RxCallbackSubscriber<RxProgressSubscriber.Progress<BaseBean>> subscriber = new RxCallbackSubscriber<RxProgressSubscriber.Progress<BaseBean>>() {

            @Override
            public void onSuccess(RxProgressSubscriber.Progress<BaseBean> progress) {
                // A progress value without data is ignored and leaves the dialog showing; only a
                // value carrying data updates the view and dismisses the dialog.
                if (progress.getData() != null) {
                    if (progress.getData().httpRequestSuccess()) {
                        view.upLoadPhotoSuccess(progress.getData());
                        // The local image at urlPath is deleted only after a successful upload;
                        // after a failure the file stays in place.
                        deleteTempFile(urlPath);//上传成功，删除临时文件
                    } else {
                        view.upLoadPhotoFail(progress.getData().getMsg());
                    }

                    if (null != dialog) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                if (null != dialog) {
                    dialog.dismiss();
                }
                // Both failure paths show a fixed localized message instead of the server message.
                view.upLoadPhotoFail(ResourceUtils.getString(R.string.change_family_logo_fail));
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                if (null != dialog) {
                    dialog.dismiss();
                }
                view.upLoadPhotoFail(ResourceUtils.getString(R.string.change_family_logo_fail));
            }

        };
        // The single path is wrapped in a one-element array for the model's upload call.
        model.requestEditUploadPhotoFamilyZoneLogo(new String[]{urlPath}).subscribeUiHttpRequest(subscriber);
    }

    private void deleteTempFile(String path) {
        // The file is deleted only if it exists, so a missing file does nothing.
        File cropFile = new File(path);
        if (cropFile.exists()) {
            cropFile.delete();
        }
    }

}
