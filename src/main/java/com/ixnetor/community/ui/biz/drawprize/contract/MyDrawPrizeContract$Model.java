/*
 * Marks the model role of this contract; adds nothing to BaseModel.
 */
package com.ixnetor.community.ui.biz.drawprize.contract;

import com.ixnetor.common.base.BaseModel;

public interface MyDrawPrizeContract$Model extends BaseModel {
}
