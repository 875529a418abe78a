/*
 * Abstract presenter that binds the photo-upload model and view contracts; subclasses supply the
 * behaviour.
 */
package com.ixnetor.community.ui.biz.startlive.userverify.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class ApproveUploadPhotoContract$Presenter extends BasePresenter<ApproveUploadPhotoContract$Model, ApproveUploadPhotoContract$View> {

}
