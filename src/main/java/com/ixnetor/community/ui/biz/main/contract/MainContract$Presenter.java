/*
 * Abstract presenter typed on the main screen's model and view contracts.
 */
package com.ixnetor.community.ui.biz.main.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class MainContract$Presenter extends BasePresenter<MainContract$Model, MainContract$View> {

}
