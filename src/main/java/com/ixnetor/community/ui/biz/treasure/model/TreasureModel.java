/*
 * Model for the treasure home page. It fetches the page info through HttpUtils, taking no
 * parameters and returning the observable as built.
 */
package com.ixnetor.community.ui.biz.treasure.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.invite.RespTreasurePageBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.treasure.contract.TreasureHomePageContract$Model;

public class TreasureModel implements TreasureHomePageContract$Model {
	@Override public ObservableWrapper<RespTreasurePageBean> getTreasurePageInfo() {
		return HttpUtils.getTreasurePageInfo();
	}
}
