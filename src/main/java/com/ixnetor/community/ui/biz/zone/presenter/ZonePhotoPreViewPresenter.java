/*
 * Handles the action dialog for one photo in the zone preview, whose two buttons either set the
 * photo as header or delete it, each through an HttpUtils request. mCustomDialog is shared: the
 * action dialog is closed and replaced by a loading dialog, which the request's onComplete closes.
 * The server path is the URL with the ALI_SERVER_ADDRESS prefix removed, and results reach the
 * view with the given position.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import android.support.v4.app.FragmentActivity;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.ZonePhotoPreViewContract$ZonePhotoPreViewPresenter;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.CustomDialogUtils;

import java.util.ArrayList;

public class ZonePhotoPreViewPresenter extends ZonePhotoPreViewContract$ZonePhotoPreViewPresenter {
    private CustomDialog mCustomDialog;

    public void setmUrlList(ArrayList<String> strings) {
    }

    public void operatePicture(FragmentActivity activity, String url, int position) {
        // Both button callbacks capture url and position, so the view learns which list entry
        // changed.
        mCustomDialog = CustomDialogUtils.showEditPhotoDialog(activity, "照片操作", "设置头像", "删除照片", view1 -> {
            if (mCustomDialog != null) {
                mCustomDialog.dismiss();
            }
            mCustomDialog = CustomDialogUtils.showCommonLoadingDialog(activity, activity.getResources().getString(R.string.setting_header_photo));
            mCustomDialog.show();
            //设为头像
            HttpUtils.zoneSettingHeader(url.replace(HttpUrls.ALI_SERVER_ADDRESS, "") + "?x-oss-process=image/resize,m_lfit,h_200,w_200").subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    if (baseBean.httpRequestSuccess()) {
                        view.setHeaderSuc(position);
                    } else {
                        baseBean.toastDetail();
                    }
                }

                @Override
                public void onException(Throwable e) {
                    super.onException(e);
                    view.setHeaderFail();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    if (mCustomDialog != null) {
                        mCustomDialog.dismiss();
                    }
                }
            });
        }, v -> {
            if (mCustomDialog != null) {
                mCustomDialog.dismiss();
            }
            mCustomDialog = CustomDialogUtils.showCommonLoadingDialog(activity, activity.getResources().getString(R.string.deleting_header));
            mCustomDialog.show();
            //删除图片
            String fileIds = url.replace(HttpUrls.ALI_SERVER_ADDRESS, "");
            LogUtils.debug("------删除照片啦-------- = " + fileIds);
            HttpUtils.zoneDeletePhoto(fileIds).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    if (baseBean.httpRequestSuccess()) {
                        view.deleteSuc(position);
                    } else {
                        baseBean.toastDetail();
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    if (mCustomDialog != null) {
                        mCustomDialog.dismiss();
                    }
                }

                @Override
                public void onException(Throwable e) {
                    super.onException(e);
                    view.deleteFail();
                }
            });
        });
    }

}
