/*
 * Binds the name list model and view types to BasePresenter without adding any methods.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class MyNameContract$Presenter extends BasePresenter<MyNameContract$Model, MyNameContract$View> {
}
