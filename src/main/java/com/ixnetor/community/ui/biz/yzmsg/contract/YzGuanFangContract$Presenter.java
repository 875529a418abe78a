/*
 * Binds the YzGuanFang presenter base to its model and view contracts.
 */
package com.ixnetor.community.ui.biz.yzmsg.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class YzGuanFangContract$Presenter extends BasePresenter<YzGuanFangContract$Model,YzGuanFangContract$View> {
}
