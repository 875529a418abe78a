/*
 * Empty model contract for photo preview, adding nothing to BaseModel.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseModel;

public interface ZonePhotoPreViewContract$Model extends BaseModel{

}
