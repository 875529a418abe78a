/*
 * Declares the three data requests of the my-info screen, each returning an ObservableWrapper: the
 * page config, one user's zone page data by user id, and the sign card.
 */
package com.ixnetor.community.ui.biz.myinfo.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.MyZoneHamePageDataEntity;
import com.ixnetor.community.entity.net.room.UpdateConfigBean;
import com.ixnetor.community.entity.net.sign.SignCard;

public interface MyInfoContract$Model extends BaseModel {
    ObservableWrapper<UpdateConfigBean> getMyInfoPageData();

    ObservableWrapper<MyZoneHamePageDataEntity> requestDataV4(String userId);

    ObservableWrapper<SignCard> requestSignCardData();
}
