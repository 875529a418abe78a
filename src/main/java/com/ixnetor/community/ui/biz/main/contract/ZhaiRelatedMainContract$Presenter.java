/*
 * Abstract presenter typed on the ZhaiRelated main model and view contracts.
 */
package com.ixnetor.community.ui.biz.main.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class ZhaiRelatedMainContract$Presenter extends BasePresenter<ZhaiRelatedMainContract$Model, ZhaiRelatedMainContract$View> {

}
