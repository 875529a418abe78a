/*
 * Declares the screen callbacks of the draw-prize contract; most take the same entity types that
 * the draw-prize model requests return, and requestRefreshStore takes none.
 */
package com.ixnetor.community.ui.biz.drawprize.contract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.DrawPrizeStoreBean;
import com.ixnetor.community.entity.net.RespLuckDrawListEntity;
import com.ixnetor.community.entity.net.RespLuckDrawWinAwardEntity;

import java.util.List;

/**
 * Store data arrives through two callbacks, one for an ordinary refresh and one right after an
 * exchange, so the two cases stay apart; startLuckDraw receives only the list nested inside the
 * win entity.
 */
public interface DrawPrizeContract$View extends BaseView {
    /**
     * 开始抽奖
     */
    void startLuckDraw(List<RespLuckDrawWinAwardEntity.DataBean.ListBean> data);

    /**
     * 获取抽奖所需的数据
     *
     * @param data
     */
    void setLuckDrawListData(RespLuckDrawListEntity data);

    /**
     * 商品列表刷新
     *
     * @param data
     */
    void requestStoreListResult(DrawPrizeStoreBean data);

    /**
     * 刚兑换商品后返回的刷新数据
     *
     * @param data
     */
    void requestJustGetStoreDataResult(DrawPrizeStoreBean data);

    /**
     * 兑换商品返回的数据
     *
     * @param data
     */
    void requestExchangeItemResult(BaseBean data);

    /**
     * 申请刷新商品
     */
    void requestRefreshStore();

}
