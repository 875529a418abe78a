/*
 * Model for daily user income that forwards the type and current page to
 * HttpUtils.getUserIncomeInfo. The monthly income model makes the same call with the same
 * arguments.
 */
package com.ixnetor.community.ui.biz.treasure.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.invite.RespUserIncomeBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.treasure.contract.TreasureUserDailyIncomeContract$Model;

public class TreasureUserDailyIncomeModel implements TreasureUserDailyIncomeContract$Model {

	@Override public ObservableWrapper<RespUserIncomeBean> getUserIncomeInfo(int type, int currentPage) {
		return HttpUtils.getUserIncomeInfo(type, currentPage);
	}

}
