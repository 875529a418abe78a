/*
 * Monthly-income model, adding to the shared income model a request paged by pageIndex over a
 * count of months.
 */
package com.ixnetor.community.ui.biz.treasure.contract;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.invite.RespUserIncomeBean;

public interface TreasureUserMonthIncomeContract$Model extends TreasureUserIncomeBaseContract$Model
{
    ObservableWrapper<RespUserIncomeBean> getUserIncomeInfo(int months, int pageIndex);

}
