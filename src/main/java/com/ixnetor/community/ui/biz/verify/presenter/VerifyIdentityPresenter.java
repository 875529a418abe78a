/*
 * Submits identity verification with images, checks the format of entered identity data and
 * reports each outcome to view as a result code. It also prepares image paths from the camera or
 * the photo album by compressing the picture first. Both requests fall back to 100 where no server
 * code is passed on.
 */
package com.ixnetor.community.ui.biz.verify.presenter;

import android.content.Context;
import android.content.Intent;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxProgressSubscriber;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.ui.biz.verify.contract.VerifyIdentityContract$Presenter;
import com.ixnetor.community.util.YzToastUtils;

import java.io.File;
import java.io.FileNotFoundException;

public class VerifyIdentityPresenter extends VerifyIdentityContract$Presenter {


    public void identifySubmit(String name, String userID, String mobile, String[] imgs,boolean open) {
        // Unlike the other requests, this observable is composed with RxSchedulers.io_main()
        // before subscribing with a progress subscriber; progress updates are ignored.
        manage.add(model.getIdentifySubmitMsg(name, userID, mobile, imgs, open).compose(RxSchedulers. <RxProgressSubscriber.Progress<BaseBean>>io_main()).subscribeProgress(new RxProgressSubscriber<BaseBean>() {
            @Override
            public void onProgress(long cur, long total) {
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // Every server response, success or not, passes its own code to the view; a
                // transport error passes 100 instead.
                if (baseBean.httpRequestSuccess()) {
                    view.identifySubmitResult(baseBean.getCode());
                }else if (baseBean.getCode() == -62){
                    ToastUtils.show("");
                    view.identifySubmitResult(baseBean.getCode());
                }else {
                    view.identifySubmitResult(baseBean.getCode());
                    ToastUtils.show(baseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.identifySubmitResult( 100);
                YzToastUtils.showNetWorkError();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));
    }

    public void checkIdentityType(String type, String value) {
        // Any outcome other than success, including a network failure, reports 100, so the view
        // sees either the server's success code or 100.
        manage.add(model.getVerifyCodeMsg(type, value).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.httpRequestSuccess()) {
                    view.checkIdentityTypeResult(baseBean.getCode());
                } else {
                    view.checkIdentityTypeResult(100);
                    ToastUtils.show(baseBean.getMsg());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                view.checkIdentityTypeResult(100);
                YzToastUtils.showNetWorkError();
            }
        }));
    }


    /**
     * Returns the compressed image path, or an empty string when the file is missing or
     * compression throws FileNotFoundException; in that case the delete is skipped and the photo
     * file stays.
     */
    public String fromCamera(File file){
        if (!file.exists()) {
            return "";
        }
        String path = "";
        try {
            path = ImageUtil.compressPicture(file,20);
            if (file.exists()){  //压缩之后删除拍照文件
                file.delete();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Falls back to the uncompressed album path when compression throws FileNotFoundException, so
     * callers get that path instead of an empty string.
     */
    public String fromPhotoAlbum(Intent data, Context context){
        String image = ImageUtil.getImagePathFromSystemPhotoUri(context, data.getData());
        try {
            String path = ImageUtil.compressPicture(new File(image),20);
            return path;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return image;
    }

}
