/*
 * Turns album-screen requests into model calls and reports each outcome back to the view with the
 * list position the caller passed in. The two requests are setting a photo as the head photo and
 * deleting a photo. Both strip the ALI_SERVER_ADDRESS prefix from the URL before sending it. Both
 * report false when the server answers without success or when the request fails.
 */
package com.ixnetor.community.ui.biz.album.presenter;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.ui.biz.album.contract.AlbumContract$Presenter;
import com.ixnetor.community.util.YzToastUtils;

public class AlbumPresenter extends AlbumContract$Presenter {

    /**
     * The position is not sent with the request. It is only echoed back to onSetHeadPhotoResult so
     * the view can update the matching item.
     */
    public void setHeadPhoto(String url, final int position) {
        // relative path plus the OSS resize suffix for a 200x200 avatar
        String header = url.replace(HttpUrls.ALI_SERVER_ADDRESS, "") + "?x-oss-process=image/resize,m_lfit,h_200,w_200";
        // The subscription is registered with manage, and results arrive through
        // subscribeUiHttpRequest.
        manage.add(model.setHeadPhoto(header).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.httpRequestSuccess()) {
                    view.onSetHeadPhotoResult(true, position);
                } else {
                    view.onSetHeadPhotoResult(false, position);
                }
            }

            @Override
            public void onFailed(int exceptionCode, String msg) {
                super.onFailed(exceptionCode, msg);
                view.onSetHeadPhotoResult(false, position);
                ToastUtils.show(msg);
            }
        }));
    }

    public void deletePhoto(String url, final int position) {
        // Only the prefix is removed, with no resize suffix. A URL that does not contain the
        // address is sent unchanged.
        url = url.replace(HttpUrls.ALI_SERVER_ADDRESS, "");
        manage.add(model.deletePhoto(url).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.httpRequestSuccess()) {
                    view.onDeletePhotoResult(true, position);
                } else {
                    view.onDeletePhotoResult(false, position);
                }
            }

            @Override
            public void onFailed(int exceptionCode, String msg) {
                super.onFailed(exceptionCode, msg);
                view.onDeletePhotoResult(false, position);
                // A failed head-photo request toasts the server message, while a failed delete
                // shows the generic network-error toast instead.
                YzToastUtils.showNetWorkError();
            }
        }));
    }
}
