/*
 * User-guide model; declares nothing beyond BaseModel.
 */
package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BaseModel;

public interface UserGuideContract$Model extends BaseModel {

}
