/*
 * Callbacks for the profile editor: a notice that sex has changed, success for each edited field
 * with its new value, a sex-setting failure, a nickname price and photo upload results.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.zone.UploadPhotoBean;

public interface ZoneInfoEditContract$View extends BaseView{

    void sexHasChanged();

    void setSexSuc(String sex );

    void setSexFail(String msg);

    void setBirthDaySuc(String time);

    void setAddressSuc(String address);

    void setHeightSuc(String height);


    void setSalarySuc(String string);

    void setWeightSuc(String weight);

    void nicknamePriceSuc(String nodeAdmin);

    void upLoadPhotoSuccess(UploadPhotoBean bean);

    void upLoadPhotoFail(String msg);

}
