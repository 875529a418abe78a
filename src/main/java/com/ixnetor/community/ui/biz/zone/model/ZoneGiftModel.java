/*
 * Loads the gift list shown in a user's zone through the shared HTTP helper.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.ZoneGiftListEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.ZoneGiftContract$Model;

public class ZoneGiftModel implements ZoneGiftContract$Model {


    @Override
    public ObservableWrapper<ZoneGiftListEntity> requestGiftData(String toUserId) {
        return HttpUtils.getZoneGiftList(toUserId);
    }
}
