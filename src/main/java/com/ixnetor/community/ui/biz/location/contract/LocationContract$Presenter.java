/*
 * Presenter base that ties the location model and location view types together.
 */
package com.ixnetor.community.ui.biz.location.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class LocationContract$Presenter extends BasePresenter<LocationContract$Model,LocationContract$View> {
	
}
