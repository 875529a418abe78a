/*
 * Daily-income presenter, fixing the shared income presenter to the daily Model and View.
 */
package com.ixnetor.community.ui.biz.treasure.contract;

public abstract class TreasureUserDailyIncomeContract$Presenter extends TreasureUserIncomeBaseContract$Presenter<TreasureUserDailyIncomeContract$Model,TreasureUserDailyIncomeContract$View>
{
}
