/*
 * Empty model contract for the zone video screen, adding nothing to BaseModel.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseModel;

public interface ZoneVideoContract$Model extends BaseModel {

}
