/*
 * Marker model type for the password-change screen, adding nothing to BaseModel.
 */
package com.ixnetor.community.ui.biz.settings.contract;

import com.ixnetor.common.base.BaseModel;

public interface ModifyPasswordContract$Model extends BaseModel{
}
