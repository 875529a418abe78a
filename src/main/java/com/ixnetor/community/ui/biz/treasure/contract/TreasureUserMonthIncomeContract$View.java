/*
 * Monthly-income view; it inherits every callback from the shared income view.
 */
package com.ixnetor.community.ui.biz.treasure.contract;

public interface TreasureUserMonthIncomeContract$View extends TreasureUserIncomeBaseContract$View
{
}
