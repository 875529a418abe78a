/*
 * Model type for the side menu, adding no members to BaseModel.
 */
package com.ixnetor.community.ui.biz.main.contract;

import com.ixnetor.common.base.BaseModel;

public interface MenuContract$Model extends BaseModel {

}
