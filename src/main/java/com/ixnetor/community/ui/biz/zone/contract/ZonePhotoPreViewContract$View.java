/*
 * Photo preview callbacks: setting a header and deleting a photo, each reporting success by index
 * or failure.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseView;

public interface ZonePhotoPreViewContract$View extends BaseView{

    void setHeaderSuc(int index);
    void setHeaderFail();
    void deleteSuc(int index);
    void deleteFail();
}
