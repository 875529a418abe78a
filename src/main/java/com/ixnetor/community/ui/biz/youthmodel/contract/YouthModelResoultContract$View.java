package com.ixnetor.community.ui.biz.youthmodel.contract;

import com.ixnetor.common.base.BaseView;

/**
 * The page that shows whether youth mode is on.
 */
public interface YouthModelResoultContract$View extends BaseView {

}
