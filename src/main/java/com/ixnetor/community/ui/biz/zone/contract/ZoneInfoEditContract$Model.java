/*
 * Empty model contract that only ties the profile editor to BaseModel.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseModel;

public interface ZoneInfoEditContract$Model extends BaseModel{

}
