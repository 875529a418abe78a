/*
 * Model type for the ZhaiRelated main screen, adding no members to BaseModel.
 */
package com.ixnetor.community.ui.biz.main.contract;

import com.ixnetor.common.base.BaseModel;

public interface ZhaiRelatedMainContract$Model extends BaseModel {

}
