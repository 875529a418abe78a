/*
 * Callbacks for the my-info page: update config loaded or failed, the v4 page data, the sign card,
 * and whether the sign button may be clicked.
 */
package com.ixnetor.community.ui.biz.myinfo.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.MyZoneHamePageDataEntity;
import com.ixnetor.community.entity.net.room.UpdateConfigBean;
import com.ixnetor.community.entity.net.sign.SignCard;

public interface MyInfoContract$View extends BaseView {
    void getDataSuc(UpdateConfigBean bean);

    void getDataFail(String msg);

    void requestDataV4Success(MyZoneHamePageDataEntity entity);

    void getSignCardSuccess(SignCard data);

    void isCanClickSign(boolean flag);
}
