/*
 * Abstract presenter typed on the home page room model and view contracts.
 */
package com.ixnetor.community.ui.biz.main.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class HomePageRoomMainContract$Presenter extends BasePresenter<HomePageRoomMainContract$Model, HomePageRoomMainContract$View> {

}
