/*
 * Point-income model, adding a request paged only by pageIndex that returns the same
 * RespUserIncomeBean as the income screens.
 */
package com.ixnetor.community.ui.biz.treasure.contract;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.invite.RespUserIncomeBean;

public interface TreasureUserPointContract$Model extends TreasureUserIncomeBaseContract$Model
{
    ObservableWrapper<RespUserIncomeBean> getUserPointInfo(int pageIndex);

}
