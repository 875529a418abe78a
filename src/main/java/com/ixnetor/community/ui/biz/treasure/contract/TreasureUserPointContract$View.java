/*
 * Point-income view; it inherits every callback from the shared income view.
 */
package com.ixnetor.community.ui.biz.treasure.contract;

public interface TreasureUserPointContract$View extends TreasureUserIncomeBaseContract$View
{
}
