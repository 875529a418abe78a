/*
 * Serves the model side of the real-name photo upload contract: it forwards the photo paths, the
 * identity-card name and number and the liverpath value unchanged to HttpUtils and returns
 * HttpUtils' progress-reporting observable.
 */
package com.ixnetor.community.ui.biz.startlive.userverify.model;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxProgressSubscriber;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.startlive.userverify.contract.ApproveUploadPhotoContract$Model;

public class ApproveUploadPhotoModel implements ApproveUploadPhotoContract$Model {
	@Override public ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> requestUpLoadRealNameApprovePhoto(String[] uris,
																												  String idcard_name,
																												  String idcard_number,
																												  String liverpath) {
		// No scheduling or subscription happens here; the presenter composes the observable and
		// subscribes to it.
		return HttpUtils.requestUpLoadRealNameApprovePhoto(uris, idcard_name, idcard_number, liverpath);
	}
}
