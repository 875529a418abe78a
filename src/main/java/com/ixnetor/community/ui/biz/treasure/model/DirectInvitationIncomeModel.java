/*
 * Model for the direct invitation income screen. It forwards paged rank requests for the first and
 * second invitation level straight to HttpUtils and returns the wrapped observable without
 * subscribing.
 */
package com.ixnetor.community.ui.biz.treasure.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.invite.RespDirectInviteRankOneLevelBean;
import com.ixnetor.community.entity.net.invite.RespDirectInviteRankSecondLevelBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.treasure.contract.DirectInvitationIncomeContract$Model;

public class DirectInvitationIncomeModel implements DirectInvitationIncomeContract$Model {
	@Override public ObservableWrapper<RespDirectInviteRankOneLevelBean> requestOneLevelRankList(int currentPage, int pageSize, boolean self) {
		// The HttpUtils method takes self before pageSize here, so the arguments are reordered on
		// the way through.
		return HttpUtils.getDirectInvitationOneLevelRankList(currentPage, self, pageSize);
	}

	@Override public ObservableWrapper<RespDirectInviteRankSecondLevelBean> requestSecondLevelRankList(int currentPage, int pageSize, boolean self) {
		return HttpUtils.getDirectInvitationSecondLevelRankList(currentPage, pageSize, self);
	}
}
