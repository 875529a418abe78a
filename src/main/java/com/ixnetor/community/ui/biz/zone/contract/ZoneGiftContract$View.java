/*
 * Gift list callbacks, not tied to BaseView: the loaded gift entity or a failure message.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.community.entity.net.ZoneGiftListEntity;

public interface ZoneGiftContract$View {
    void getGiftDataSuccess(ZoneGiftListEntity giftListEntity);

    void getGfitDataFail(String msg);
}
