/*
 * Model for the treasure home page; one call fetches the page info wrapped in an
 * ObservableWrapper.
 */
package com.ixnetor.community.ui.biz.treasure.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.invite.RespTreasurePageBean;

public interface TreasureHomePageContract$Model extends BaseModel {
    ObservableWrapper<RespTreasurePageBean> getTreasurePageInfo();

}
