/*
 * Other-zone callbacks on top of the shared zone view: block and cancel results, follow changes,
 * page data and a live choice by index, while getBaseView hands a BaseView to whoever needs one.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.OtherZoneHamePageDataEntity;
import com.ixnetor.community.entity.net.RespCancelDefriend;

public interface OtherZonePageContract$View extends ZoneBaseContract$View {
    BaseView getBaseView();

    void cancelSuc(RespCancelDefriend respCancelDefriend);

    void cancelFail(String s);

    void careFail(String s);

    void blackSuc();

    void blackFail(String s);

    void addSubscribeSuccess();

    void removeSubscribeSuccess();


    /**
     * 选择不同的单身视频
     */
    void chooseSingleLive(int i);


    void requestDataSuc(OtherZoneHamePageDataEntity myZoneHamePageDataEntity);
}
