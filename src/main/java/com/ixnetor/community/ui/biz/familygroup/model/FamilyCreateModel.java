/*
 * Backs family creation with two requests: one sends an SMS code to the phone number being bound,
 * and the other submits the creation form.
 */
package com.ixnetor.community.ui.biz.familygroup.model;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxProgressSubscriber;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyCreateContract$Model;

public class FamilyCreateModel implements FamilyCreateContract$Model {

    @Override
    public ObservableWrapper<BaseBean> requestBindingPhoneMsmCode(String phoneNumber) {
        // Returns the wrapper unsubscribed; the request is made when the caller subscribes.
        return HttpUtils.requestFamilyGetBindMobileSms(phoneNumber);
    }

    @Override
    public ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> requestCreateFamilyGroup(String familyName, String slogan, String career, String provinceID, String cityID, String districtID, String address, String contactName, String phoneNumber, String phoneCode, String[] certificateImagesPathArray) {
        // The form fields and certificate image paths go through in the same order; the result is
        // wrapped in Progress so the caller can follow the upload.
        return HttpUtils.requestCreateFamilyGroup(familyName,slogan,career,provinceID,cityID,districtID,address,contactName,phoneNumber,phoneCode,certificateImagesPathArray);
    }
}
