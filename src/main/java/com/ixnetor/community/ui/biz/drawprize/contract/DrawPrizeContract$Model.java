/*
 * Declares the model side of the draw-prize contract: each request returns an ObservableWrapper of
 * its response entity for a presenter to subscribe to.
 */
package com.ixnetor.community.ui.biz.drawprize.contract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.DrawPrizeStoreBean;
import com.ixnetor.community.entity.net.RespLuckDrawListEntity;
import com.ixnetor.community.entity.net.RespLuckDrawWinAwardEntity;

public interface DrawPrizeContract$Model extends BaseModel {
    ObservableWrapper<RespLuckDrawListEntity> requestLuckDrawList(int activityId);

    ObservableWrapper<RespLuckDrawWinAwardEntity> requestLuckDraw(int activityId, int type, int techType);

    ObservableWrapper<DrawPrizeStoreBean> requestStoreList(int type);

    /**
     * The exchange reply is only a plain BaseBean, with no item data.
     */
    ObservableWrapper<BaseBean> requestExchangeItem(int itemCode, int itemCount, int materialIds);
}
