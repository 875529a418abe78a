/*
 * Common model base for the daily, monthly and point income contracts; it declares nothing itself.
 */
package com.ixnetor.community.ui.biz.treasure.contract;

import com.ixnetor.common.base.BaseModel;

public interface TreasureUserIncomeBaseContract$Model extends BaseModel
{

}
