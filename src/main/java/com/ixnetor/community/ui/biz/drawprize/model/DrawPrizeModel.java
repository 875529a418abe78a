/*
 * Implements the draw-prize model contract by passing each call straight to the matching static
 * HttpUtils request and returning its ObservableWrapper unchanged. The presenter subscribes to
 * that wrapper and decides how each reply reaches the view. The class keeps no state, so its
 * methods can be called in any order.
 */
package com.ixnetor.community.ui.biz.drawprize.model;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.DrawPrizeStoreBean;
import com.ixnetor.community.entity.net.RespLuckDrawListEntity;
import com.ixnetor.community.entity.net.RespLuckDrawWinAwardEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.drawprize.contract.DrawPrizeContract$Model;

public class DrawPrizeModel implements DrawPrizeContract$Model {

    @Override
    public ObservableWrapper<DrawPrizeStoreBean> requestStoreList(int drawId) {
        return HttpUtils.requestDrawPrizeStoreList(drawId);
    }

    @Override
    public ObservableWrapper<RespLuckDrawListEntity> requestLuckDrawList(int drawId) {
        return HttpUtils.requestLuckDrawList(drawId);
    }

    @Override
    public ObservableWrapper<RespLuckDrawWinAwardEntity> requestLuckDraw(int drawId, int luckDrawId, int count) {
        // The arguments are forwarded in the same order, drawId, luckDrawId, count, as in
        // requestExchangeItem below.
        return HttpUtils.requestLuckDraw(drawId, luckDrawId, count);
    }

    @Override
    public ObservableWrapper<BaseBean> requestExchangeItem(int drawId, int luckDrawId, int count) {
        return HttpUtils.requestExchangeItem(drawId, luckDrawId, count);
    }
}
