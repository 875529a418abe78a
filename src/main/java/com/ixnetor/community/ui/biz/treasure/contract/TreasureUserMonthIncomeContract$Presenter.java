/*
 * Monthly-income presenter, fixing the shared income presenter to the monthly Model and View.
 */
package com.ixnetor.community.ui.biz.treasure.contract;

public abstract class TreasureUserMonthIncomeContract$Presenter extends TreasureUserIncomeBaseContract$Presenter<TreasureUserMonthIncomeContract$Model,TreasureUserMonthIncomeContract$View>
{
}
