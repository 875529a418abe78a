/*
 * Login model; declares nothing beyond BaseModel.
 */
package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BaseModel;

public interface UserLoginContract$Model extends BaseModel {

}
