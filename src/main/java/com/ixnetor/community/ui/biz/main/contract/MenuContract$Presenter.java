/*
 * Abstract presenter typed on the side menu's model and view contracts.
 */
package com.ixnetor.community.ui.biz.main.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class MenuContract$Presenter extends BasePresenter<MenuContract$Model, MenuContract$View> {

}
