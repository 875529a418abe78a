/*
 * Binds this contract's model and view types to BasePresenter; declares no methods.
 */
package com.ixnetor.community.ui.biz.drawprize.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class MyDrawPrizeContract$Presenter extends
		BasePresenter<MyDrawPrizeContract$Model, MyDrawPrizeContract$View> {

}
