/*
 * Model type for the invite screen; declares nothing beyond BaseModel.
 */
package com.ixnetor.community.ui.biz.treasure.contract;

import com.ixnetor.common.base.BaseModel;

public interface TreasureUserInviteContract$Model extends BaseModel
{
}
