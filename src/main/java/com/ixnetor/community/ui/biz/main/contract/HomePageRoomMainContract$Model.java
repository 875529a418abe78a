/*
 * Marker model type for the home page room screen, adding nothing.
 */
package com.ixnetor.community.ui.biz.main.contract;

import com.ixnetor.common.base.BaseModel;

public interface HomePageRoomMainContract$Model extends BaseModel {
}
