/*
 * Model side of the city-location contract; declares nothing beyond BaseModel.
 */
package com.ixnetor.community.ui.biz.location.contract;

import com.ixnetor.common.base.BaseModel;

public interface LocationContract$Model extends BaseModel {
}
