package com.ixnetor.community.ui.biz.youthmodel.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespYouthModelRoom;

/**
 * The list of videos shown while youth mode is on.
 */
public interface OpenYouthModelHomePageContract$Model extends BaseModel {

    ObservableWrapper<RespYouthModelRoom> requestYouthModelHomePage();
}
