/*
 * Model type for the main screen, adding no members to BaseModel.
 */
package com.ixnetor.community.ui.biz.main.contract;

import com.ixnetor.common.base.BaseModel;

public interface MainContract$Model extends BaseModel{

}
