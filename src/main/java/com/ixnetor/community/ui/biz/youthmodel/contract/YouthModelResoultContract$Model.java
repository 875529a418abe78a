package com.ixnetor.community.ui.biz.youthmodel.contract;

import com.ixnetor.common.base.BaseModel;

/**
 * The youth-mode state page has nothing to fetch.
 */
public interface YouthModelResoultContract$Model extends BaseModel {

}
