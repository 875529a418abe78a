/*
 * Point-income presenter, fixing the shared presenter to the point Model and View.
 */
package com.ixnetor.community.ui.biz.treasure.contract;

public abstract class TreasureUserPointContract$Presenter extends TreasureUserIncomeBaseContract$Presenter<TreasureUserPointContract$Model,TreasureUserPointContract$View>
{
}
