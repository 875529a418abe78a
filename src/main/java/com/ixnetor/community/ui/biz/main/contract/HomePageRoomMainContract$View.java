/*
 * View type for the home page room screen, adding nothing to BaseView.
 */
package com.ixnetor.community.ui.biz.main.contract;

import com.ixnetor.common.base.BaseView;

public interface HomePageRoomMainContract$View extends BaseView {

}
