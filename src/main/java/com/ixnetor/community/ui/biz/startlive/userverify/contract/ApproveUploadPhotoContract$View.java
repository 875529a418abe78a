/*
 * Callbacks through which photo-upload outcomes reach the view: error, completion, and success
 * carrying the returned bean.
 */
package com.ixnetor.community.ui.biz.startlive.userverify.contract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;

public interface ApproveUploadPhotoContract$View extends BaseView {
    void uploadPhotoError(Throwable e);

    void uploadPhotoCompleted();

    void uploadPhotoSuccess(BaseBean bean);
}
