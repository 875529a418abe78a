/*
 * View type for the ZhaiRelated main screen, adding nothing to BaseView.
 */
package com.ixnetor.community.ui.biz.main.contract;

import com.ixnetor.common.base.BaseView;

public interface ZhaiRelatedMainContract$View extends BaseView {

}
