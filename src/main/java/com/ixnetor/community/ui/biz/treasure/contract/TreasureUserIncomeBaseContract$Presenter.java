/*
 * Generic presenter base, bounded to the shared income Model and View, so the daily, monthly and
 * point presenters sit under one type.
 */
package com.ixnetor.community.ui.biz.treasure.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class TreasureUserIncomeBaseContract$Presenter<M extends TreasureUserIncomeBaseContract$Model,T extends TreasureUserIncomeBaseContract$View> extends BasePresenter<M,T>
{
}
