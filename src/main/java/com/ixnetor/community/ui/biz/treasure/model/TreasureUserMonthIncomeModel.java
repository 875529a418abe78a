/*
 * Model for monthly user income that calls HttpUtils.getUserIncomeInfo exactly as the daily model
 * does, so only the type chosen by the caller tells the two apart.
 */
package com.ixnetor.community.ui.biz.treasure.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.invite.RespUserIncomeBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.treasure.contract.TreasureUserMonthIncomeContract$Model;

public class TreasureUserMonthIncomeModel implements TreasureUserMonthIncomeContract$Model {

	@Override public ObservableWrapper<RespUserIncomeBean> getUserIncomeInfo(int type, int currentPage) {
		return HttpUtils.getUserIncomeInfo(type, currentPage);
	}

}
