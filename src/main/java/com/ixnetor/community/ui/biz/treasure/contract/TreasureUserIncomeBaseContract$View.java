/*
 * Shared income view callbacks used by the daily, monthly and point screens. Refresh and load-more
 * each have a success hook taking RespUserIncomeBean and a failure hook taking a message, plus a
 * separate refresh-exception hook.
 */
package com.ixnetor.community.ui.biz.treasure.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.invite.RespUserIncomeBean;

public interface TreasureUserIncomeBaseContract$View extends BaseView
{
    void onRefreshDataSuccess(RespUserIncomeBean data);

    void onRefreshDataFail(String msg);

    void onLoadMoreDataSuccess(RespUserIncomeBean data);

    void onLoadMoreDataFail(String msg);

    void onReFreshException();
}
