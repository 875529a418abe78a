/*
 * Empty model for the invitation income rank list; it declares no methods of its own.
 */
package com.ixnetor.community.ui.biz.treasure.model;

import com.ixnetor.community.ui.biz.treasure.contract.InvitationIncomeRankListContract$Model;

/**
 * @desc 邀请收益排行榜
 */
public class InvitationIncomeRankListModel implements InvitationIncomeRankListContract$Model {

	public InvitationIncomeRankListModel() {
	}

}
