/*
 * Model for family creation. It requests an SMS code for the binding phone, then submits the
 * family details together with that code and the certificate image paths.
 */
package com.ixnetor.community.ui.biz.familygroup.constract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxProgressSubscriber;

public interface FamilyCreateContract$Model extends BaseModel {
    ObservableWrapper<BaseBean> requestBindingPhoneMsmCode(String phoneNumber);

    /**
     * Emits Progress values that wrap the BaseBean result instead of the bare result.
     */
    ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> requestCreateFamilyGroup(String familyName, String slogan, String career, String provinceID, String cityID,
            String districtID, String address, String contactName, String phoneNumber, String phoneCode, String[] certificateImagesPathArray);
}
