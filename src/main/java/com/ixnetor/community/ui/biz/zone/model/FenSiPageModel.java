/*
 * Loads one page of a user's fan list through the shared HTTP helper.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.ZoneGetFenSiListEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.FenSiContract$Model;

public class FenSiPageModel implements FenSiContract$Model {


    @Override
    public ObservableWrapper<ZoneGetFenSiListEntity> requestData(String userId, int pageno) {
        return HttpUtils.getZoneFenSiList(userId, pageno);
    }
}
