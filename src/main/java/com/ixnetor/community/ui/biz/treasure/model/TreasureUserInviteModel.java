/*
 * Model for user invite info that forwards the invite method to HttpUtils.getUserInviteInfo and
 * returns its observable without subscribing.
 */
package com.ixnetor.community.ui.biz.treasure.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.invite.RespUserInviteBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.treasure.contract.TreasureUserInviteContract$Model;

public class TreasureUserInviteModel implements TreasureUserInviteContract$Model {

	public ObservableWrapper<RespUserInviteBean> getUserInviteInfo(int method) {
		return HttpUtils.getUserInviteInfo(method);
	}

}
