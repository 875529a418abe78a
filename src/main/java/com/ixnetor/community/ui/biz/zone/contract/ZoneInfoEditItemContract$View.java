/*
 * Declares the callbacks a view implements to receive the results of zone profile edits: address,
 * titles, sex, birthday, height, weight, salary, header photo, page data loading, photo deletion,
 * media data, personal info, and photo, video and audio uploads. Several outcomes come as separate
 * success and failure methods, and photo upload has two success forms.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.MyZoneHamePageDataEntity;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntity;
import com.ixnetor.community.entity.zone.UploadPhotoBean;

public interface ZoneInfoEditItemContract$View extends BaseView{

    void setAddressSuc(String address);

    void changZoneTitlesSuc(String type, String title);

    void setSexSuc(String sexName);

    void setSexFail(String fail);

    void sexHasChanged();

    void setBirthDaySuc(String birthDayName);

    void setHeightSuc(String heightName);

    void setWeightSuc(String weightName);
    void setSalarySuc(String salaryName);

    void setHeaderSuc(int id);

    void setHeaderFail();

    void requestDataSuccess(MyZoneHamePageDataEntity data);

    void requestDataFailed(String msg);

    void deleteSuc(int photoId);

    void deleteFail();

    void requestMediaDataSuc(RespVideoAudioEntity data);

    void requestZonePersonalInfoSuc(RespZonePersonalInfoEntity respZonePersonalInfoEntity);

    void requestZonePersonalFail();

    void requestMediaDataFail(String msg);

    void upLoadPhotoSuccess(UploadPhotoBean uploadPhotoBean);
    void upLoadPhotoSuc(String url);
    void upLoadPhotoFail(String msg);

    void videoUpLoadSuc(RespVideoUpLoadEntity data);
    void videoUpLoadFail(String msg);
    /**
     * Audio upload reports both outcomes through this one method, with the boolean choosing
     * between them and the string carrying the failure text.
     */
    void audioUpLoadResult(boolean success, String fail);
}
